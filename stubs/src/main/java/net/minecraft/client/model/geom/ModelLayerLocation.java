// Stand-in for the client's id of a model layer (nothing is drawn, so no layer is looked up by it).
package net.minecraft.client.model.geom;

public final class ModelLayerLocation {
}
