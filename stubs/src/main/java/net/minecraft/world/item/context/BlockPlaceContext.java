// Stand-in for the game's placement context: where the block goes (the clicked block when replaceable, else its neighbour on the clicked face).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos placePos;

	public BlockPlaceContext(UseOnContext context) {
		super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit());
		BlockPos clicked = context.hit().m_82425_();
		this.placePos = context.m_43725_().m_8055_(clicked).m_60629_(this) ? clicked : clicked.m_121945_(context.hit().m_82434_());
	}

	@Override
	public BlockPos m_8083_() {
		return placePos;
	}

	/** Whether the block may go there. */
	public boolean m_7059_() {
		return m_43725_().m_8055_(placePos).m_60629_(this) && m_43725_().m_46739_(placePos);
	}
}
