/*
 * Client-only holder of a named array of polygons and a draw mode; the constructor stores the
 * array reference as given, so callers and getPolygon share one array.
 */
package org.zalvetro.custommodel.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Mesh {

        /* Public Fields. */
	public final String name;
	public final Polygon[] polygons;
	public final int drawMode;

        /* Constructors. */
	public Mesh(String name, Polygon[] polygons, int drawMode) {
		this.name = name;
		this.polygons = polygons;
		this.drawMode = drawMode;
	}

        /* Public Methods. */
	public String getName() {
		return this.name;
	}

	public int getDrawMode() {
		return this.drawMode;
	}

	public int getSize() {
		return this.polygons.length;
	}

	public Polygon getPolygon(int index) {
		return this.polygons[index];
	}
}
