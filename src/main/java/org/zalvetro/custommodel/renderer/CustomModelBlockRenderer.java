/*
 * Draws a block's custom mesh model into the shared world tessellator. renderWorldBlock fetches
 * the block's tile entity, takes its model data and the direction chosen by the block metadata,
 * and sends every polygon of every model node through drawVertex. drawVertex scales each vertex,
 * rotates it about Y by the direction's yaw and maps its wrapped texture coordinate into the
 * node's atlas sprite. The block offset is added to the tessellator translation before drawing,
 * and every path that adds it subtracts it again before returning. Collision-box outlines are
 * drawn only when the mod's bounds flag is set, and inventory rendering draws nothing.
 */
package org.zalvetro.custommodel.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import javax.vecmath.Vector3f;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;

import org.lwjgl.opengl.GL11;
import org.zalvetro.custommodel.CustomModelMod;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.block.CustomBlockContainer;
import org.zalvetro.custommodel.block.CustomModelTileEntity;
import org.zalvetro.custommodel.model.Mesh;
import org.zalvetro.custommodel.model.Model;
import org.zalvetro.custommodel.model.Polygon;
import org.zalvetro.custommodel.model.Vertex;
import org.zalvetro.custommodel.util.CustomBlockRenderUtils;
import org.zalvetro.custommodel.util.CustomBlockUtils;

@SideOnly(Side.CLIENT)
public class CustomModelBlockRenderer extends CustomBlockRenderer
{
    /**
     * The single instance is created at class load with the next free render id from the registry,
     * and getRenderId reports that id.
     */
    public static final CustomModelBlockRenderer instance = new CustomModelBlockRenderer(RenderingRegistry.getNextAvailableRenderId());

    /**
     * Each polygon's draw mode is matched against these GL mode values, and the switches below
     * skip any other mode.
     */
    private static final int TRIANGLES = GL11.GL_TRIANGLES;
    private static final int QUADS = GL11.GL_QUADS;

    private final int id;

    private CustomModelBlockRenderer(int id)
    {
        this.id = id;
    }

