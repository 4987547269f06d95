/*
 * A block that drops nothing and draws with the render id of BarrierBlockRenderer, using the
 * single icon "custom_model_api:barrier" for every side and metadata. Ray traces against it hit
 * only while CustomModelMod.SHOW_BOUNDS is set.
 */
package org.zalvetro.custommodel.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.zalvetro.custommodel.CustomModelMod;
import org.zalvetro.custommodel.renderer.BarrierBlockRenderer;

public class BarrierBlock extends Block {
	private IIcon barrierTexture;

	public BarrierBlock() {
		super(Material.field_151576_e);
		func_149663_c("[cm-block]_barrier");
		func_149647_a(CreativeTabs.field_78030_b);
		func_149722_s();
		func_149752_b(6000000);
	}

	@Override
	public boolean func_149662_c() {
		return false;
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister reg) {
		// The icon is kept in a field because func_149691_a returns this same icon whatever side
		// and metadata it is asked for.
		this.barrierTexture = reg.func_94245_a("custom_model_api:barrier");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public int func_149645_b() {
		return BarrierBlockRenderer.instance.getRenderId();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		return barrierTexture;
	}

	@Override
	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		// A new empty list on each call, so breaking the block yields no items.
		return new ArrayList<ItemStack>();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
		MovingObjectPosition movingObjectPosition = super.func_149731_a(world, x, y, z, start, end);
		// With SHOW_BOUNDS off, a hit found by the parent trace is thrown away, so the ray passes
		// through as if the block were absent. With it on, the parent's result is returned
		// unchanged.
		if (!CustomModelMod.SHOW_BOUNDS && movingObjectPosition != null) {
			movingObjectPosition = null;
		}
		return movingObjectPosition;
	}
}
