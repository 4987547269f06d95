/*
 * Emits textured four-vertex rectangles for axis-aligned boxes and box outlines into a
 * tessellator. Six rect methods each add four vertices on one axis plane and stretch the sprite's
 * full UV range over the rectangle. The cube method calls all six, and the stroke methods build a
 * face outline from four thin rects along its edges. Vertex order decides which way each rect
 * faces, so the outline helper can draw each plane twice with opposite-facing methods.
 */
package org.zalvetro.custommodel.util;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

@SideOnly(Side.CLIENT)
public class CustomBlockRenderUtils
{
    /**
     * Opposite faces sit on the box's min and max planes: north at z1, south at z2, the west
     * method at x2, east at x1, top at y2 and bottom at y1.
     */
    public static void renderCubeUV(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, IIcon texture)
    {
        renderNorthFaceRectUV(tessellator, x1, y1, x2, y2, z1, texture);
        renderSouthFaceRectUV(tessellator, x1, y1, x2, y2, z2, texture);
        renderWestFaceRectUV(tessellator, z1, y1, z2, y2, x2, texture);
        renderEastFaceRectUV(tessellator, z1, y1, z2, y2, x1, texture);
        renderTopFaceRectUV(tessellator, x1, z1, x2, z2, y2, texture);
        renderBottomFaceRectUV(tessellator, x1, z1, x2, z2, y1, texture);
    }

    public static void renderCubeStrokeUV(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, IIcon texture, double width, double offset)
    {
        renderCubeStrokeUV(tessellator, x1, y1, z1, x2, y2, z2, texture, width, offset, true, true);
    }

    /**
     * The width is halved and the box is grown by offset on every side before drawing. For a 0..1
     * box with width 0.05 and offset 0.001, this gives strips 0.025 wide on planes at -0.001 and
     * 1.001.
     */
    public static void renderCubeStrokeUV(Tessellator tessellator, double x1, double y1, double z1, double x2, double y2, double z2, IIcon texture, double width, double offset, boolean outside, boolean inside)
    {
        width /= 2.0d;

        x1 -= offset;
        y1 -= offset;
        z1 -= offset;

        x2 += offset;
        y2 += offset;
        z2 += offset;

        // Outside strokes use the same face-to-plane pairing as renderCubeUV.
        if (outside)
        {
            renderNorthFaceStrokeUV(tessellator, x1, y1, x2, y2, z1, width, texture);
            renderSouthFaceStrokeUV(tessellator, x1, y1, x2, y2, z2, width, texture);
            renderWestFaceStrokeUV(tessellator, z1, y1, z2, y2, x2, width, texture);
            renderEastFaceStrokeUV(tessellator, z1, y1, z2, y2, x1, width, texture);
            renderTopFaceStrokeUV(tessellator, x1, z1, x2, z2, y2, width, texture);
            renderBottomFaceStrokeUV(tessellator, x1, z1, x2, z2, y1, width, texture);
        }

        // Inside strokes put the opposite-facing method on each plane (the south method at z1, the
        // top method at y1 and so on). Their vertex order is reversed, so they face the other way
        // from the outside set.
        if (inside)
        {
            renderSouthFaceStrokeUV(tessellator, x1, y1, x2, y2, z1, width, texture);
            renderNorthFaceStrokeUV(tessellator, x1, y1, x2, y2, z2, width, texture);
            renderEastFaceStrokeUV(tessellator, z1, y1, z2, y2, x2, width, texture);
            renderWestFaceStrokeUV(tessellator, z1, y1, z2, y2, x1, width, texture);
            renderBottomFaceStrokeUV(tessellator, x1, z1, x2, z2, y2, width, texture);
            renderTopFaceStrokeUV(tessellator, x1, z1, x2, z2, y1, width, texture);
        }
    }

    /**
     * The four strips lie inside the rectangle: two along the bottom and top edges across the full
     * x range, then two along the left and right edges across the full y range. The corner squares
     * are therefore covered twice.
     */
    public static void renderNorthFaceStrokeUV(Tessellator tessellator, double x1, double y1, double x2, double y2, double z, double width, IIcon texture)
    {
        renderNorthFaceRectUV(tessellator, x1, y1, x2, y1 + width, z, texture);
        renderNorthFaceRectUV(tessellator, x1, y2 - width, x2, y2, z, texture);
        renderNorthFaceRectUV(tessellator, x1, y1, x1 + width, y2, z, texture);
        renderNorthFaceRectUV(tessellator, x2 - width, y1, x2, y2, z, texture);
    }

    public static void renderSouthFaceStrokeUV(Tessellator tessellator, double x1, double y1, double x2, double y2, double z, double width, IIcon texture)
    {
        renderSouthFaceRectUV(tessellator, x1, y1, x2, y1 + width, z, texture);
        renderSouthFaceRectUV(tessellator, x1, y2 - width, x2, y2, z, texture);
        renderSouthFaceRectUV(tessellator, x1, y1, x1 + width, y2, z, texture);
        renderSouthFaceRectUV(tessellator, x2 - width, y1, x2, y2, z, texture);
    }

    /**
     * This uses the same four-strip layout as the north stroke, laid out in z and y on a plane of
     * constant x.
     */
    public static void renderWestFaceStrokeUV(Tessellator tessellator, double z1, double y1, double z2, double y2, double x, double width, IIcon texture)
    {
        renderWestFaceRectUV(tessellator, z1, y1, z2, y1 + width, x, texture);
        renderWestFaceRectUV(tessellator, z1, y2 - width, z2, y2, x, texture);
        renderWestFaceRectUV(tessellator, z1, y1, z1 + width, y2, x, texture);
        renderWestFaceRectUV(tessellator, z2 - width, y1, z2, y2, x, texture);
    }

