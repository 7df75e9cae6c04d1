// Stand-in for the game's line of text prepared for drawing.
package net.minecraft.util;

public class FormattedCharSequence {
	private final String text;

	public FormattedCharSequence(String text) {
		this.text = text;
	}

	public String text() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
