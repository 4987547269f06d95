// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

/** Keeps the blocks (each with an item that places it), the items and the tile entity classes by name. */
public class GameRegistry {
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();

	public static Block registerBlock(Block block, String name) {
		blocks.put(name, block);
		items.put(name, new ItemBlock(block));
		System.out.println("Block " + name + ": " + block.getClass().getName() + " (" + block.func_149732_F() + ")");
		return block;
	}

	public static void registerItem(Item item, String name) {
		items.put(name, item);
		System.out.println("Item " + name + ": " + item.getClass().getName());
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		tileEntities.put(id, tileEntityClass);
		System.out.println("Tile entity " + id + ": " + tileEntityClass.getName());
	}
}
