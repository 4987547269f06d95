/*
 * Backs the main block of a model, keeping the child block positions as an int array stored under
 * "bc". On the client it spawns the model's particle effects from func_145845_h. For every effect
 * anchor it rolls each particle entry's chance, then places amount particles around the anchor,
 * scaled by model and effect scale and turned by the yaw that modelData gives for this position.
 * Its own coordinates serve as the parent position, and its data is valid only once both modelData
 * and childs are set.
 */
package org.zalvetro.custommodel.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.particle.ParticleUtils;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;

import org.zalvetro.custommodel.effect.EffectData;

public class CustomModelTileEntity extends CustomBlockTileEntity {

    /**
     * Static, so one generator feeds every random pick across all tiles.
     */
    private static final Random random = new Random();

    private static final String DATA_CHILDS = "bc";

    private int[] childs;

    @Override
    public boolean shouldRenderInPass(int pass) {
        return false;
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_145845_h() {
        if (!field_145850_b.field_72995_K || !hasValidBlockData())
            return;

        if (modelData.hasEffects()) {
            float modelScale = modelData.getScale();
            float yaw = (float) Math.toRadians(modelData.getDirection(field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e)).yaw);
            float cos = MathHelper.func_76134_b(yaw);
            float sin = MathHelper.func_76126_a(yaw);
            for (BlockModelData.EffectProps effectData : modelData.getEffects()) {
                // Anchors scale by modelScale only, while random offsets, size and mutable vectors
                // use offsetScale: with model scale 2 and effect scale 0.5, an anchor x of 0.3
                // becomes 0.6 but a random offset of 0.3 stays 0.3.
                float offsetScale = modelScale * effectData.scale;
                for (EffectData.ParticleProps props : effectData.data.getParticles()) {
                    float value = props.chance.getValue(random);
                    // At 100 or more it always spawns, at 0 or less never; otherwise nextFloat() *
                    // 100 must not exceed it, so 25 passes about one call in four and EffectData's
                    // default of 1 about one in a hundred.
                    if (value >= 100 || value > 0 && random.nextFloat() * 100 <= value) {
                        int amount = props.amount.getValue(random);
                        for (int i = 0; i < amount; i++) {
                            float x = effectData.x * modelScale + props.position[0].getValue(random) * offsetScale;
                            float y = effectData.y * modelScale + props.position[1].getValue(random) * offsetScale;
                            float z = effectData.z * modelScale + props.position[2].getValue(random) * offsetScale;
                            float x1 = props.data[0].getValue(random);
                            float y1 = props.data[1].getValue(random);
                            float z1 = props.data[2].getValue(random);
                            float size = offsetScale * props.size.getValue(random);
                            EntityFX fx;
                            // Only mutable vectors are scaled and rotated with the model;
                            // color-like data is passed through unchanged.
                            if (props.mutable) {
                                x1 *= offsetScale;
                                y1 *= offsetScale;
                                z1 *= offsetScale;
                                // Offsets turn about the vertical axis through the block centre:
                                // with cos = 0 and sin = 1, x = 1 and z = 0 give field_145851_c +
                                // 0.5 and field_145849_e + 0.5 - 1.
                                fx = ParticleUtils.doSpawnParticle(props.name.getValue(random), field_145851_c + 0.5f + x * cos + z * sin, field_145848_d + y, field_145849_e + 0.5f + z * cos - x * sin, x1 * cos + z1 * sin, y1, z1 * cos - x1 * sin, size, props.duration.getValue(random));
                            } else {
                                fx = ParticleUtils.doSpawnParticle(props.name.getValue(random), field_145851_c + 0.5f + x * cos + z * sin, field_145848_d + y, field_145849_e + 0.5f + z * cos - x * sin, x1, y1, z1, size, props.duration.getValue(random));
                            }

                            if (fx != null) {
                                // Speed is divided by size, so a particle whose size equals its
                                // speed value is left as spawned; speed 2 with size 4 gives 0.5,
                                // halving field_70159_w, field_70181_x and field_70179_y.
                                float speed = props.speed.getValue(random) / size;
                                if (speed != 1) {
                                    fx.field_70159_w *= speed;
                                    fx.field_70181_x *= speed;
                                    fx.field_70179_y *= speed;
                                    fx.field_70169_q = fx.field_70165_t;
                                    fx.field_70167_r = fx.field_70163_u;
                                    fx.field_70166_s = fx.field_70161_v;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);

        if (compound.func_74764_b(DATA_CHILDS)) {
            childs = compound.func_74759_k(DATA_CHILDS);
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound compound) {
        super.func_145841_b(compound);

        if (childs != null) {
            compound.func_74783_a(DATA_CHILDS, childs);
        }
    }

    public void setModelData(BlockModelData modelData, int[] childs) {
        setModelData(modelData);
        this.childs = childs;
    }

    @Override
    public boolean hasValidBlockData() {
        return modelData != null && childs != null;
    }

    @Override
    public boolean isCollisionBlock() {
        return false;
    }

    @Override
    public int getParentX() {
        return field_145851_c;
    }

    @Override
    public int getParentY() {
        return field_145848_d;
    }

    @Override
    public int getParentZ() {
        return field_145849_e;
    }

    @Override
    public int[] getChilds() {
        return childs;
    }
}
