// Stand-in for the client's list of selectable rows: rows of one height between a top and a bottom, drawn and clicked by row.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Renderable, GuiEventListener {
	private final List<E> entries = new ArrayList<>();
	private final int width, height, top, bottom, itemHeight;
	private int left;
	private int headerHeight;
	private boolean renderBackground = true, renderTopAndBottom = true, focused;

	public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
		this.width = width;
		this.height = height;
		this.top = top;
		this.bottom = bottom;
		this.itemHeight = itemHeight;
	}

	/** Whether the background is drawn. */
	public void m_93488_(boolean render) {
		this.renderBackground = render;
	}

	/** Whether the bands above and below the rows are drawn. */
	public void m_93496_(boolean render) {
		this.renderTopAndBottom = render;
	}

	/** Whether a header of a height comes before the rows. */
	protected void m_93473_(boolean render, int height) {
		this.headerHeight = render ? height : 0;
	}

	/** Sets the left edge. */
	public void m_93507_(int left) {
		this.left = left;
	}

	public int getLeft() {
		return left;
	}

	public int getWidth() {
		return width;
	}

	/** Adds a row; its index. */
	protected int m_7085_(E entry) {
		entries.add(entry);
		return entries.size() - 1;
	}

	public int m_5759_() {
		return 220;
	}

	/** Where the scroll bar goes. */
	protected int m_5756_() {
		return left + width / 2 + 124;
	}

	private int rowLeft() {
		return left + width / 2 - m_5759_() / 2;
	}

	private int rowTop(int index) {
		return top + headerHeight + index * itemHeight;
	}

	/** The row under a point, or null. */
	private E entryAt(double mouseX, double mouseY) {
		if (mouseX < rowLeft() || mouseX >= rowLeft() + m_5759_() || mouseY < top || mouseY >= bottom)
			return null;
		int index = (int) Math.floor((mouseY - top - headerHeight) / itemHeight);
		return mouseY >= top + headerHeight && index < entries.size() ? entries.get(index) : null;
	}

	/** Draws the rows that fit between the top and the bottom. */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (renderBackground)
			graphics.m_280509_(left, top, left + width, bottom, 0xFF202020);
		E hovered = entryAt(mouseX, mouseY);
		for (int i = 0; i < entries.size() && rowTop(i) + itemHeight <= bottom; i++)
			entries.get(i).m_6311_(graphics, i, rowTop(i), rowLeft(), m_5759_(), itemHeight, mouseX, mouseY, entries.get(i) == hovered, partialTick);
		if (renderTopAndBottom) {
			graphics.m_280509_(left, 0, left + width, top, 0xFF404040);
			graphics.m_280509_(left, bottom, left + width, height, 0xFF404040);
		}
	}

	/** A click on a row goes to it. */
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		E entry = entryAt(mouseX, mouseY);
		return entry != null && entry.m_6375_(mouseX, mouseY, button);
	}

	@Override
	public boolean m_5953_(double mouseX, double mouseY) {
		return mouseY >= top && mouseY <= bottom && mouseX >= left && mouseX <= left + width;
	}

	@Override
	public void m_93692_(boolean focused) {
		this.focused = focused;
	}

	@Override
	public boolean m_93696_() {
		return focused;
	}

	public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
		/** Draws the row. */
		public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);

		/** What the row says to narration. */
		public abstract Component m_142172_();

		@Override
		public void m_93692_(boolean focused) {
		}

		@Override
		public boolean m_93696_() {
			return false;
		}
	}
}
