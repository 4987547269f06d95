/*
 * Declares the block that holds a custom model: each instance creates a CustomModelTileEntity and
 * takes its render id from the CustomModelBlockRenderer singleton. The nested MainCustomModelBlock
 * has zero light. Each time its icons are registered, it clears ModelManager and reloads the block
 * model data against that icon register.
 */
package org.zalvetro.custommodel.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.zalvetro.custommodel.model.ModelManager;
import org.zalvetro.custommodel.renderer.CustomModelBlockRenderer;

public class CustomModelBlock extends CustomBlockContainer {

    public CustomModelBlock(int light) {
        super(Material.field_151575_d);
        this.field_149784_t = light;
        this.func_149675_a(true);
    }

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149645_b() {
		return CustomModelBlockRenderer.instance.getRenderId();
	}

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new CustomModelTileEntity();
    }

    public static class MainCustomModelBlock extends CustomModelBlock {

        public MainCustomModelBlock() {
            super(0);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_149651_a(IIconRegister iconRegister) {
            super.func_149651_a(iconRegister);

            // The reset comes first so that the reload fills a cleared ModelManager.
            ModelManager.reset();
            BlockModelData.reloadModels(iconRegister);
        }
    }
}
