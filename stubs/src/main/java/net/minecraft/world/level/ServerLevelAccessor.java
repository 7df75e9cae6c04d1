// Stand-in for the game's server-side level access given to spawns.
package net.minecraft.world.level;


public interface ServerLevelAccessor extends LevelAccessor {
}
