// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.item;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_94581_a(IIconRegister register) {
	}

	public IIcon func_77617_a(int damage) {
		return null;
	}
}
