// Stand-in for the client's font: 9 pixels a line, 6 pixels a character, and word wrapping.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
	public static final int CHAR_WIDTH = 6;
	/** The line height. */
	public final int f_92710_ = 9;

	public enum DisplayMode {
		NORMAL
	}

	/** The width of a string, colour codes (§x) left out. */
	public int m_92895_(String text) {
		return text.replaceAll("§.", "").length() * CHAR_WIDTH;
	}

	/** Wraps text into lines no wider than the width, breaking at spaces where it can; empty text has no lines. */
	public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
		List<FormattedCharSequence> lines = new ArrayList<>();
		if (text.getString().isEmpty())
			return lines;
		for (String paragraph : text.getString().split("\n", -1)) {
			StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				String candidate = line.length() == 0 ? word : line + " " + word;
				if (m_92895_(candidate) > maxWidth && line.length() > 0) {
					lines.add(new FormattedCharSequence(line.toString()));
					line = new StringBuilder(word);
				} else
					line = new StringBuilder(candidate);
			}
			lines.add(new FormattedCharSequence(line.toString()));
		}
		return lines;
	}

	/** Draws text placed by a matrix into a buffer source, which records it; hands back the x after it. */
	public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, MultiBufferSource buffer, DisplayMode mode, int background, int light) {
		Vector3f at = matrix.transformPosition(new Vector3f(x, y, 0));
		buffer.getDrawn().add(new MultiBufferSource.Drawn(text, at.x, at.y, color));
		return (int) x + m_92895_(text);
	}
}
