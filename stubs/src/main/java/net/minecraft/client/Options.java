// Stand-in for the game's client options: the language code.
package net.minecraft.client;

public class Options {
	/** The language code, such as en_us. */
	public String f_92075_ = "en_us";
}
