// Stand-in for the renderer's matrix stack, on JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Pose(new Matrix4f()));
	}

	public void m_85836_() {
		stack.push(new Pose(new Matrix4f(stack.peek().pose)));
	}

	public void m_85849_() {
		stack.pop();
	}

	public void m_252880_(float x, float y, float z) {
		stack.peek().pose.translate(x, y, z);
	}

	public void m_85837_(double x, double y, double z) {
		m_252880_((float) x, (float) y, (float) z);
	}

	public void m_85841_(float x, float y, float z) {
		stack.peek().pose.scale(x, y, z);
	}

	public void m_252781_(Quaternionf rotation) {
		stack.peek().pose.rotate(rotation);
	}

	/** The current pose. */
	public Pose m_85850_() {
		return stack.peek();
	}

	/**
	 * Holds only the position matrix; the real Pose also carries a normal matrix.
	 */
	public static class Pose {
		private final Matrix4f pose;

		Pose(Matrix4f pose) {
			this.pose = pose;
		}

		/** The matrix. */
		public Matrix4f m_252922_() {
			return pose;
		}
	}
}
