// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.common.util;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

/**
 * A value made on first use by its supplier, which stops being present once invalidated. A cast
 * view is the same object, so invalidating either one invalidates both.
 */
public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

    @Nullable
    private final Supplier<T> supplier;
    private boolean resolved;
    @Nullable
    private T value;
    private boolean isValid = true;

    private LazyOptional(@Nullable Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> LazyOptional<T> of(@Nullable Supplier<T> supplier) {
        return supplier == null ? empty() : new LazyOptional<>(supplier);
    }

    public static <T> LazyOptional<T> empty() {
        return EMPTY.cast();
    }

    @SuppressWarnings("unchecked")
    public <X> LazyOptional<X> cast() {
        return (LazyOptional<X>) this;
    }

    @Nullable
    private T getValue() {
        if (!this.isValid || this.supplier == null) {
            return null;
        }
        // The first resolution here takes no lock, unlike Forge, which resolves under
        // synchronization so that a supplier runs at most once even across threads.
        if (!this.resolved) {
            T made = this.supplier.get();
            if (made == null) {
                throw new IllegalStateException("Supplier should not return null value");
            }
            this.value = made;
            this.resolved = true;
        }
        return this.value;
    }

    private T getValueUnsafe() {
        T ret = this.getValue();
        if (ret == null) {
            throw new IllegalStateException("LazyOptional is empty or otherwise returned null from getValue() unexpectedly");
        }
        return ret;
    }

    public boolean isPresent() {
        return this.supplier != null && this.isValid;
    }

    public void ifPresent(Consumer<? super T> consumer) {
        T val = this.getValue();
        if (this.isValid && val != null) {
            consumer.accept(val);
        }
    }

    /** Maps lazily: the new optional resolves this one only when it is resolved itself. */
    public <U> LazyOptional<U> lazyMap(Function<? super T, ? extends U> mapper) {
        return this.isPresent() ? of(() -> mapper.apply(this.getValueUnsafe())) : empty();
    }

    public Optional<T> resolve() {
        return this.isPresent() ? Optional.of(this.getValueUnsafe()) : Optional.empty();
    }

    public T orElse(T other) {
        T val = this.getValue();
        return val != null ? val : other;
    }

    public T orElseThrow() {
        T val = this.getValue();
        if (val != null) {
            return val;
        }
        throw new NoSuchElementException("No value present");
    }

    public <X extends Throwable> T orElseThrow(Supplier<? extends X> exceptionSupplier) throws X {
        T val = this.getValue();
        if (val != null) {
            return val;
        }
        throw exceptionSupplier.get();
    }

    /**
     * Only clears the flag: unlike Forge, no invalidation listeners are notified.
     */
    public void invalidate() {
        this.isValid = false;
    }
}
