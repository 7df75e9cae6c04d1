// Stand-in for the client's text field: a value up to its maximum length, a cursor, typing and editing keys while focused.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private int cursor;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	/** Sets the maximum length, cutting the value to it. */
	public void m_94199_(int length) {
		this.maxLength = length;
		if (value.length() > length) {
			this.value = value.substring(0, length);
			this.cursor = length;
		}
	}

	public String m_94155_() {
		return value;
	}

	/** Ticks the cursor blink; the stand-in draws no cursor. */
	public void m_94120_() {
	}

	private boolean canConsumeInput() {
		return f_93624_ && m_93696_();
	}

	/** Inserts text at the cursor, within the maximum length. */
	public void m_94164_(String text) {
		String inserted = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursor) + inserted + value.substring(cursor);
		cursor += inserted.length();
	}

	@Override
	public boolean m_5534_(char character, int modifiers) {
		if (!canConsumeInput() || character < 32 || character == 127 || character == '§')
			return false;
		m_94164_(Character.toString(character));
		return true;
	}

	/** Backspace, delete, arrows, home and end edit the value; other keys are not taken. */
	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (!canConsumeInput())
			return false;
		switch (key) {
			case 259 -> {
				if (cursor > 0) {
					value = value.substring(0, cursor - 1) + value.substring(cursor);
					cursor--;
				}
			}
			case 261 -> {
				if (cursor < value.length())
					value = value.substring(0, cursor) + value.substring(cursor + 1);
			}
			case 262 -> cursor = Math.min(value.length(), cursor + 1);
			case 263 -> cursor = Math.max(0, cursor - 1);
			case 268 -> cursor = 0;
			case 269 -> cursor = value.length();
			default -> {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		boolean inside = m_5953_(mouseX, mouseY);
		m_93692_(inside);
		return inside;
	}

	@Override
	protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.m_280509_(m_252754_() - 1, m_252907_() - 1, m_252754_() + f_93618_ + 1, m_252907_() + f_93619_ + 1, m_93696_() ? -1 : -6250336);
		graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, -16777216);
		graphics.m_280056_(font, value, m_252754_() + 4, m_252907_() + (f_93619_ - 8) / 2, 14737632, true);
	}
}
