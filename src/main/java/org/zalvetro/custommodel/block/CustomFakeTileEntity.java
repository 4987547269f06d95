/*
 * Marks a collision part of a multi-block model, holding the model data and the coordinates of the
 * block that owns it. setParent fills both, and the NBT hooks persist the coordinates under "pp"
 * beside the parent class's data. The getParent methods read them back, and the tile reports no
 * children and never updates.
 */
package org.zalvetro.custommodel.block;

import net.minecraft.nbt.NBTTagCompound;

public class CustomFakeTileEntity extends CustomBlockTileEntity {

    public static final String DATA_PARENT_POSITION = "pp";

    /**
     * Starts as {0, 0, 0}, so before setParent or a stored "pp" entry the parent getters return
     * zeros.
     */
    private int[] parentPos = new int[3];

    @Override
    public boolean shouldRenderInPass(int pass) {
        return false;
    }

    @Override
    public boolean canUpdate() {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);

        if (nbt.func_74764_b(DATA_PARENT_POSITION)) {
            parentPos = nbt.func_74759_k(DATA_PARENT_POSITION);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);

        if (parentPos != null) {
            nbt.func_74783_a(DATA_PARENT_POSITION, parentPos);
        }
    }

    @Override
    public boolean hasValidBlockData() {
        return modelData != null && parentPos != null;
    }

    @Override
    public boolean isCollisionBlock() {
        return true;
    }

    @Override
    public int getParentX() {
        return parentPos[0];
    }

    @Override
    public int getParentY() {
        return parentPos[1];
    }

    @Override
    public int getParentZ() {
        return parentPos[2];
    }

    @Override
    public int[] getChilds() {
        return null;
    }

    /**
     * Returns the live array, so writes by a caller change this tile's parent.
     */
    public int[] getParentPosition() {
        return parentPos;
    }

    public void setParent(BlockModelData modelData, int parentX, int parentY, int parentZ) {
        setModelData(modelData);
        this.parentPos[0] = parentX;
        this.parentPos[1] = parentY;
        this.parentPos[2] = parentZ;
    }
}
