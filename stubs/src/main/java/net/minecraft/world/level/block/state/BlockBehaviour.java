// Stand-in for the game's block behaviour settings.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	public static class Properties {
		private ToIntFunction<BlockState> lightEmission = state -> 0;
		private boolean canOcclude = true;
		private boolean replaceable;

		/** New default settings. */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** The settings of another block. */
		public static Properties m_60926_(Block block) {
			Properties from = block.getProperties(), copy = new Properties();
			copy.lightEmission = from.lightEmission;
			copy.canOcclude = from.canOcclude;
			copy.replaceable = from.replaceable;
			return copy;
		}

		// What the stand-in never acts on (sounds, breaking times, drops, fire, redstone) is not kept.

		/** The sounds. */
		public Properties m_60918_(SoundType sound) {
			return this;
		}

		/** Destroy time and explosion resistance. */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			return this;
		}

		/** Destroy time and explosion resistance, both the same. */
		public Properties m_60978_(float strength) {
			return this;
		}

		/** Drops only when mined with the right tool. */
		public Properties m_60999_() {
			return this;
		}

		/** Whether redstone passes through. */
		public Properties m_60924_(StatePredicate predicate) {
			return this;
		}

		/** Catches fire from lava. */
		public Properties m_278183_() {
			return this;
		}

		/** The light each state gives. */
		public Properties m_60953_(ToIntFunction<BlockState> light) {
			this.lightEmission = light;
			return this;
		}

		/** Does not hide the faces behind it. */
		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		/** Other blocks may be placed in its stead. */
		public Properties m_278166_() {
			this.replaceable = true;
			return this;
		}

		public ToIntFunction<BlockState> lightEmission() {
			return lightEmission;
		}

		public boolean canOcclude() {
			return canOcclude;
		}

		public boolean replaceable() {
			return replaceable;
		}
	}
}
