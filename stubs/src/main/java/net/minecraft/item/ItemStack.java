// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.item;

public class ItemStack {
	public int field_77994_a;

	public ItemStack(Item item, int size) {
		this.field_77994_a = size;
	}
}
