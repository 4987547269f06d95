// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A particle with the given motion, scale 1 and an age limit of 20 ticks. */
public class EntityFX extends Entity {
	public final String name;
	protected float field_70544_f = 1.0F;
	protected int field_70547_e = 20;

	public EntityFX(World world, String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
		super(world);
		this.name = name;
		this.field_70165_t = this.field_70169_q = x;
		this.field_70163_u = this.field_70167_r = y;
		this.field_70161_v = this.field_70166_s = z;
		this.field_70159_w = motionX;
		this.field_70181_x = motionY;
		this.field_70179_y = motionZ;
	}

	public EntityFX func_70541_f(float scale) {
		field_70544_f *= scale;
		return this;
	}

	@Override
	public String toString() {
		return String.format("%s at %.3f %.3f %.3f motion %.4f %.4f %.4f scale %.3f age limit %d", name, field_70165_t, field_70163_u, field_70161_v,
				field_70159_w, field_70181_x, field_70179_y, field_70544_f, field_70547_e);
	}
}
