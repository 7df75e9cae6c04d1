// Stand-in for the game client singleton.
package net.minecraft.client;

public class Minecraft {
	private static Minecraft instance;
	public final Options f_91066_ = new Options();

	public Minecraft() {
		instance = this;
	}

	/** The client instance. */
	public static Minecraft m_91087_() {
		return instance;
	}
}
