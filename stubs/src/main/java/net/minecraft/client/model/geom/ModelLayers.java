// Stand-in for the client's model layers that the code names.
package net.minecraft.client.model.geom;

public class ModelLayers {
	/** The player model's layer. */
	public static final ModelLayerLocation f_171162_ = new ModelLayerLocation();
}
