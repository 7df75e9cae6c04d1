// Stand-in for the mod loader's network event context: the sending player and work to run on the main thread.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(ServerPlayer sender) {
			this.sender = sender;
		}

		/** The player who sent a packet to the server; null on the client. */
		public ServerPlayer getSender() {
			return sender;
		}

		/** Runs the work on the main thread (the stand-in delivers there already). */
		public java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return java.util.concurrent.CompletableFuture.completedFuture(null);
		}

		/** The stand-in keeps no unhandled packets. */
		public void setPacketHandled(boolean handled) {
		}
	}
}
