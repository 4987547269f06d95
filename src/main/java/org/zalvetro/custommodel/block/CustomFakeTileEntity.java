package org.zalvetro.custommodel.block;

import net.minecraft.nbt.NBTTagCompound;

public class CustomFakeTileEntity extends CustomBlockTileEntity {

    public static final String DATA_PARENT_POSITION = "pp";

    /**
     * Starts as a zeroed three-element array, so a fresh entity passes the parentPos null check
     * before setParent or a load runs.
     */
    private int[] parentPos = new int[3];

    @Override
    public boolean shouldRenderInPass(int p_145832_1_) {
        return false;
    }

    @Override
    public boolean canUpdate() {
        return false;
    }

    @Override
    public void func_145839_a(NBTTagCompound p_145839_1_) {
        super.func_145839_a(p_145839_1_);

        // The stored array replaces the current one only when the key is present. Otherwise the
        // previous position is kept.
        if (p_145839_1_.func_74764_b(DATA_PARENT_POSITION)) {
            parentPos = p_145839_1_.func_74759_k(DATA_PARENT_POSITION);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound p_145841_1_) {
        super.func_145841_b(p_145841_1_);

        if (parentPos != null) {
            p_145841_1_.func_74783_a(DATA_PARENT_POSITION, parentPos);
        }
    }

    @Override
    public boolean hasValidBlockData() {
        // A fake block needs both the model and a parent position to be usable.
        return modelData != null && parentPos != null;
    }

    @Override
    public boolean isCollisionBlock() {
        return true;
    }

    /**
     * The three getters assume parentPos holds at least three elements.
     */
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
     * Returns the internal array, not a copy. Writes through it change this entity's parent.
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
