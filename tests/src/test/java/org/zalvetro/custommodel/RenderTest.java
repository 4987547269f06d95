package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.util.IIcon;

import org.junit.Test;

public class RenderTest extends ClientTestBase {

	@Test
	public void drawsTheModelTurnedMovedAndTexturedTheRightWayUp() {
		mc.act("use [cm-item]_table 20 63 0 1 180");
		List<double[]> vertices = mc.renderBlock(20, 64, 0);
		// The top's six quads, then the legs' quad and two triangles, each triangle sent as four.
		assertEquals(36, vertices.size());
		IIcon top = mc.blockTextures.func_94245_a("custom_model_example:table_top");
		IIcon leg = mc.blockTextures.func_94245_a("custom_model_example:table_leg");
		// The top's first corner (-0.5, 1, -1), turned by -90 degrees and moved half a block east by
		// the translation; its texture corner (0, 0) is the bottom left of the sprite.
		assertVertex(vertices.get(0), 22, 65, 0, top.func_94209_e(), top.func_94210_h());
		for (int i = 0; i < vertices.size(); i++) {
			IIcon icon = i < 24 ? top : leg;
			double u = vertices.get(i)[3], v = vertices.get(i)[4];
			assertTrue("vertex " + i, u >= icon.func_94209_e() && u <= icon.func_94212_f() && v >= icon.func_94206_g() && v <= icon.func_94210_h());
		}
		assertEquals(0, mc.renderBlock(21, 64, 0).size());
	}

	@Test
	public void drawsTheLampScaledTurnedByItsRotationWithItsLight() {
		mc.act("use [cm-item]_lamp 40 63 0 1 0");
		List<double[]> vertices = mc.renderBlock(40, 64, 0);
		assertEquals(20, vertices.size());
		// With back faces culled the base quad's last corner (-0.5, 1, 0.5) comes first, halved and
		// turned by -135 degrees; its texture corner (0, 1) is the top left of the sprite.
		IIcon lamp = mc.blockTextures.func_94245_a("custom_model_example:lamp");
		assertVertex(vertices.get(0), 40.5, 64.5, 0.5 - Math.sqrt(0.125), lamp.func_94209_e(), lamp.func_94206_g());
		assertEquals(15 << 20 | 14 << 4, (int)vertices.get(0)[9]);
	}

	@Test
	public void aModelBlockWithoutDataIsDrawnAsTheMissingModelCube() {
		mc.act("use [cm-block]_model_3 60 63 0 1 0");
		List<double[]> vertices = mc.renderBlock(60, 64, 0);
		assertEquals(24, vertices.size());
		IIcon missing = CustomModelMod.CUSTOM_MODEL_BLOCKS[3].getMissingModelBlockTexture();
		assertEquals(missing.func_94212_f(), vertices.get(0)[3], 1e-6);
	}

	@Test
	public void showBoundsKeyTurnsBarriersAndOutlinesOnAndOff() {
		mc.act("use [cm-item]_table 80 63 0 1 180");
		mc.act("use [cm-block]_barrier 90 63 0 1 0");
		int loaded = mc.field_71438_f.renderersLoaded;
		for (boolean shown : new boolean[] { true, false }) {
			mc.act("key 66");
			assertEquals(++loaded, mc.field_71438_f.renderersLoaded);
			assertEquals(shown ? 24 : 0, mc.renderBlock(90, 64, 0).size());
			// Each of the three boxes is outlined inside and out: 6 faces of 4 strips.
			List<double[]> vertices = mc.renderBlock(80, 64, 0);
			assertEquals(36 + (shown ? 3 * 2 * 6 * 4 * 4 : 0), vertices.size());
			assertEquals(shown ? 0xFF0000FFL : 0xFFFFFFFFL, (long)vertices.get(vertices.size() - 1)[8]);
		}
	}

	private static void assertVertex(double[] vertex, double x, double y, double z, double u, double v) {
		double[] expected = { x, y, z, u, v };
		for (int i = 0; i < expected.length; i++) {
			assertEquals("coordinate " + i, expected[i], vertex[i], 1e-5);
		}
	}
}
