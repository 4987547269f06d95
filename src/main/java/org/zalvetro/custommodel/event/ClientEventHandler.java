package org.zalvetro.custommodel.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

import org.zalvetro.custommodel.CustomModelMod;
import org.zalvetro.custommodel.block.BlockModelData;
import org.zalvetro.custommodel.effect.EffectData;
import org.zalvetro.custommodel.model.loader.ModelLoader;
import org.zalvetro.custommodel.proxy.ClientProxy;

/**
 * Handles the two keys: reload models and show bounds.
 */
@SideOnly(Side.CLIENT)
public class ClientEventHandler {

        /* Event Handlers. */
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		if (ClientProxy.KEYBIND_RELOAD_MODELS.func_151468_f()) {
			// The settings and effects are read first. Reloading the game's resources stitches the
			// icons again, and MainCustomModelBlock then reads the models and textures anew.
			BlockModelData.reload();
			EffectData.reload();
			ModelLoader.reset();
			Minecraft.func_71410_x().func_110436_a();
		}
		if (ClientProxy.KEYBIND_SHOW_BOUNDS.func_151468_f()) {
			CustomModelMod.SHOW_BOUNDS = !CustomModelMod.SHOW_BOUNDS;
			Minecraft.func_71410_x().field_71438_f.func_72712_a();
		}
	}
}
