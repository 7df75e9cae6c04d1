// Stand-in for the client's baked model part (nothing is drawn, so it holds nothing).
package net.minecraft.client.model.geom;

public final class ModelPart {
}
