// Stand-in for the client's sound manager: records what it is told to play.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	private final List<SoundInstance> played = new ArrayList<>();

	public void m_120367_(SoundInstance sound) {
		played.add(sound);
	}

	public List<SoundInstance> getPlayed() {
		return played;
	}
}
