// Stand-in for the game's task run by the server on a later tick.
package net.minecraft.server;

public class TickTask implements Runnable {
	private final Runnable runnable;

	public TickTask(int tick, Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.run();
	}
}
