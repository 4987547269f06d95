package org.zalvetro.custommodel.example;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

import org.zalvetro.custommodel.effect.EffectData;
import org.zalvetro.custommodel.item.CustomItemModelBlock;
import org.zalvetro.custommodel.model.Model;
import org.zalvetro.custommodel.model.loader.ModelLoader;

/**
 * Example content mod: a table and a lamp placed from their items, a candle effect on the table,
 * and an .obj model read through the model loader.
 */
@Mod(modid = ExampleMod.MODID, name = "Custom Model API Example", version = "1.0")
public class ExampleMod {
	public static final String MODID = "custom_model_example";

	public static Model vase;

	@Mod.EventHandler
	public void preInitialize(FMLPreInitializationEvent event) {
		// Effects are drawn by the client alone, and must be registered before the models name them.
		if (event.getSide() == Side.CLIENT) {
			EffectData.registerData(MODID, "candle");
		}
		CustomItemModelBlock.create(MODID, "table");
		CustomItemModelBlock.create(MODID, "lamp");
	}

	@Mod.EventHandler
	public void initialize(FMLInitializationEvent event) throws IOException {
		if (event.getSide() == Side.CLIENT) {
			vase = ModelLoader.load(new ResourceLocation(MODID, "models/vase.obj"));
		}
	}
}
