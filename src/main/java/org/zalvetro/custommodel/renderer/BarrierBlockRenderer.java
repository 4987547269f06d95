/*
 * Draws barrier blocks only while CustomModelMod.SHOW_BOUNDS is true. It renders them as a white
 * unit cube with the block's icon for side 0 and metadata 0, and returns false otherwise so
 * nothing is drawn. The inventory form is never rendered, and the id comes from RenderingRegistry
 * when the single instance is created.
 */
package org.zalvetro.custommodel.renderer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

import org.zalvetro.custommodel.CustomModelMod;
import org.zalvetro.custommodel.util.CustomBlockRenderUtils;

@SideOnly(Side.CLIENT)
public class BarrierBlockRenderer implements ISimpleBlockRenderingHandler {

        /* Public Static Fields. */
	public static final BarrierBlockRenderer instance = new BarrierBlockRenderer(RenderingRegistry.getNextAvailableRenderId());

        /* Private Fields. */
	private final int id;

        /* Private Constructors. */
	private BarrierBlockRenderer(int id) {
		this.id = id;
	}

        /* Public Methods. */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		// Returning false while bounds are hidden tells the caller nothing was drawn for this
		// block.
		if (CustomModelMod.SHOW_BOUNDS) {
			Tessellator tessellator = Tessellator.field_78398_a;
			tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
			// Same brightness value as renderMissingBlock uses, so both cubes are lit alike.
			tessellator.func_78380_c(15728880);
			tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
			// The cube spans exactly one block, from the integer corner to one unit further on
			// each axis.
			CustomBlockRenderUtils.renderCubeUV(tessellator, x, y, z, x + 1.0, y + 1.0, z + 1.0, block.func_149691_a(0, 0));
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory(int modelId) {
		return false;
	}

	@Override
	public int getRenderId() {
		return id;
	}
}
