/*
 * Checks, after ClientTestBase has started the client, that the mod's client-side start chose the
 * client proxy and resource manager and registered its blocks, tile entities and renderers under
 * the names the game registries now hold. It also checks that no block or item texture the mod or
 * the example refers to was left missing when the sheets were stitched, and that the example's
 * items and vase model were loaded.
 */
package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import org.junit.Test;
import org.zalvetro.custommodel.block.CustomFakeTileEntity;
import org.zalvetro.custommodel.block.CustomModelBlock;
import org.zalvetro.custommodel.block.CustomModelTileEntity;
import org.zalvetro.custommodel.example.ExampleMod;
import org.zalvetro.custommodel.proxy.ClientProxy;
import org.zalvetro.custommodel.renderer.BarrierBlockRenderer;
import org.zalvetro.custommodel.renderer.CustomFakeBlockRenderer;
import org.zalvetro.custommodel.renderer.CustomModelBlockRenderer;
import org.zalvetro.custommodel.resource.ClientResourceManager;
import org.zalvetro.custommodel.resource.ResourceManager;

public class ClientStartTest extends ClientTestBase {

	@Test
	public void registersBlocksTileEntitiesRenderersAndStitchesTheirIcons() {
		// These two checks hold only because the client side was started; ServerStartTest makes
		// the matching server-side checks in its own JVM.
		assertTrue(CustomModelMod.proxy instanceof ClientProxy);
		assertTrue(ResourceManager.instance instanceof ClientResourceManager);
		assertTrue(CustomModelMod.CUSTOM_MODEL_BLOCKS[0] instanceof CustomModelBlock.MainCustomModelBlock);
		// There is one model block per light level from 0 to 15, and its array index and its
		// registry suffix both equal that light.
		for (int light = 0; light < 16; light++) {
			// assertSame, not assertEquals: the registry must hold the very block object the mod
			// keeps in its array.
			assertSame(CustomModelMod.CUSTOM_MODEL_BLOCKS[light], GameRegistry.blocks.get("[cm-block]_model_" + light));
			// The expected value puts 15 from bit 20 up and the light from bit 4 up; for light 14
			// that is 15728640 | 224 = 15728864, the same number RenderTest reads from a lamp
			// vertex.
			assertEquals(15 << 20 | light << 4, CustomModelMod.CUSTOM_MODEL_BLOCKS[light].func_149677_c(mc.field_71441_e, 0, 0, 0));
		}
		assertSame(CustomModelMod.CUSTOM_FAKE_BLOCK, GameRegistry.blocks.get("[cm-block]_fake"));
		assertSame(CustomModelMod.BARRIER_BLOCK, GameRegistry.blocks.get("[cm-block]_barrier"));
		assertEquals("Barrier", CustomModelMod.BARRIER_BLOCK.func_149732_F());
		assertEquals(CustomModelTileEntity.class, GameRegistry.tileEntities.get("[cm-tile]_model"));
		assertEquals(CustomFakeTileEntity.class, GameRegistry.tileEntities.get("[cm-tile]_fake"));
		// Each renderer is looked up by the value the block's own func_149645_b returns, so this
		// passes only if that value is the one the renderer was registered under.
		assertSame(CustomModelBlockRenderer.instance, RenderingRegistry.blockHandlers.get(CustomModelMod.CUSTOM_MODEL_BLOCKS[0].func_149645_b()));
		assertSame(CustomFakeBlockRenderer.instance, RenderingRegistry.blockHandlers.get(CustomModelMod.CUSTOM_FAKE_BLOCK.func_149645_b()));
		assertSame(BarrierBlockRenderer.instance, RenderingRegistry.blockHandlers.get(CustomModelMod.BARRIER_BLOCK.func_149645_b()));
		// The mod's icons and the example's textures and item icons all have their PNGs.
		assertTrue(mc.blockTextures.missing.toString(), mc.blockTextures.missing.isEmpty());
		// The missing sets are used as the failure messages, so a failing run names the textures
		// that have no PNG.
		assertTrue(mc.itemTextures.missing.toString(), mc.itemTextures.missing.isEmpty());
		// The example's items and its .obj model, read through ModelLoader.load.
		assertFalse(GameRegistry.items.get("[cm-item]_table") == null || GameRegistry.items.get("[cm-item]_lamp") == null);
		assertEquals("vase", ExampleMod.vase.getMesh(0).getName());
	}
}
