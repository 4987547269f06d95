/*
 * Places a model that spans several blocks when the item is used on a block. It turns the player's
 * rotation into a direction index and steps one block out from the clicked face. It then checks
 * that the target and every offset listed for that direction are empty and editable. Only then
 * does it set the main model block plus one fake block per offset, each fake pointing back at the
 * main position. The model data given at construction supplies the directions, light index and
 * icon; create registers data and item together.
 */
package org.zalvetro.custommodel.item;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.zalvetro.custommodel.CustomModelMod;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.block.CustomFakeTileEntity;
import org.zalvetro.custommodel.block.CustomModelTileEntity;
import org.zalvetro.custommodel.util.CustomBlockUtils;

public class CustomItemModelBlock extends Item {

	private final BlockModelData modelData;
	private IIcon icon;

	public CustomItemModelBlock(BlockModelData modelData) {
		this.modelData = modelData;
	}

	public BlockModelData getModelData() {
		return modelData;
	}

	@Override
	public boolean func_77648_a(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int face, float hitX, float hitY, float hitZ) {
		// When this world flag is set the call reports success and changes nothing; all placement
		// happens on the other path.
		if(world.field_72995_K)
			return true;
		if(itemStack.field_77994_a > 0) {
			int dirAmount = modelData.getDirections();
			// Wraps into 0..dirAmount-1. Example: dirAmount 4, yaw 90 gives floor(-0.5) = -1, and
			// floorMod(-1, 4) = 3.
			int direction = dirAmount == 1 ? 0 : Math.floorMod(MathHelper.func_76128_c((player.field_70177_z - 180.0F) * dirAmount / 360.0F + 0.5D), dirAmount);
			// Faces 0 to 5 move the target one block along -y, +y, -z, +z, -x, +x; any other value
			// keeps the clicked position.
			switch(face) {
				case 0:
					y--;
					break;
				case 1:
					y++;
					break;
				case 2:
					z--;
					break;
				case 3:
					z++;
					break;
				case 4:
					x--;
					break;
				case 5:
					x++;
					break;
			}
			// Every position is checked before anything is set, so one blocked offset returns
			// false with the world and the stack unchanged.
			if(isBlockEmptyAndEditable(world, x, y, z, face, player, itemStack)) {
				BlockModelData.ModelDirection modelDirection = modelData.getDirection(direction);
				for(int offset : modelDirection.blocksXYZ)
					if(!isBlockEmptyAndEditable(world, x + CustomBlockUtils.getXFromOffsetXYZ(offset), y + CustomBlockUtils.getYFromOffsetXYZ(offset), z + CustomBlockUtils.getZFromOffsetXYZ(offset), face, player, itemStack))
						return false;

				// The direction index becomes the block's metadata, and the fakes below get the
				// same value, which CustomFakeBlockRenderer compares later.
				world.func_147465_d(x, y, z, CustomModelMod.CUSTOM_MODEL_BLOCKS[modelData.getLight()], direction, 3);
				CustomModelTileEntity tileEntity = (CustomModelTileEntity)world.func_147438_o(x, y, z);
				tileEntity.setModelData(modelData, CustomBlockUtils.transformSetXYZToArray(modelDirection.blocksXYZ));
				for(int offset : modelDirection.blocksXYZ) {
					int bx = x + CustomBlockUtils.getXFromOffsetXYZ(offset), by = y + CustomBlockUtils.getYFromOffsetXYZ(offset), bz = z + CustomBlockUtils.getZFromOffsetXYZ(offset);
					world.func_147465_d(bx, by, bz, CustomModelMod.CUSTOM_FAKE_BLOCK, direction, 3);
					CustomFakeTileEntity fakeTileEntity = (CustomFakeTileEntity)world.func_147438_o(bx, by, bz);
					fakeTileEntity.setParent(modelData, x, y, z);
				}
				// The stack shrinks by one only after the main block and all fakes are in place.
				itemStack.field_77994_a--;
				return true;
			}
		}
		return false;
	}

	private static boolean isBlockEmptyAndEditable(World world, int x, int y, int z, int face, EntityPlayer player, ItemStack itemStack) {
		return world.func_147437_c(x, y, z) && player.func_82247_a(x, y, z, face, itemStack);
	}

	@Override
	public void func_94581_a(IIconRegister iconRegister) {
		icon = modelData.registerIcon(iconRegister);
	}

	@Override
	public IIcon func_77617_a(int damage) {
		return icon;
	}

	public static CustomItemModelBlock create(String domain, String name) {
		BlockModelData data = BlockModelData.registerData(domain, name);
		CustomItemModelBlock item = new CustomItemModelBlock(data);
		GameRegistry.registerItem(item, "[cm-item]_" + data.getName());
		return item;
	}
}
