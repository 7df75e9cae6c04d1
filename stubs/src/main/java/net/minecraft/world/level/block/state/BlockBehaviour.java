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
		private SoundType soundType = SoundType.f_56742_;
		private float destroyTime;
		private float explosionResistance;
		private ToIntFunction<BlockState> lightEmission = state -> 0;
		private boolean requiresCorrectToolForDrops;
		private boolean canOcclude = true;
		private boolean ignitedByLava;
		private boolean replaceable;
		private StatePredicate isRedstoneConductor = (state, level, pos) -> true;

		/** New default settings. */
		public static Properties m_284310_() {
			return new Properties();
		}

		/** The settings of another block. */
		public static Properties m_60926_(Block block) {
			Properties from = block.getProperties(), copy = new Properties();
			copy.soundType = from.soundType;
			copy.destroyTime = from.destroyTime;
			copy.explosionResistance = from.explosionResistance;
			copy.lightEmission = from.lightEmission;
			copy.requiresCorrectToolForDrops = from.requiresCorrectToolForDrops;
			copy.canOcclude = from.canOcclude;
			copy.ignitedByLava = from.ignitedByLava;
			copy.replaceable = from.replaceable;
			copy.isRedstoneConductor = from.isRedstoneConductor;
			return copy;
		}

		/** The sounds. */
		public Properties m_60918_(SoundType sound) {
			this.soundType = sound;
			return this;
		}

		/** Destroy time and explosion resistance. */
		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = explosionResistance;
			return this;
		}

		/** Destroy time and explosion resistance, both the same. */
		public Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		/** The light each state gives. */
		public Properties m_60953_(ToIntFunction<BlockState> light) {
			this.lightEmission = light;
			return this;
		}

		/** Drops only when mined with the right tool. */
		public Properties m_60999_() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		/** Does not hide the faces behind it. */
		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		/** Whether redstone passes through. */
		public Properties m_60924_(StatePredicate predicate) {
			this.isRedstoneConductor = predicate;
			return this;
		}

		/** Catches fire from lava. */
		public Properties m_278183_() {
			this.ignitedByLava = true;
			return this;
		}

		/** Other blocks may be placed in its stead. */
		public Properties m_278166_() {
			this.replaceable = true;
			return this;
		}

		public SoundType soundType() {
			return soundType;
		}

		public float destroyTime() {
			return destroyTime;
		}

		public float explosionResistance() {
			return explosionResistance;
		}

		public ToIntFunction<BlockState> lightEmission() {
			return lightEmission;
		}

		public boolean requiresCorrectToolForDrops() {
			return requiresCorrectToolForDrops;
		}

		public boolean canOcclude() {
			return canOcclude;
		}

		public boolean ignitedByLava() {
			return ignitedByLava;
		}

		public boolean replaceable() {
			return replaceable;
		}

		public StatePredicate isRedstoneConductor() {
			return isRedstoneConductor;
		}
	}
}