    /**
     * The empty body matches shouldRender3DInInventory returning false for every model id.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer)
    {}

    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
    {
        CustomModelTileEntity tileEntity = (CustomModelTileEntity) CustomBlockUtils.getTileEntityWithoutCreating(world, x, y, z);

        // A missing or not yet loaded tile entity draws nothing, but the method still reports
        // true.
        if (tileEntity == null || !tileEntity.isLoaded())
        {
            return true;
        }

        BlockModelData modelData = tileEntity.getModelData();

        if (modelData != null)
        {
            float scale = modelData.getScale();

            // The block metadata selects the model direction, which supplies the yaw, the
            // translation offset and the collision boxes used below.
            BlockModelData.ModelDirection direction = modelData.getDirection(world.func_72805_g(x, y, z));

            BlockModelData.ModelTranslation translation = direction.translation;

            // Cosine and sine are computed once per block and reused for every vertex; for
            // example, a yaw of 90 gives rcos of about 0 and rsin of about 1.
            float angle = (float) Math.toRadians(direction.yaw);
            float rcos = MathHelper.func_76134_b(angle);
            float rsin = MathHelper.func_76126_a(angle);

            Tessellator tessellator = Tessellator.field_78398_a;

            // The translation is added to the shared tessellator, not set, so it must be undone
            // later. It moves the origin to the block's horizontal centre and bottom plus the
            // direction offset: block (10, 64, -3) with a zero offset puts the origin at (10.5,
            // 64, -2.5).
            tessellator.func_78372_c(x + 0.5f + translation.x, y + translation.y, z + 0.5f + translation.z);
            tessellator.func_78386_a(1.0f, 1.0f, 1.0f);
            tessellator.func_78369_a(1.0f, 1.0f, 1.0f, 1.0f);
            // The block's mixed brightness at this position is applied to every model vertex.
            tessellator.func_78380_c(block.func_149677_c(world, x, y, z));

            Model model = modelData.getModel();
            IIcon[] textures = modelData.getTextures();

            if (modelData.isBackCullFace())
            {
                // Vertices are emitted in reverse winding order
                for (BlockModelData.ModelNode node : modelData.getNodes())
                {
                    // node.iconIndex must be a valid index into the texture array, and the entry
                    // must be an atlas sprite; its U and V bounds give the sub-rectangle that
                    // drawVertex maps texture coordinates into.
                    TextureAtlasSprite icon = (TextureAtlasSprite) textures[node.iconIndex];

                    double minU = icon.func_94209_e();
                    double minV = icon.func_94206_g();
                    double rangeU = icon.func_94212_f() - minU;
                    double rangeV = icon.func_94210_h() - minV;

                    Mesh mesh = model.getMesh(node.meshIndex);

                    for (int i = 0; i < mesh.getSize(); ++i)
                    {
                        Polygon polygon = mesh.getPolygon(i);

                        // Each triangle is sent as four vertices with its first vertex repeated,
                        // so it produces the same vertex count as a quad.
                        switch (polygon.getDrawMode())
                        {
                            case TRIANGLES:
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(2), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(1), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                break;
                            case QUADS:
                                // Quads run 3, 2, 1, 0, the exact reverse of the order used when
                                // back-face culling is off.
                                drawVertex(tessellator, polygon.getVertex(3), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(2), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(1), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            else
            {
                // The sprite, UV range and mesh lookups are the same as in the culled branch; only
                // the vertex order differs: triangles go 0, 1, 2, 0 and quads go 0, 1, 2, 3.
                for (BlockModelData.ModelNode node : modelData.getNodes())
                {
                    TextureAtlasSprite icon = (TextureAtlasSprite) textures[node.iconIndex];

                    double minU = icon.func_94209_e();
                    double minV = icon.func_94206_g();
                    double rangeU = icon.func_94212_f() - minU;
                    double rangeV = icon.func_94210_h() - minV;

                    Mesh mesh = model.getMesh(node.meshIndex);

                    for (int i = 0; i < mesh.getSize(); ++i)
                    {
                        Polygon polygon = mesh.getPolygon(i);

                        switch (polygon.getDrawMode())
                        {
                            case TRIANGLES:
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(1), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(2), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                break;
                            case QUADS:
                                drawVertex(tessellator, polygon.getVertex(0), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(1), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(2), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                drawVertex(tessellator, polygon.getVertex(3), scale, rcos, rsin, minU, minV, rangeU, rangeV);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            // The two translations in this branch together cancel the earlier one. Adding (-0.5 -
            // tx, -ty, -0.5 - tz) leaves the origin at the block corner (x, y, z), so the boxes
            // are drawn in block-local coordinates; the final (-x, -y, -z) then returns the origin
            // to zero.
            if (CustomModelMod.SHOW_BOUNDS)
            {
                IIcon texture = ((CustomBlockContainer) block).getBlockBoundsLineTexture();

                tessellator.func_78385_a(0.0d, 0.0d);
                tessellator.func_78372_c(-0.5f - translation.x, -translation.y, -0.5f - translation.z);
                tessellator.func_78386_a(1.0f, 1.0f, 1.0f);
                // The outlines are tinted red at full alpha and given a fixed brightness rather
                // than the block's own light.
                tessellator.func_78369_a(1.0f, 0.0f, 0.0f, 1.0f);
                tessellator.func_78380_c(15728880);

                for (BlockModelData.CollisionBox box : direction.collisionBoxes)
                {
                    // Each collision box of the current direction is outlined with strips 0.025
                    // wide, because the helper halves the 0.05 width. The strips sit 0.001 outside
                    // the box on every side and face both outwards and inwards.
                    CustomBlockRenderUtils.renderCubeStrokeUV(tessellator, box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, texture, 0.05d, 0.001d);
                }

                // This removes the block-corner offset left after the outline translation.
                tessellator.func_78372_c(-x, -y, -z);
            }
            else
            {
                // Without outlines, adding the exact negation of the earlier translation restores
                // the tessellator origin.
                tessellator.func_78372_c(-(x + 0.5f + translation.x), -(y + translation.y), -(z + 0.5f + translation.z));
            }
        }
        else
        {
            // With no model data, the block is drawn by renderMissingBlock at its raw coordinates,
            // and no translation is applied.
            renderMissingBlock(Tessellator.field_78398_a, (CustomBlockContainer) block, x, y, z);
        }

        // True is returned on every path, including those that drew nothing.
        return true;
    }

    /**
     * Emits one vertex: the stored normal, a UV mapped into the sprite, and a position that is
     * scaled and then rotated about Y. For example, with scale 2 and yaw 90 (rcos 0, rsin 1),
     * position (1, 0.5, 0) becomes (0, 1, -2).
     */
    private static void drawVertex(Tessellator tessellator, Vertex vertex, double scale, float rcos, float rsin, double minU, double minV, double rangeU, double rangeV)
    {
        Vector3f pos = vertex.getPos();
        Vector3f texture = vertex.getTexture();
        Vector3f normal = vertex.getNormal();

        tessellator.func_78375_b(normal.getX(), normal.getY(), normal.getZ());

        // V was already flipped by the loader, since OBJ textures have V increasing upward. Texture
        // (0.25, 0.75) gives minU + 0.25*rangeU and minV + 0.75*rangeV.
        tessellator.func_78385_a(minU + getNonRepeatableUV(texture.getX()) * rangeU, minV + getNonRepeatableUV(texture.getY()) * rangeV);

        // Position rotated around the Y axis by the model direction's yaw
        tessellator.func_78377_a(pos.getX() * scale * rcos + pos.getZ() * scale * rsin, pos.getY() * scale, pos.getZ() * scale * rcos - pos.getX() * scale * rsin);
    }

    // Wraps a texture coordinate back into the [0, 1] range
    private static float getNonRepeatableUV(float tex)
    {
        // The loops step by whole units and keep the fractional part: -0.25 becomes 0.75 and 2.5
        // becomes 0.5. Whole values above 1 stop at 1, so 2.0 gives 1.0, and values already in [0,
        // 1] come back unchanged.
        if (tex < 0)
        {
            while (tex < 0)
                tex++;
        }
        else if (tex > 1)
        {
            while (tex > 1)
                tex--;
        }

        return tex;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId)
    {
        return false;
    }

    @Override
    public int getRenderId()
    {
        return id;
    }
}
