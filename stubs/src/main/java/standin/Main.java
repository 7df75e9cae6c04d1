// Stand-in host: starts every mod on the classpath on the client with its integrated server, then runs console lines as a joined player.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/** Arguments: the player's name (Dev when left out). */
	public static void main(String[] args) throws IOException {
		Host host = new Host(Dist.CLIENT).start();
		for (ModContainer mod : host.mods()) {
			System.out.println("== " + mod.getModId() + " " + mod.getVersion() + " (" + mod.getDisplayName() + ")");
			for (Registry<?> registry : ForgeRegistries.ORDER) {
				for (ResourceLocation id : registry.getKeys()) {
					if (id.m_135827_().equals(mod.getModId()))
						System.out.println("  " + registry.key().m_135782_().m_135815_() + " " + id);
				}
			}
			mod.getConfigs().forEach(config -> System.out.println("  config config/" + config.getFileName()));
		}
		for (Map.Entry<String, String> resource : host.dataPack().entrySet())
			System.out.println("  data pack " + resource.getKey());
		ServerPlayer player = host.join(args.length > 0 ? args[0] : "Dev");
		host.op(player);
		System.out.println("Console: each line runs as a command of " + player.getScoreboardName() + "; end of input stops the server.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank())
				System.out.println("> " + line + " -> " + host.command(player, line.trim()));
		}
		host.stopServer();
		System.out.println("Server stopped.");
	}
}
