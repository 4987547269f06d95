package net.minecraft.client.particle;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.zalvetro.custommodel.ClientTestBase;
import org.zalvetro.custommodel.effect.EffectData;
import org.zalvetro.custommodel.item.CustomItemModelBlock;

/** In the game's particle package, beside ParticleUtils, to read the particles' scale and age limit. */
public class ParticleUtilsTest extends ClientTestBase {

	@Test
	public void tickSpawnsTheEffectTurnedWithTheModel() {
		mc.act("use [cm-item]_table 20 63 0 1 180");
		mc.act("use [cm-item]_table 40 63 0 1 90");
		mc.act("tick");
		List<EntityFX> flames = spawned("flame");
		assertEquals(2, flames.size());
		// The candle sits 0.5 along the model's Z from the main block's centre; in direction 0 that
		// is half a block east, in direction 3 half a block north.
		assertParticle(flames.get(0), 21.0, 65.1, 0.5);
		assertParticle(flames.get(1), 40.5, 65.1, 0.0);
	}

	@Test
	public void anUnknownParticleSpawnsNothing() {
		EffectData.registerData("cm_test", "bogus");
		CustomItemModelBlock.create("cm_test", "sparks");
		mc.func_110436_a();
		mc.act("use [cm-item]_sparks 60 63 0 1 0");
		int before = mc.field_71438_f.particles.size();
		mc.act("tick");
		for (EntityFX fx : mc.field_71438_f.particles.subList(before, mc.field_71438_f.particles.size())) {
			assertEquals(fx.toString(), false, fx.field_70165_t >= 60 && fx.field_70165_t <= 61);
		}
	}

	private static List<EntityFX> spawned(String name) {
		List<EntityFX> list = new ArrayList<EntityFX>();
		for (EntityFX fx : mc.field_71438_f.particles) {
			if (fx.name.equals(name)) {
				list.add(fx);
			}
		}
		return list;
	}

	/** Size 0.5 and duration 1.5 from the effect; the vector 0.005 up, scaled by speed 1 over size 0.5. */
	private static void assertParticle(EntityFX fx, double x, double y, double z) {
		assertEquals(x, fx.field_70165_t, 1e-5);
		assertEquals(y, fx.field_70163_u, 1e-5);
		assertEquals(z, fx.field_70161_v, 1e-5);
		assertEquals(0.01, fx.field_70181_x, 1e-6);
		assertEquals(0.5F, fx.field_70544_f, 0.0F);
		assertEquals(30, fx.field_70547_e);
	}
}
