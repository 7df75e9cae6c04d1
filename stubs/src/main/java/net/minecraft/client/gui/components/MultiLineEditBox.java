// Stand-in for the client's multi-line text field: a value up to its character limit; typed, broken into lines and erased while focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class MultiLineEditBox extends AbstractWidget {
	private final Font font;
	private final Component placeholder;
	private String value = "";
	private int limit = Integer.MAX_VALUE;

	public MultiLineEditBox(Font font, int x, int y, int width, int height, Component placeholder, Component message) {
		super(x, y, width, height, message);
		this.font = font;
		this.placeholder = placeholder;
	}

	/** Sets the character limit, cutting the value to it. */
	public void m_239313_(int limit) {
		this.limit = limit;
		if (value.length() > limit)
			value = value.substring(0, limit);
	}

	public String m_239249_() {
		return value;
	}

	@Override
	public boolean m_5534_(char character, int modifiers) {
		if (!m_93696_() || character < 32 || character == 127 || value.length() >= limit)
			return false;
		value += character;
		return true;
	}

	/** Enter breaks the line and Backspace deletes the character before the cursor, which stays at the end. */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (!m_93696_())
			return false;
		if ((key == 257 || key == 335) && value.length() < limit)
			value += "\n";
		else if (key == 259 && !value.isEmpty())
			value = value.substring(0, value.length() - 1);
		else
			return false;
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		return m_5953_(mouseX, mouseY);
	}

	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.m_280637_(m_252754_(), m_252907_(), f_93618_, f_93619_, m_93696_() ? -1 : -6250336);
		String[] lines = value.isEmpty() ? new String[] {placeholder.getString()} : value.split("\n", -1);
		for (int i = 0; i < lines.length; i++)
			graphics.m_280056_(font, lines[i], m_252754_() + 4, m_252907_() + 4 + i * font.f_92710_, value.isEmpty() ? 0x808080 : 14737632, false);
	}
}
