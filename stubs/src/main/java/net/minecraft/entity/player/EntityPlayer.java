// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A player who may edit every cell of the world. */
public class EntityPlayer extends Entity {
	public EntityPlayer(World world) {
		super(world);
	}

	public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
		return field_70170_p.func_72899_e(x, y, z);
	}
}
