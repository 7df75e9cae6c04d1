// Stand-in host: sent on the game bus when the server loads its data pack; listeners add generated resources.
package standin;

import java.util.Map;
import java.util.TreeMap;

import net.minecraftforge.eventbus.api.Event;

public class DataPackEvent extends Event {
	private final Map<String, String> resources = new TreeMap<>();

	/** Adds a resource under its full data pack path, such as data/mymod/worldgen/structure/x.json. */
	public void add(String path, String content) {
		resources.put(path, content);
	}

	public Map<String, String> getResources() {
		return resources;
	}
}
