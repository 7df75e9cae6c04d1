// Stand-in for the game's level access that procedures receive.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor extends BlockGetter {
	/** Sets a state with update flags. */
	boolean m_7731_(BlockPos pos, BlockState state, int flags);

	/** Breaks a block, dropping its items when asked. */
	boolean m_46961_(BlockPos pos, boolean drop);

	/** Adds a new entity. */
	boolean m_7967_(Entity entity);

	/** Whether this is the client side. */
	boolean m_5776_();

	LevelData m_6106_();

	Difficulty m_46791_();

	List<? extends Player> m_6907_();

	/** Entities of a class inside a box. */
	<T extends Entity> List<T> m_45976_(Class<T> type, AABB box);

	/** The light at a position, less the sky darkening given. */
	int m_45524_(BlockPos pos, int amount);
}
