package org.zalvetro.custommodel.model;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zalvetro.stalker.core.side.client.model.wavefront.WavefrontMesh;
import org.zalvetro.stalker.core.side.client.model.wavefront.WavefrontModel;
import org.zalvetro.stalker.core.side.client.stream.wavefront.StreamWavefrontReader;

@SideOnly(Side.CLIENT)
public final class ModelManager {

        /* Private Static Fields. */
	private static Logger LOGGER = LogManager.getLogger();
	private static final WavefrontModel EMPTY_MODEL = new WavefrontModel(new WavefrontMesh[0]);
	private static final HashMap<String, WavefrontModel> models = new HashMap<String, WavefrontModel>();

        /* Public Static Methods. */
	public static void reset() {
		models.clear();
	}

	public static WavefrontModel load(ResourceLocation resourceLocation) {
		String path = resourceLocation.func_110623_a();
		WavefrontModel model = models.get(path);
		// Failed reads are cached as EMPTY_MODEL too, so a broken file is not retried until
		// reset() clears the map.
		if (model == null) {
			try {
				model = (WavefrontModel) new StreamWavefrontReader().read(Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation).func_110527_b());
			} catch (Exception e) {
				model = EMPTY_MODEL;
				LOGGER.warn("Failed to read model \"" + resourceLocation.toString() + "\"");
				e.printStackTrace();
			}
			// The cache key is func_110623_a of the location, the same value used for the lookup
			// above.
			models.put(resourceLocation.func_110623_a(),model);
		}
		return model;
	}

        /* Private Constructors. */
	private ModelManager() {}
}
