// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * One bus (the game bus or a mod bus). Listeners are kept in priority order, then in the order
 * they were added; a listener of a generic event with a type argument only gets events of exactly
 * that generic type, as Forge does.
 */
public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();
    private long nextOrder;

    public EventBus(String name) {
        this.name = name;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Method method : clazz.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterCount() != 1) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation. It has "
                        + method.getParameterCount() + " arguments, but event handler methods require a single argument only.");
            }
            Class<?> eventType = method.getParameterTypes()[0];
            if (!Event.class.isAssignableFrom(eventType)) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but takes an argument that is not an Event subtype: " + eventType);
            }
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            Type filter = genericFilter(method.getGenericParameterTypes()[0]);
            method.setAccessible(true);
            Object owner = isClass ? null : target;
            this.add(new Listener(eventType, filter, annotation.priority(), annotation.receiveCanceled(), event -> invoke(method, owner, event)));
            found++;
        }
        if (found == 0) {
            throw new IllegalArgumentException(clazz + " has no @SubscribeEvent methods, but register was called anyway."
                    + " The event bus only recognizes listener methods that have the @SubscribeEvent annotation.");
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The event type of a lambda is not known here; it is learned from the first events
        // handed to it (see Listener.call).
        this.add(new Listener(null, null, EventPriority.NORMAL, false, castConsumer(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        this.add(new Listener(eventType, null, priority, receiveCancelled, castConsumer(consumer)));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot = new ArrayList<>(this.listeners);
        for (Listener listener : snapshot) {
            if (event.isCanceled() && !listener.receiveCanceled) {
                continue;
            }
            listener.call(event);
        }
        return event.isCanceled();
    }

    @Override
    public String toString() {
        return "EventBus[" + this.name + "]";
    }

    private void add(Listener listener) {
        listener.order = this.nextOrder++;
        int i = this.listeners.size();
        while (i > 0 && this.listeners.get(i - 1).priority.ordinal() > listener.priority.ordinal()) {
            i--;
        }
        this.listeners.add(i, listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Consumer<Event> castConsumer(Consumer<T> consumer) {
        return (Consumer<Event>) (Consumer<?>) consumer;
    }

    @Nullable
    private static Type genericFilter(Type parameter) {
        if (!(parameter instanceof ParameterizedType parameterized)) {
            return null;
        }
        Type filter = parameterized.getActualTypeArguments()[0];
        if (filter instanceof ParameterizedType p) {
            return p.getRawType();
        }
        if (filter instanceof WildcardType) {
            return null;
        }
        return filter;
    }

    private static void invoke(Method method, @Nullable Object owner, Event event) {
        try {
            method.invoke(owner, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) {
                throw r;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(cause);
        }
    }

    private static final class Listener {
        @Nullable
        final Class<?> eventType;
        @Nullable
        final Type genericFilter;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> handler;
        /** For listeners added without their type: event class -> whether the listener takes it. */
        final Map<Class<?>, Boolean> learned = new HashMap<>();
        long order;

        Listener(@Nullable Class<?> eventType, @Nullable Type genericFilter, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.handler = handler;
        }

        void call(Event event) {
            if (this.genericFilter != null && (!(event instanceof GenericEvent<?> generic) || generic.getGenericType() != this.genericFilter)) {
                return;
            }
            if (this.eventType != null) {
                if (this.eventType.isInstance(event)) {
                    this.handler.accept(event);
                }
                return;
            }
            // Forge works out a lambda listener's event type from its signature when it is added,
            // so it never calls the listener for other events; this stub instead calls the handler
            // with each new event class and records a ClassCastException thrown at the lambda's
            // entry as a type it does not take.
            Boolean takes = this.learned.get(event.getClass());
            if (takes == null) {
                try {
                    this.handler.accept(event);
                    this.learned.put(event.getClass(), true);
                } catch (ClassCastException e) {
                    // A cast failing right at the lambda's entry means the listener takes another
                    // event type; a cast failing inside the handler is its own fault.
                    StackTraceElement[] trace = e.getStackTrace();
                    boolean atEntry = trace.length == 0 || trace[0].getClassName().contains("$$Lambda")
                            || trace[0].getClassName().equals(Listener.class.getName()) && trace[0].getMethodName().equals("call");
                    if (!atEntry) {
                        throw e;
                    }
                    this.learned.put(event.getClass(), false);
                }
            } else if (takes) {
                this.handler.accept(event);
            }
        }
    }
}
