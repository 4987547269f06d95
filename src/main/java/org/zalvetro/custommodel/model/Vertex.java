package org.zalvetro.custommodel.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.vecmath.Vector3f;

/**
 * One corner of a polygon: its position, normal and texture coordinates.
 */
@SideOnly(Side.CLIENT)
public class Vertex {

        /* Public Fields. */
	public final Vector3f pos;
	public final Vector3f normal;
	public final Vector3f texture;

        /* Constructors. */
	public Vertex(float x, float y, float z, float normalX, float normalY, float normalZ, float u, float v, float w) {
		this.pos = new Vector3f(x, y, z);
		this.normal = new Vector3f(normalX, normalY, normalZ);
		this.texture = new Vector3f(u, v, w);
	}

        /* Public Methods. */
	public Vector3f getPos() {
		return this.pos;
	}

	public Vector3f getNormal() {
		return this.normal;
	}

	public Vector3f getTexture() {
		return this.texture;
	}
}
