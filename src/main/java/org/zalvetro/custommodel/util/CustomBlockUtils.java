package org.zalvetro.custommodel.util;

import java.util.Collection;
import java.util.Iterator;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.block.CustomBlockTileEntity;

public class CustomBlockUtils
{
    /**
     * Copies the values in iteration order. A null element throws when it is unboxed.
     */
    public static int[] transformSetXYZToArray(Collection<Integer> blocksXYZ)
    {
        int[] result = new int[blocksXYZ.size()];
        Iterator<Integer> iter = blocksXYZ.iterator();

        for (int c = 0; iter.hasNext(); ++c)
        {
            result[c] = iter.next().intValue();
        }

        return result;
    }

    /**
     * Each axis is biased by 128 and packed into 8 bits, giving a valid range of -128..127. Values
     * outside wrap, so 128 decodes as -128. (1, -1, 0) packs to 0x817F80.
     */
    public static int getOffsetXYZ(int x, int y, int z)
    {
        return (((x + 128) & 0xff) << 16) | (((y + 128) & 0xff) << 8) | ((z + 128) & 0xff);
    }

    public static int getXFromOffsetXYZ(int xyz)
    {
        // The top byte is always zero, so the sign-extending shift still yields 0..255 before the
        // bias is removed.
        return ((xyz >> 16) & 0xff) - 128;
    }

    public static int getYFromOffsetXYZ(int xyz)
    {
        return ((xyz >> 8) & 0xff) - 128;
    }

    public static int getZFromOffsetXYZ(int xyz)
    {
        return (xyz & 0xff) - 128;
    }

    /**
     * Worlds go through the chunk-level lookup below. Other IBlockAccess implementations use their
     * own tile entity lookup.
     */
    public static TileEntity getTileEntityWithoutCreating(IBlockAccess blockAccess, int x, int y, int z)
    {
        if (blockAccess instanceof World)
        {
            return getTileEntityWithoutCreating((World) blockAccess, x, y, z);
        }
        return blockAccess.func_147438_o(x, y, z);
    }

    public static TileEntity getTileEntityWithoutCreating(World world, int x, int y, int z)
    {
        // Only reads when the world reports the position present, otherwise null. x & 15 and z &
        // 15 give the chunk-local coordinates.
        if (world.func_72899_e(x, y, z))
        {
            return world.func_72938_d(x, z).getTileEntityUnsafe(x & 15, y, z & 15);
        }
        else
        {
            return null;
        }
    }

    /**
     * Checks if the given coords is valid as part of a custom model.
     * 
     * @param blockAccess
     *            - block access used to grab tile entities from
     * @param x
     *            - x block coordinate
     * @param y
     *            - y block coordinate
     * @param z
     *            - z block coordinate
     * @return true if the block is valid as part of a model, false if otherwise
     */
    public static boolean isValidPartOfModel(IBlockAccess blockAccess, int x, int y, int z)
    {
        TileEntity tileEntity = getTileEntityWithoutCreating(blockAccess, x, y, z);
        return tileEntity instanceof CustomBlockTileEntity && isValidPartOfModel(blockAccess, (CustomBlockTileEntity) tileEntity);
    }

    /**
     * Checks if the given Custom Block Tile Entity is linked to a parent as part of a custom model.
     * <p>
     * Checks if the tile entity exists, and that it has valid block data set. If the block is not a collision block, then it is assumed to be fine.
     * <p>
     * If it is a collision block, the tile entity at the parent coordinates must have valid block data and the same model data, both blocks must
     * share the same direction metadata, and the offset to the parent must be part of the model's block set for that direction.
     * 
     * @param blockAccess
     *            - block access used to grab tile entities from
     * @param tileEntity
     *            - the custom block tile entity to test against
     * @return true if the tile entity is valid as part of a model, false if otherwise
     */
    public static boolean isValidPartOfModel(IBlockAccess blockAccess, CustomBlockTileEntity tileEntity)
    {
        if (tileEntity != null && tileEntity.hasValidBlockData())
        {
            if (!tileEntity.isCollisionBlock())
            {
                return true;
            }

            TileEntity te = getTileEntityWithoutCreating(blockAccess, tileEntity.getParentX(), tileEntity.getParentY(), tileEntity.getParentZ());

            if (te instanceof CustomBlockTileEntity)
            {
                CustomBlockTileEntity modelTileEntity = (CustomBlockTileEntity) te;

                // Compares by reference, so child and parent must hold the same BlockModelData
                // instance.
                if (modelTileEntity.hasValidBlockData() && tileEntity.getModelData() == modelTileEntity.getModelData())
                {
                    // Child and parent must carry equal metadata, because the direction chosen
                    // from it defines the valid block offsets.
                    int direction = blockAccess.func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);

                    if (direction == blockAccess.func_72805_g(tileEntity.getParentX(), tileEntity.getParentY(), tileEntity.getParentZ()))
                    {
                        BlockModelData modelData = modelTileEntity.getModelData();
                        BlockModelData.ModelDirection modelDirection = modelData.getDirection(direction);

                        // This block's offset from the parent. It is only encoded faithfully
                        // within -128..127 per axis.
                        int offsetX = tileEntity.field_145851_c - modelTileEntity.field_145851_c;
                        int offsetY = tileEntity.field_145848_d - modelTileEntity.field_145848_d;
                        int offsetZ = tileEntity.field_145849_e - modelTileEntity.field_145849_e;

                        if (modelDirection.blocksXYZ.contains(getOffsetXYZ(offsetX, offsetY, offsetZ)))
                        {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
}
