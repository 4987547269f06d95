/*
 * Client-side setup run at FML initialization. It registers the three block renderers, whose ids
 * come from RenderingRegistry when each renderer class creates its single instance. It also hooks
 * one event handler to both the Forge and FML buses and registers two key bindings, defaulting to
 * F9 for reloading models and F8 for showing bounds. It prints the value returned by
 * Minecraft.func_71369_N labelled as maximum texture size.
 */
package org.zalvetro.custommodel.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.zalvetro.custommodel.event.ClientEventHandler;
import org.zalvetro.custommodel.renderer.BarrierBlockRenderer;
import org.zalvetro.custommodel.renderer.CustomFakeBlockRenderer;
import org.zalvetro.custommodel.renderer.CustomModelBlockRenderer;

@SideOnly(Side.CLIENT)
public class ClientProxy extends CommonProxy {

        /* Public Static Fields. */
        public static final KeyBinding KEYBIND_RELOAD_MODELS = new KeyBinding("key.cm-reload-models", Keyboard.KEY_F9, "key.categories.custom_model_api");
        public static final KeyBinding KEYBIND_SHOW_BOUNDS = new KeyBinding("key.cm-show-bounds", Keyboard.KEY_F8, "key.categories.custom_model_api");

        /* Practically the constructor. */
	@Override
	public void initialize(FMLInitializationEvent event) {
		// Registry
		RenderingRegistry.registerBlockHandler(CustomModelBlockRenderer.instance);
                RenderingRegistry.registerBlockHandler(CustomFakeBlockRenderer.instance);
		RenderingRegistry.registerBlockHandler(BarrierBlockRenderer.instance);
                ClientEventHandler handler = new ClientEventHandler();
	        MinecraftForge.EVENT_BUS.register(handler);
                // The same handler instance goes on both buses, so events from each reach one
                // shared object and its state.
                FMLCommonHandler.instance().bus().register(handler);
		ClientRegistry.registerKeyBinding(KEYBIND_RELOAD_MODELS);
                ClientRegistry.registerKeyBinding(KEYBIND_SHOW_BOUNDS);
		System.out.println("Maximum texture size: " + Minecraft.func_71369_N());
	}
}
