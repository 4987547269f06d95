/*
 * Writes settings and model files beside the test models, places one of them, then rewrites the
 * files and sends key 67, checking that the drawn vertices and another model's light follow the
 * new contents. The folder is found through edge.json on the class path, so the new files sit
 * where the loader looks for the cm_test models.
 */
package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.item.CustomItemModelBlock;

public class ReloadTest extends ClientTestBase {

	@Test
	public void reloadKeyReadsChangedSettingsAndModels() throws Exception {
		File blocks = new File(ReloadTest.class.getResource("/assets/cm_test/models/blocks/edge.json").toURI()).getParentFile();
		write(blocks, "reload.json", "{ \"textures\": { \"m\": \"shade\" } }");
		write(blocks, "reload.swm", "o m\nv 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
		write(blocks, "other.json", "{}");
		CustomItemModelBlock.create("cm_test", "reload");
		CustomItemModelBlock.create("cm_test", "other");
		mc.func_110436_a();
		mc.act("use [cm-item]_reload 20 63 0 1 0");
		// One triangle gives 4 vertices, because a triangle is sent as four.
		assertEquals(4, mc.renderBlock(20, 64, 0).size());

		write(blocks, "reload.json", "{ \"scale\": 2, \"textures\": { \"m\": \"shade\" } }");
		write(blocks, "reload.swm", "o m\nv 0 0 0\nv 1 0 0\nv 0 1 0\nv 1 1 0\nf 1 2 3\nf 1 2 4 3\n");
		write(blocks, "other.json", "{ \"light\": 5 }");
		mc.act("key 67");
		List<double[]> vertices = mc.renderBlock(20, 64, 0);
		// After the reload the triangle gives 4 and the new quad 4, for 8 in all.
		assertEquals(8, vertices.size());
		// The corner (1, 0, 0), doubled and turned by -90 degrees.
		assertEquals(20.5, vertices.get(1)[0], 1e-5);
		assertEquals(2.5, vertices.get(1)[2], 1e-5);
		assertEquals(5, BlockModelData.getData("cm_test:other").getLight());
	}

	private static void write(File directory, String name, String text) throws IOException {
		Files.write(new File(directory, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
