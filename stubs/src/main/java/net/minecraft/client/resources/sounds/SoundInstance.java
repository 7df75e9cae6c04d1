// Stand-in for the client's sound to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public interface SoundInstance {
	SoundEvent sound();
}
