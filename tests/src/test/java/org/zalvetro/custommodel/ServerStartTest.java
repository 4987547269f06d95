/*
 * Loads the mod for the server through Loader.load(Side.SERVER) rather than starting a client,
 * then checks the server proxy and resource manager, the example and test settings, and a
 * placement on the world of a new MinecraftServer. The class does not extend ClientTestBase, so it
 * runs with no client world or renderer.
 */
package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.server.MinecraftServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.item.CustomItemModelBlock;
import org.zalvetro.custommodel.proxy.ServerProxy;
import org.zalvetro.custommodel.resource.ResourceManager;
import org.zalvetro.custommodel.resource.ServerResourceManager;

public class ServerStartTest {

	@BeforeClass
	public static void startServer() throws Exception {
		Loader.load(Side.SERVER);
	}

	@Test
	public void loadsTheModForTheServerAndPlacesModels() {
		assertTrue(CustomModelMod.proxy instanceof ServerProxy);
		assertTrue(ResourceManager.instance instanceof ServerResourceManager);
		BlockModelData lamp = BlockModelData.getData("custom_model_example:lamp");
		assertEquals(14, lamp.getLight());
		assertEquals(0.5F, lamp.getScale(), 0.0F);
		assertEquals(4, BlockModelData.getData("custom_model_example:table").getDirections());

		MinecraftServer server = new MinecraftServer();
		// Placing through the server alone must still give the main block at 20 64 0 and the fake
		// block east of it, as on the client.
		assertTrue(server.act("use [cm-item]_table 20 63 0 1 180").startsWith("Used: true"));
		assertSame(CustomModelMod.CUSTOM_MODEL_BLOCKS[0], server.world.func_147439_a(20, 64, 0));
		assertSame(CustomModelMod.CUSTOM_FAKE_BLOCK, server.world.func_147439_a(21, 64, 0));
	}

	@Test
	public void aMissingSettingsFileGivesTheDefaults() {
		// cm_test has no settings file named missing, so light 1, scale 1, one direction and no
		// further cells are the defaults.
		BlockModelData data = CustomItemModelBlock.create("cm_test", "missing").getModelData();
		assertEquals(1, data.getLight());
		assertEquals(1.0F, data.getScale(), 0.0F);
		assertEquals(1, data.getDirections());
		assertTrue(data.getDirection(0).blocksXYZ.isEmpty());
	}

	@Test
	public void settingsAreClampedAndBrokenEntriesSkipped() {
		// registerData reads the rules settings without creating an item; the values in that file
		// come back limited to 15 for light and 16 for directions.
		BlockModelData data = BlockModelData.registerData("cm_test", "rules");
		assertEquals(15, data.getLight());
		assertEquals(16, data.getDirections());
		BlockModelData.ModelDirection direction = data.getDirection(0);
		// A translation of two numbers is ignored, a box with a word is skipped, a negative width is 0.
		assertEquals(0.0F, direction.translation.y, 0.0F);
		// Only two boxes are left once the box holding a word is skipped.
		assertEquals(2, direction.collisionBoxes.length);
		assertEquals(direction.collisionBoxes[1].minX, direction.collisionBoxes[1].maxX, 0.0D);
	}
}
