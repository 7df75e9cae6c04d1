// Stand-in for the mod loader's setup events: work enqueued runs after the event, on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		work.add(runnable);
		return CompletableFuture.completedFuture(null);
	}

	/** Runs and forgets what the listeners enqueued. */
	public void runEnqueuedWork() {
		List<Runnable> pending = new ArrayList<>(work);
		work.clear();
		pending.forEach(Runnable::run);
	}
}
