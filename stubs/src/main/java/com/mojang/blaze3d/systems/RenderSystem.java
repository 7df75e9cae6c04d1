// Stand-in for the renderer's state: the shader colour and blending, kept as values (nothing is drawn).
package com.mojang.blaze3d.systems;

public class RenderSystem {
	private static float[] shaderColor = {1, 1, 1, 1};
	private static boolean blend;

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor = new float[] {r, g, b, a};
	}

	public static float[] getShaderColor() {
		return shaderColor.clone();
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static boolean isBlendEnabled() {
		return blend;
	}

	public static void defaultBlendFunc() {
	}
}
