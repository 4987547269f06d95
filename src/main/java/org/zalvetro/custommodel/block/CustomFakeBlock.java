/*
 * A block container whose tile entities are CustomFakeTileEntity and which draws with the render
 * id of CustomFakeBlockRenderer. All other behaviour comes from CustomBlockContainer.
 */
package org.zalvetro.custommodel.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.zalvetro.custommodel.renderer.CustomFakeBlockRenderer;

public class CustomFakeBlock extends CustomBlockContainer {

	public CustomFakeBlock() {
		super(Material.field_151575_d);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149645_b() {
		return CustomFakeBlockRenderer.instance.getRenderId();
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		// Creates a fresh tile entity on each call and ignores the metadata.
		return new CustomFakeTileEntity();
	}
}
