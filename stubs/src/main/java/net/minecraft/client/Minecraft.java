// Stand-in for the game client singleton: its options, player, level, screen, font and sounds.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
	/** The size of the scaled window screens are laid out in. */
	public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
	private static Minecraft instance;
	public final Options f_91066_ = new Options();
	/** The local player, once joined. */
	public LocalPlayer f_91074_;
	/** The client level, once joined. */
	public ClientLevel f_91073_;
	/** The open screen, or null. */
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	private final SoundManager soundManager = new SoundManager();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

	public Minecraft() {
		instance = this;
	}

	/** The client instance. */
	public static Minecraft m_91087_() {
		return instance;
	}

	/** Opens a screen (null closes it): the old one is told, the new one is set up. */
	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		if (old != null && old != screen)
			old.m_7861_();
		f_91080_ = screen;
		if (screen != null)
			screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
	}

	public SoundManager m_91106_() {
		return soundManager;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	/** The particle engine. */
	public final net.minecraft.client.particle.ParticleEngine f_91061_ = new net.minecraft.client.particle.ParticleEngine();
}
