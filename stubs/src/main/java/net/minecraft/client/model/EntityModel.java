// Stand-in for the client's model of an entity (nothing is drawn, so it holds nothing).
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
