package org.zalvetro.custommodel;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import org.zalvetro.custommodel.block.BarrierBlock;
import org.zalvetro.custommodel.block.CustomFakeBlock;
import org.zalvetro.custommodel.block.CustomFakeTileEntity;
import org.zalvetro.custommodel.block.CustomModelBlock;
import org.zalvetro.custommodel.block.CustomModelTileEntity;
import org.zalvetro.custommodel.proxy.CommonProxy;

/**
 * The mod's start: registers the model, fake and barrier blocks and their tile entities, and hands
 * init to the proxy of the running side. Content mods add the models themselves.
 */
@Mod(modid = CustomModelMod.MODID, name = "Custom Model API", version = "1.0")
public class CustomModelMod {

        /* Public Static Fields. */
	public static final String MODID = "custom_model_api";

	/** Turned over by the show-bounds key: barriers and collision outlines are drawn while it is set. */
	public static boolean SHOW_BOUNDS = false;

	/** One model block per light value 0..15, indexed by BlockModelData.getLight(). */
	public static final CustomModelBlock[] CUSTOM_MODEL_BLOCKS = new CustomModelBlock[16];
	public static CustomFakeBlock CUSTOM_FAKE_BLOCK;
	public static BarrierBlock BARRIER_BLOCK;

	@SidedProxy(clientSide = "org.zalvetro.custommodel.proxy.ClientProxy", serverSide = "org.zalvetro.custommodel.proxy.ServerProxy")
	public static CommonProxy proxy;

        /* Event Handlers. */
	@Mod.EventHandler
	public void preInitialize(FMLPreInitializationEvent event) {
		// Index 0 is the main block, which reloads the models whenever the icons are stitched.
		CUSTOM_MODEL_BLOCKS[0] = new CustomModelBlock.MainCustomModelBlock();
		for (int i = 1; i < CUSTOM_MODEL_BLOCKS.length; i++) {
			CUSTOM_MODEL_BLOCKS[i] = new CustomModelBlock(i);
		}
		for (int i = 0; i < CUSTOM_MODEL_BLOCKS.length; i++) {
			GameRegistry.registerBlock(CUSTOM_MODEL_BLOCKS[i], "[cm-block]_model_" + i);
		}
		CUSTOM_FAKE_BLOCK = new CustomFakeBlock();
		GameRegistry.registerBlock(CUSTOM_FAKE_BLOCK, "[cm-block]_fake");
		BARRIER_BLOCK = new BarrierBlock();
		GameRegistry.registerBlock(BARRIER_BLOCK, "[cm-block]_barrier");
		GameRegistry.registerTileEntity(CustomModelTileEntity.class, "[cm-tile]_model");
		GameRegistry.registerTileEntity(CustomFakeTileEntity.class, "[cm-tile]_fake");
	}

	@Mod.EventHandler
	public void initialize(FMLInitializationEvent event) {
		proxy.initialize(event);
	}
}
