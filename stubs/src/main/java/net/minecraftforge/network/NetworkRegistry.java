// Stand-in for the mod loader's channel registry.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	/**
	 * Version and acceptance predicates are ignored in this stub; Forge checks them when a client
	 * connects.
	 */
	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
		return new SimpleChannel(name);
	}

	public static class ChannelBuilder {
		private final ResourceLocation name;

		private ChannelBuilder(ResourceLocation name) {
			this.name = name;
		}

		public static ChannelBuilder named(ResourceLocation name) {
			return new ChannelBuilder(name);
		}

		public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
			return this;
		}

		public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
			return this;
		}

		public SimpleChannel simpleChannel() {
			return new SimpleChannel(name);
		}
	}
}
