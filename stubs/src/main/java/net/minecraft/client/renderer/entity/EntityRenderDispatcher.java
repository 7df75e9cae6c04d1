// Stand-in for the client's entity renderer dispatcher: the camera's orientation.
package net.minecraft.client.renderer.entity;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
	private final Quaternionf cameraOrientation = new Quaternionf();

	/** The camera's orientation. */
	public Quaternionf m_253208_() {
		return cameraOrientation;
	}
}
