// Stand-in for the game's block entity: data kept at a block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
	/** The level, once placed. */
	protected Level f_58857_;
	/** The position. */
	protected final BlockPos f_58858_;
	private BlockState blockState;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.f_58858_ = pos;
		this.blockState = state;
	}

	public void setLevel(Level level) {
		this.f_58857_ = level;
	}

	public BlockPos getBlockPos() {
		return f_58858_;
	}

	/** The block state it belongs to. */
	public BlockState m_58900_() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		this.blockState = state;
	}

	/** Marks the data as changed, to be saved (the stand-in saves no block entities). */
	public void m_6596_() {
	}

	/** Reads the data. */
	public void m_142466_(CompoundTag tag) {
	}

	/** Writes the data. */
	protected void m_183515_(CompoundTag tag) {
	}

	/** The data sent to clients with the chunk. */
	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	/** The packet sent to clients on a block update, or null. */
	public Packet<ClientGamePacketListener> m_58483_() {
		return null;
	}
}
