package net.minecraft.client.particle;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

/**
 * The mod's own particle helper, kept in the game's particle package to reach EntityFX's protected
 * fields.
 */
@SideOnly(Side.CLIENT)
public class ParticleUtils {

	/**
	 * Spawns the named particle through the game, with its scale multiplied by size and its age
	 * limit by duration. Returns null where the game makes none, e.g. for an unknown name.
	 */
	public static EntityFX doSpawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ, float size, float duration) {
		EntityFX fx = Minecraft.func_71410_x().field_71438_f.func_72726_b(name, x, y, z, motionX, motionY, motionZ);
		if (fx != null) {
			fx.func_70541_f(size);
			fx.field_70547_e = (int)(fx.field_70547_e * duration);
		}
		return fx;
	}
}
