/*
 * Groups meshes into a model; EMPTY_MODEL holds zero meshes, so its getSize is 0 and every getMesh
 * index is out of bounds.
 */
package org.zalvetro.custommodel.model;

import net.minecraft.client.renderer.Tessellator;

public class Model {

        /* Public Static Fields. */
	public static final Model EMPTY_MODEL = new Model(new Mesh[0]);

        /* Public Fields. */
	public final Mesh[] meshes;

        /* Constructors. */
	public Model(Mesh[] meshes) {
		this.meshes = meshes;
	}

        /* Public Methods. */
	public void render(Tessellator tessellator, int drawMode) {}

	public int getSize() {
		return this.meshes.length;
	}

	public Mesh getMesh(int index) {
		return this.meshes[index];
	}
}
