// Stand-in for the client's button drawn as its text alone.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class PlainTextButton extends Button {
	private final Font font;

	public PlainTextButton(int x, int y, int width, int height, Component message, OnPress onPress, Font font) {
		super(x, y, width, height, message, onPress);
		this.font = font;
	}

	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		// Unlike the client, the text is never underlined on hover or focus, and its alpha comes
		// from f_93623_ rather than the widget's alpha.
		graphics.m_280614_(font, m_6035_(), m_252754_(), m_252907_(), 0xFFFFFF | (f_93623_ ? 255 : 160) << 24, true);
	}
}