    public static void renderEastFaceStrokeUV(Tessellator tessellator, double z1, double y1, double z2, double y2, double x, double width, IIcon texture)
    {
        renderEastFaceRectUV(tessellator, z1, y1, z2, y1 + width, x, texture);
        renderEastFaceRectUV(tessellator, z1, y2 - width, z2, y2, x, texture);
        renderEastFaceRectUV(tessellator, z1, y1, z1 + width, y2, x, texture);
        renderEastFaceRectUV(tessellator, z2 - width, y1, z2, y2, x, texture);
    }

    /**
     * This uses the same four-strip layout, laid out in x and z on a plane of constant y.
     */
    public static void renderTopFaceStrokeUV(Tessellator tessellator, double x1, double z1, double x2, double z2, double y, double width, IIcon texture)
    {
        renderTopFaceRectUV(tessellator, x1, z1, x2, z1 + width, y, texture);
        renderTopFaceRectUV(tessellator, x1, z2 - width, x2, z2, y, texture);
        renderTopFaceRectUV(tessellator, x1, z1, x1 + width, z2, y, texture);
        renderTopFaceRectUV(tessellator, x2 - width, z1, x2, z2, y, texture);
    }

    public static void renderBottomFaceStrokeUV(Tessellator tessellator, double x1, double z1, double x2, double z2, double y, double width, IIcon texture)
    {
        renderBottomFaceRectUV(tessellator, x1, z1, x2, z1 + width, y, texture);
        renderBottomFaceRectUV(tessellator, x1, z2 - width, x2, z2, y, texture);
        renderBottomFaceRectUV(tessellator, x1, z1, x1 + width, z2, y, texture);
        renderBottomFaceRectUV(tessellator, x2 - width, z1, x2, z2, y, texture);
    }

    /**
     * Vertices go (x1,y1), (x1,y2), (x2,y2), (x2,y1). x1 takes the sprite's max U and x2 its min
     * U, while y1 takes max V and y2 min V, so the texture's top row lands at the higher y.
     */
    public static void renderNorthFaceRectUV(Tessellator tessellator, double x1, double y1, double x2, double y2, double z, IIcon texture)
    {
        tessellator.func_78374_a(x1, y1, z, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x1, y2, z, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(x2, y2, z, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(x2, y1, z, texture.func_94209_e(), texture.func_94210_h());
    }

    /**
     * This is the north rect's plane with the vertex order reversed, starting at x2, so the quad
     * faces the opposite way; here x2 takes max U.
     */
    public static void renderSouthFaceRectUV(Tessellator tessellator, double x1, double y1, double x2, double y2, double z, IIcon texture)
    {
        tessellator.func_78374_a(x2, y1, z, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x2, y2, z, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(x1, y2, z, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(x1, y1, z, texture.func_94209_e(), texture.func_94210_h());
    }

    /**
     * Vertices lie on plane x, with z1 mapped to max U, z2 to min U, y1 to max V and y2 to min V.
     */
    public static void renderWestFaceRectUV(Tessellator tessellator, double z1, double y1, double z2, double y2, double x, IIcon texture)
    {
        tessellator.func_78374_a(x, y1, z1, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x, y2, z1, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(x, y2, z2, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(x, y1, z2, texture.func_94209_e(), texture.func_94210_h());
    }

    /**
     * The west rect's positions run in reverse order, starting at z2, so the quad faces the other
     * way, and z2 takes max U.
     */
    public static void renderEastFaceRectUV(Tessellator tessellator, double z1, double y1, double z2, double y2, double x, IIcon texture)
    {
        tessellator.func_78374_a(x, y1, z2, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x, y2, z2, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(x, y2, z1, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(x, y1, z1, texture.func_94209_e(), texture.func_94210_h());
    }

    /**
     * On this horizontal rect, x1 maps to min U and z1 to min V, so U grows with x and V grows
     * with z.
     */
    public static void renderTopFaceRectUV(Tessellator tessellator, double x1, double z1, double x2, double z2, double y, IIcon texture)
    {
        tessellator.func_78374_a(x1, y, z1, texture.func_94209_e(), texture.func_94206_g());
        tessellator.func_78374_a(x1, y, z2, texture.func_94209_e(), texture.func_94210_h());
        tessellator.func_78374_a(x2, y, z2, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x2, y, z1, texture.func_94212_f(), texture.func_94206_g());
    }

    /**
     * The top rect's corners run in reverse order, starting at (x2, z1), with the same UV at each
     * corner, so the quad faces the other way.
     */
    public static void renderBottomFaceRectUV(Tessellator tessellator, double x1, double z1, double x2, double z2, double y, IIcon texture)
    {
        tessellator.func_78374_a(x2, y, z1, texture.func_94212_f(), texture.func_94206_g());
        tessellator.func_78374_a(x2, y, z2, texture.func_94212_f(), texture.func_94210_h());
        tessellator.func_78374_a(x1, y, z2, texture.func_94209_e(), texture.func_94210_h());
        tessellator.func_78374_a(x1, y, z1, texture.func_94209_e(), texture.func_94206_g());
    }
}
