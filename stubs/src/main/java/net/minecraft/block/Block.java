// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A full cube by default: it collides, is selected and is hit as the unit box of its cell. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class Block {
	protected int field_149784_t;
	private String unlocalizedName;

	// The material is ignored here, while the game's Block keeps it.
	public Block(Material material) {
	}

	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + unlocalizedName;
	}

	public String func_149732_F() {
		return StatCollector.func_74838_a(func_149739_a() + ".name");
	}

	// The tab is ignored here, while the game's Block stores it.
	public Block func_149647_a(CreativeTabs tab) {
		return this;
	}

	public Block func_149722_s() {
		return this;
	}

	public Block func_149752_b(float resistance) {
		return this;
	}

	public Block func_149675_a(boolean tickRandomly) {
		return this;
	}

	public boolean func_149662_c() {
		return true;
	}

	public boolean func_149686_d() {
		return true;
	}

	public int func_149645_b() {
		return 0;
	}

	public void func_149651_a(IIconRegister register) {
	}

	// Always null in this stub, while the game's Block returns the icon it keeps from icon
	// registration.
	public IIcon func_149691_a(int side, int meta) {
		return null;
	}

	/** Full sky light, and the block's own light value as block light. */
	public int func_149677_c(IBlockAccess world, int x, int y, int z) {
		return 15 << 20 | field_149784_t << 4;
	}

	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		AxisAlignedBB box = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
		if (mask.func_72326_a(box)) {
			list.add(box);
		}
	}

	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
	}

	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
		MovingObjectPosition hit = AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1).func_72327_a(start, end);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
	}

	public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
		return new ArrayList<ItemStack>();
	}
}
