// Stand-in for the client's drawing context: records what is drawn (text with its position and colour, fills, textures, tooltips).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Vector3f;

public class GuiGraphics {
	/** One drawing: kind (text, blit, fill, tooltip), the text or texture, the place on screen and the colour. */
	public record Drawn(String kind, String text, int x, int y, int width, int height, int color) {
	}

	private final List<Drawn> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();

	public List<Drawn> getDrawn() {
		return drawn;
	}

	public List<Drawn> getDrawn(String kind) {
		return drawn.stream().filter(d -> d.kind().equals(kind)).toList();
	}

	public PoseStack m_280168_() {
		return pose;
	}

	private void record(String kind, String text, int x, int y, int width, int height, int color) {
		Vector3f at = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
		drawn.add(new Drawn(kind, text, Math.round(at.x), Math.round(at.y), width, height, color));
	}

	/** Draws part of a texture. */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Ignores u, v and the texture size, unlike the real blit.
		record("blit", texture.toString(), x, y, width, height, -1);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, color, shadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		// The shadow flag is dropped here, whereas the real call draws a shadow.
		record("text", text, x, y, font.m_92895_(text), font.f_92710_, color);
		return x + font.m_92895_(text);
	}

	public int m_280488_(Font font, String text, int x, int y, int color) {
		return m_280056_(font, text, x, y, color, true);
	}

	public int m_280648_(Font font, FormattedCharSequence text, int x, int y, int color) {
		return m_280056_(font, text.text(), x, y, color, true);
	}

	public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		return m_280056_(font, text.text(), x, y, color, shadow);
	}

	/** Draws text centred on x. */
	public void m_280137_(Font font, String text, int x, int y, int color) {
		m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
	}

	public void m_280653_(Font font, Component text, int x, int y, int color) {
		m_280137_(font, text.getString(), x, y, color);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) {
		record("fill", "", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color);
	}

	/** Fills with a vertical gradient. */
	public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
		// Only the top colour is kept; the real call blends down to colorTo.
		record("fill", "gradient", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), colorFrom);
	}

	/** Draws a one pixel frame. */
	public void m_280637_(int x, int y, int width, int height, int color) {
		record("outline", "", x, y, width, height, color);
	}

	public void m_280557_(Font font, Component text, int x, int y) {
		m_280245_(font, List.of(text.m_7532_()), x, y);
	}

	public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
		// Lines are recorded at the given point, 10 pixels apart; real tooltips are offset from
		// the cursor, kept on screen and drawn in a box.
		for (int i = 0; i < lines.size(); i++)
			record("tooltip", lines.get(i).text(), x, y + i * (font.f_92710_ + 1), font.m_92895_(lines.get(i).text()), font.f_92710_, -1);
	}

	/** Limits drawing to a box (the stand-in records everything). */
	public void m_280588_(int x1, int y1, int x2, int y2) {
	}

	public void m_280618_() {
	}
}
