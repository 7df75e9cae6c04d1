// Stand-in for the game's text style: a colour.
package net.minecraft.network.chat;

public class Style {
	public static final Style f_131099_ = new Style(null);
	private final Integer color;

	private Style(Integer color) {
		this.color = color;
	}

	/** The same style with an RGB colour. */
	public Style m_178520_(int rgb) {
		return new Style(rgb);
	}

	public Integer getColor() {
		return color;
	}
}
