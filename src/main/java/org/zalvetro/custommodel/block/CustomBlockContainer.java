/*
 * Makes each cell of a placed multi-cell model collide, get selected and take ray hits as the
 * whole model, and ties the removal of its cells together. Those queries all go through
 * getModelPart. They read boxes from the part's model data for the cell's metadata and place them
 * from the parent cell. Removal runs both ways: a collision part clears its parent, and any other
 * part clears its listed children, each only after checking that the other cell still matches.
 */
package org.zalvetro.custommodel.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.zalvetro.custommodel.util.CustomBlockUtils;

/**
 * Base of the model and fake blocks. A valid part of a placed model collides, is selected and is
 * broken as the whole model; any other cell acts as a full cube.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class CustomBlockContainer extends BlockContainer {
	@SideOnly(Side.CLIENT)
	private IIcon missingModelBlockTexture;
	@SideOnly(Side.CLIENT)
	private IIcon blockBoundsLineTexture;

	public CustomBlockContainer(Material material) {
		super(material);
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
		this.missingModelBlockTexture = reg.func_94245_a("custom_model_api:missing_model");
		this.blockBoundsLineTexture = reg.func_94245_a("custom_model_api:bounds_line");
	}

	@SideOnly(Side.CLIENT)
	public IIcon getMissingModelBlockTexture() {
		return missingModelBlockTexture;
	}

	@SideOnly(Side.CLIENT)
	public IIcon getBlockBoundsLineTexture() {
		return blockBoundsLineTexture;
	}

	@Override
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		// A null part keeps the inherited collision.
		CustomBlockTileEntity part = getModelPart(world, x, y, z);
		if (part == null) {
			super.func_149743_a(world, x, y, z, mask, list, entity);
			return;
		}
		// The boxes are relative to the main block, so every cell of the model gives the same ones.
		for (BlockModelData.CollisionBox box : part.getModelData().getDirection(world.func_72805_g(x, y, z)).collisionBoxes) {
			AxisAlignedBB boundingBox = box.getAxisAlignedBB(part.getParentX(), part.getParentY(), part.getParentZ());
			// Every cell of one model and metadata yields the same world boxes, so when a
			// collision query reaches two of its cells, an overlapping box is listed once per
			// cell: with the parent at 10,64,10, cells 10 and 11 on x both add boxes placed from
			// 10,64,10.
			if (mask.func_72326_a(boundingBox)) {
				list.add(boundingBox);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
		return getSelectionBox(world, x, y, z);
	}

	@Override
	public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
		// The ray is tested against the whole model's box, but the hit is reported at this cell
		// with that test's side and hit vector, so the cell the game asked about is the one hit.
		MovingObjectPosition hit = getSelectionBox(world, x, y, z).func_72327_a(start, end);
		return hit == null ? null : new MovingObjectPosition(x, y, z, hit.field_72310_e, hit.field_72307_f);
	}

	/**
	 * Any part that goes takes the whole model with it: a fake block takes its main block, and the
	 * main block takes every fake block it placed.
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
		// The tile entity is read before super removes it. The world already holds the new block.
		TileEntity tileEntity = CustomBlockUtils.getTileEntityWithoutCreating(world, x, y, z);
		super.func_149749_a(world, x, y, z, block, meta);
		// A part without valid data goes alone, with no cascade.
		if (!(tileEntity instanceof CustomBlockTileEntity) || !((CustomBlockTileEntity)tileEntity).hasValidBlockData()) {
			return;
		}
		CustomBlockTileEntity part = (CustomBlockTileEntity)tileEntity;
		if (part.isCollisionBlock()) {
			int parentX = part.getParentX(), parentY = part.getParentY(), parentZ = part.getParentZ();
			// meta belongs to the removed cell. The parent is cleared only while it is still a
			// valid model block with similar data and the same metadata, so other content standing
			// there is kept.
			if (world.func_147439_a(parentX, parentY, parentZ) instanceof CustomModelBlock && CustomBlockUtils.isValidPartOfModel(world, parentX, parentY, parentZ)
					&& part.isModelDataSimilar((CustomBlockTileEntity)world.func_147438_o(parentX, parentY, parentZ)) && world.func_72805_g(parentX, parentY, parentZ) == meta) {
				world.func_147468_f(parentX, parentY, parentZ);
			}
		}
		else {
			for (int offset : part.getChilds()) {
				int bx = x + CustomBlockUtils.getXFromOffsetXYZ(offset), by = y + CustomBlockUtils.getYFromOffsetXYZ(offset), bz = z + CustomBlockUtils.getZFromOffsetXYZ(offset);
				TileEntity tileEntityThere = CustomBlockUtils.getTileEntityWithoutCreating(world, bx, by, bz);
				CustomBlockTileEntity child = tileEntityThere instanceof CustomBlockTileEntity ? (CustomBlockTileEntity)tileEntityThere : null;
				// child may be null here. The reads of its parent coordinates then rely on
				// isModelDataSimilar being false for null, since && stops at the first false.
				if (part.isModelDataSimilar(child) && world.func_72805_g(bx, by, bz) == meta
						&& child.getParentX() == x && child.getParentY() == y && child.getParentZ() == z) {
					world.func_147468_f(bx, by, bz);
				}
			}
		}
	}

	private AxisAlignedBB getSelectionBox(World world, int x, int y, int z) {
		CustomBlockTileEntity part = getModelPart(world, x, y, z);
		// With the parent at 10,64,10 and one metadata, cells 10,64,10 and 11,64,10 give the same
		// box, while a cell with no valid part gets its own unit cube.
		return part == null ? AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1)
				: part.getModelData().getDirection(world.func_72805_g(x, y, z)).selectionBox.getAxisAlignedBB(part.getParentX(), part.getParentY(), part.getParentZ());
	}

	private static CustomBlockTileEntity getModelPart(World world, int x, int y, int z) {
		// The cast needs the cell to hold no tile entity or a CustomBlockTileEntity; the result is
		// null unless isValidPartOfModel accepts the part.
		CustomBlockTileEntity part = (CustomBlockTileEntity)CustomBlockUtils.getTileEntityWithoutCreating(world, x, y, z);
		return CustomBlockUtils.isValidPartOfModel(world, part) ? part : null;
	}
}
