/*
 * Client-only cache from a resource path to a parsed model. On a miss, load reads the resource
 * through the Wavefront loader. Any exception yields an empty model, which is cached too, so a
 * failed path is not retried until reset.
 */
package org.zalvetro.custommodel.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.InputStream;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zalvetro.custommodel.model.loader.ModelLoader;

@SideOnly(Side.CLIENT)
public final class ModelManager {

        /* Private Static Fields. */
	private static Logger LOGGER = LogManager.getLogger();
	/**
	 * Failed loads return this instance, not Model.EMPTY_MODEL, so identity checks against that
	 * constant miss them.
	 */
	private static final Model EMPTY_MODEL = new Model(new Mesh[0]);
	private static final HashMap<String, Model> models = new HashMap<String, Model>();

        /* Public Static Methods. */
	public static void reset() {
		// Clears only this cache; ModelLoader keeps its own map with its own reset.
		models.clear();
	}

	public static Model load(ResourceLocation resourceLocation) {
		String path = resourceLocation.func_110623_a();
		Model model = models.get(path);
		if (model == null) {
			// Try-with-resources closes the stream whether or not parsing throws.
			try (InputStream stream = Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation).func_110527_b()) {
				model = ModelLoader.WAVEFRONT.read(stream, path);
			} catch (Exception e) {
				model = EMPTY_MODEL;
				LOGGER.warn("Failed to read model \"" + resourceLocation.toString() + "\"");
				e.printStackTrace();
			}
			models.put(resourceLocation.func_110623_a(),model);
		}
		return model;
	}

        /* Private Constructors. */
	private ModelManager() {}
}
