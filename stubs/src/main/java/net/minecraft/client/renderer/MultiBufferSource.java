// Stand-in for the renderer's buffer source: records the text drawn into it in the world (name tags).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
	/** One line of text: where its matrix put it (y grows upwards in the world) and its colour with alpha. */
	public record Drawn(String text, float x, float y, int color) {
	}

	private final List<Drawn> drawn = new ArrayList<>();

	public List<Drawn> getDrawn() {
		return drawn;
	}
}
