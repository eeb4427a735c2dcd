// Plain stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/**
 * A loading stage event. Work handed to enqueueWork runs on the main thread once every handler has
 * seen the event, in the order it was queued.
 */
public class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        this.queued.add(() -> {
            work.run();
            future.complete(null);
        });
        return future;
    }

    /** Runs the queued work; the loader calls this after posting the event. */
    public void runEnqueuedWork() {
        List<Runnable> work = new ArrayList<>(this.queued);
        this.queued.clear();
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}
