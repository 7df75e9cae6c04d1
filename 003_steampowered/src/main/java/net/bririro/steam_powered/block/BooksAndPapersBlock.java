/*
 * Defines a thin floor-covering block whose state holds a horizontal facing and an integer from 0
 * to 3. On placement it turns to face the player, and rotation and mirroring remap that facing.
 * Each time it is placed in the world, it passes its block coordinates to
 * BooksAndPapersBlockAddedProcedure. Light, outline, collision and skylight behaviour are fixed
 * here and do not depend on the integer property.
 */
package net.bririro.steam_powered.block;

import net.bririro.steam_powered.procedures.BooksAndPapersBlockAddedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BooksAndPapersBlock extends Block {
	/**
	 * Integer property with values 0 to 3, stored in every state alongside FACING. Besides
	 * registering it, this class reads it only in the light function, and that function gives the
	 * same result for every value.
	 */
	public static final IntegerProperty BLOCKSTATE = IntegerProperty.m_61631_("blockstate", 0, 3);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public BooksAndPapersBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_278183_().m_60918_(SoundType.f_56745_).m_60913_(0.5f, 10f)
				.m_60953_(s -> {
					// Light level by state: each branch and the fallback return 0, so the block
					// emits no light whatever BLOCKSTATE holds.
					return new Object() {
						public int getLightLevel() {
							if ((s.m_61143_(BLOCKSTATE)) == 1)
								return 0;
							else if ((s.m_61143_(BLOCKSTATE)) == 2)
								return 0;
							else if ((s.m_61143_(BLOCKSTATE)) == 3)
								return 0;
							return 0;
						}
					}.getLightLevel();
				}).m_60955_().m_60924_((bs, br, bp) -> false));
		// Placement replaces this facing, so NORTH only matters where the default state is used
		// directly.
		this.m_49959_((this.f_49792_.m_61090_()).m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Empty collision shape: entities pass through the block even though the outline below is
		// a slab 4 pixels high.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;
		// Every facing gets the same box: the full 16 by 16 footprint and 4 of 16 pixels tall.
		// Rotating or mirroring the state never changes the outline.
		switch (state.m_61143_(FACING)) {
			case NORTH -> shape = m_49796_(0, 0, 0, 16, 4, 16);
			case EAST -> shape = m_49796_(0, 0, 0, 16, 4, 16);
			case WEST -> shape = m_49796_(0, 0, 0, 16, 4, 16);
			default -> shape = m_49796_(0, 0, 0, 16, 4, 16);
		}
		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<net.minecraft.world.level.block.Block, BlockState> builder) {
		builder.m_61104_(FACING, BLOCKSTATE);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Faces the opposite of the player's horizontal direction, so the front points back at the
		// player. For example, a player looking east places a block facing west.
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

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Runs after the superclass handling and passes only the world and the integer block
		// coordinates. The procedure does not receive the old state or the moving flag.
		BooksAndPapersBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
