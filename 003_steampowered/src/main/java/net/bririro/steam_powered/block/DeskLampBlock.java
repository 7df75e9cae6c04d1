/*
 * Defines a horizontally facing lamp block that always gives light level 10 and has no collision.
 * Its outline is a box narrower than a full block and 18 pixels tall, turned to match the facing.
 * Placement points it at the player, and rotation and mirroring remap the facing.
 */
package net.bririro.steam_powered.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DeskLampBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DeskLampBlock() {
		// Every state emits light level 10; the lamp has no state property that could change it.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60953_(s -> 10)
				.m_60999_().m_60955_().m_60924_((bs, br, bp) -> false));
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Empty collision shape, so entities walk through the lamp while the outline below still
		// takes the cursor.
		return Shapes.m_83040_();
	}

	/**
	 * Absorbs none of the light passing through the lamp's space.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// NORTH and the default case (SOUTH) share a box 10 wide on x (3 to 13) and 14 deep on z
		// (1 to 15); EAST and WEST swap the two axes. The top at 18 reaches 2 pixels above the
		// block space.
		switch (state.m_61143_(FACING)) {
			case NORTH -> shape = m_49796_(3, 0, 1, 13, 18, 15);
			case EAST -> shape = m_49796_(1, 0, 3, 15, 18, 13);
			case WEST -> shape = m_49796_(1, 0, 3, 15, 18, 13);
			default -> shape = m_49796_(3, 0, 1, 13, 18, 15);
		}
		return shape;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return true;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The facing is the opposite of the player's horizontal direction. For example, placing
		// while looking north gives SOUTH, which selects the default box.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}
}
