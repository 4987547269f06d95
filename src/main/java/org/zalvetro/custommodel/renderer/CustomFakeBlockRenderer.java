/*
 * Draws fake blocks, which have no shape of their own. A missing or unloaded tile entity draws
 * nothing. A loaded one with valid data is checked against its parent, but no branch draws
 * anything. Only a loaded fake whose block data is invalid gets the missing-model cube. Every path
 * returns true.
 */
package org.zalvetro.custommodel.renderer;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.IBlockAccess;

import org.zalvetro.custommodel.block.CustomBlockContainer;
import org.zalvetro.custommodel.block.CustomBlockTileEntity;
import org.zalvetro.custommodel.util.CustomBlockUtils;

@SideOnly(Side.CLIENT)
public class CustomFakeBlockRenderer extends CustomBlockRenderer {

        /* Public Static Fields. */
	public static final CustomFakeBlockRenderer instance = new CustomFakeBlockRenderer(RenderingRegistry.getNextAvailableRenderId());

        /* Private Fields. */
	private final int id;

        /* Private Constructors. */
	private CustomFakeBlockRenderer(int id) {
		this.id = id;
	}

        /* Public Methods. */
	@Override
	public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {}

	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		CustomBlockTileEntity tileEntity = (CustomBlockTileEntity)CustomBlockUtils.getTileEntityWithoutCreating(world,x,y,z);
		if(tileEntity != null && tileEntity.isLoaded()) {
			if(tileEntity.hasValidBlockData()) {
				// The parent position comes from the link CustomItemModelBlock set with setParent;
				// the cast expects a CustomBlockTileEntity there.
				CustomBlockTileEntity parentTileEntity = (CustomBlockTileEntity)world.func_147438_o(tileEntity.getParentX(),tileEntity.getParentY(),tileEntity.getParentZ());
				if(parentTileEntity != null) {
					// While the parent is still loading, the fake draws nothing and reports
					// success.
					if(!parentTileEntity.isLoaded())
						return true;
					if(parentTileEntity.hasValidBlockData()) {
						// The fake's metadata holds the direction index written at placement, the
						// same value the parent got.
						int direction = world.func_72805_g(x, y, z);
						if(tileEntity.getModelData() == parentTileEntity.getModelData() &&
								direction == world.func_72805_g(parentTileEntity.field_145851_c, parentTileEntity.field_145848_d, parentTileEntity.field_145849_e) &&
								tileEntity.getModelData().getDirection(direction).blocksXYZ.contains(CustomBlockUtils.getOffsetXYZ(x - parentTileEntity.field_145851_c, y - parentTileEntity.field_145848_d, z - parentTileEntity.field_145849_e))) {
							return true;
						}
					}
				}
			} else {
				// Only a loaded fake with invalid block data gets the missing-model cube; the cast
				// needs the block to be a CustomBlockContainer.
				renderMissingBlock(Tessellator.field_78398_a, (CustomBlockContainer)block, x, y, z);
			}
		}
		return true;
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
