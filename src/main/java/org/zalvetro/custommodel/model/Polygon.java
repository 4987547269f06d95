/*
 * Holds one face as an array of Vertex objects and reports how it should be drawn: getDrawMode
 * picks GL_QUADS for four vertices, GL_TRIANGLES for three and -1 for any other count. The base
 * class claims both normals and texture coordinates, and the three nested subclasses override
 * those two flags to mark faces that carry only position and texture, only position and normal, or
 * only position.
 */
package org.zalvetro.custommodel.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class Polygon {

    /**
     * The constructor keeps the caller's array reference, so later changes the caller makes to
     * that array show through here, and getVertex throws ArrayIndexOutOfBoundsException outside 0
     * to length - 1.
     */
    public final Vertex[] vertices;

    public Polygon(Vertex[] vertices) {
        this.vertices = vertices;
    }

    public Vertex getVertex(int index) {
        return vertices[index];
    }

    /** Defines whether or not this polygon supports normals */
    public boolean isSupportNormal() {
        return true;
    }

    /** Defines whether or not this polygon supports texture coords */
    public boolean isSupportTexture() {
        return true;
    }

    /** Get the draw mode by the count of vertices */
    public int getDrawMode() {
        return vertices.length == 4 ? GL11.GL_QUADS : vertices.length == 3 ? GL11.GL_TRIANGLES : -1;
    }

    public static class Polygon_POS_TEXTURE extends Polygon {

        public Polygon_POS_TEXTURE(Vertex[] vertices) {
            super(vertices);
        }

        @Override
        public boolean isSupportNormal() {
            return false;
        }

        @Override
        public boolean isSupportTexture() {
            return true;
        }
    }

    public static class Polygon_POS_NORMAL extends Polygon {

        public Polygon_POS_NORMAL(Vertex[] vertices) {
            super(vertices);
        }

        @Override
        public boolean isSupportNormal() {
            return true;
        }

        @Override
        public boolean isSupportTexture() {
            return false;
        }
    }

    public static class Polygon_POS extends Polygon {

        public Polygon_POS(Vertex[] vertices) {
            super(vertices);
        }

        @Override
        public boolean isSupportNormal() {
            return false;
        }

        @Override
        public boolean isSupportTexture() {
            return false;
        }
    }
}
