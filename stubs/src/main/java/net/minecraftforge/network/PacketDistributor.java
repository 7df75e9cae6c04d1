// Stand-in for the mod loader's packet targets: the server, one player, or every player.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
	public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(Kind.SERVER);
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(Kind.PLAYER);
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(Kind.ALL);

	enum Kind {
		SERVER, PLAYER, ALL
	}

	private final Kind kind;

	private PacketDistributor(Kind kind) {
		this.kind = kind;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(this, input);
	}

	public PacketTarget noArg() {
		return new PacketTarget(this, () -> null);
	}

	/**
	 * Only names where a packet goes: unlike Forge's PacketTarget it has no send, and players()
	 * lists the receivers instead.
	 */
	public static class PacketTarget {
		private final PacketDistributor<?> distributor;
		private final Supplier<?> input;

		PacketTarget(PacketDistributor<?> distributor, Supplier<?> input) {
			this.distributor = distributor;
			this.input = input;
		}

		public boolean toServer() {
			return distributor.kind == Kind.SERVER;
		}

		/** The players the packet goes to. */
		public List<ServerPlayer> players() {
			return switch (distributor.kind) {
				case SERVER -> List.of();
				case PLAYER -> List.of((ServerPlayer) input.get());
				case ALL -> List.copyOf(ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_());
			};
		}
	}
}
