// Stand-in for the game's chat text: literal text or a translation key (shown as the key: no language files), with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;

public class Component {
	private final String text;
	private Style style = Style.f_131099_;
	private final List<Component> siblings = new ArrayList<>();

	private Component(String text) {
		this.text = text;
	}

	/** Literal text. */
	public static Component m_237113_(String text) {
		return new Component(text);
	}

	/** Empty text. */
	public static Component m_237119_() {
		return new Component("");
	}

	/** Text by translation key. */
	public static Component m_237115_(String key) {
		return new Component(key);
	}

	/** The text, or the key of a translatable, with the appended parts. */
	public String getString() {
		StringBuilder builder = new StringBuilder(text);
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	public Style getStyle() {
		return style;
	}

	/** Sets the style. */
	public Component m_130948_(Style style) {
		this.style = style;
		return this;
	}

	/** Appends another component. */
	public Component m_7220_(Component other) {
		siblings.add(other);
		return this;
	}

	/** The text prepared for drawing. */
	public FormattedCharSequence m_7532_() {
		return new FormattedCharSequence(getString());
	}

	@Override
	public String toString() {
		return getString();
	}
}
