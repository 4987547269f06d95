// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;

public class RenderGlobal {
	private static final Set<String> PARTICLES = new HashSet<String>(Arrays.asList("bubble", "suspended", "depthsuspend", "townaura", "crit",
			"magicCrit", "smoke", "mobSpell", "mobSpellAmbient", "spell", "instantSpell", "witchMagic", "note", "portal", "enchantmenttable",
			"explode", "flame", "lava", "footstep", "splash", "wake", "largesmoke", "cloud", "reddust", "snowballpoof", "dripWater", "dripLava",
			"snowshovel", "slime", "heart", "angryVillager", "happyVillager", "largeexplode", "hugeexplosion", "fireworksSpark"));

	private final Minecraft mc;
	/** The particles spawned, in order. */
	public final List<EntityFX> particles = new ArrayList<EntityFX>();
	public int renderersLoaded;

	public RenderGlobal(Minecraft mc) {
		this.mc = mc;
	}

	/** Makes the named particle, or returns null for a name the game does not know. */
	public EntityFX func_72726_b(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
		if (!PARTICLES.contains(name)) {
			return null;
		}
		EntityFX fx = new EntityFX(mc.field_71441_e, name, x, y, z, motionX, motionY, motionZ);
		particles.add(fx);
		return fx;
	}

	/** The world's blocks are drawn anew from here on. */
	public void func_72712_a() {
		renderersLoaded++;
		System.out.println("Renderers loaded");
	}
}
