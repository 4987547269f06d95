/*
 * Keeps a registry of loaders keyed by lowercased format and a cache of models keyed by path. Each
 * loader enters the registry from its constructor, so WAVEFRONT registers itself during class
 * initialization. The static maps are declared before WAVEFRONT and so already exist when its
 * constructor runs. load picks a loader from the file extension, reads the stream, and caches the
 * result; errors propagate to the caller.
 */
package org.zalvetro.custommodel.model.loader;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelFormatException;

import org.zalvetro.custommodel.model.Model;

@SideOnly(Side.CLIENT)
public abstract class ModelLoader {

        /* Private Static Fields. */
	private static final HashMap<String, ModelLoader> loaders = new HashMap<String, ModelLoader>();
	private static final HashMap<String, Model> models = new HashMap<String, Model>();


        /* Public Static Methods. */
	public static void reset() {
		models.clear();
	}

        /* Public Static Fields. */
	public static final ModelLoader WAVEFRONT = new WavefrontLoader();

        /* Private Fields. */
	private final String format;

	public static Model load(ResourceLocation resourceLocation) throws ModelFormatException, IOException {
		String path = resourceLocation.func_110623_a();
		Model model = models.get(path);
		if(model != null)
			return model;
		IResource resource = Minecraft.func_71410_x().func_110442_L().func_110536_a(resourceLocation);
		// Example: path "models/chair.obj" gives fileName "chair.obj" and format "obj"; a name
		// without a dot becomes the format itself.
		String fileName = substringAfter(path, '/');
		String format = substringAfter(fileName, '.');
		// Lowercasing here and at registration lets "Chair.OBJ" match a loader registered as
		// "obj".
		ModelLoader loader = loaders.get(format.toLowerCase());
		if(loader == null)
			throw new ModelFormatException("File \"" + fileName + "\" has unknown format \"." + format + "\"!");
		try (InputStream stream = resource.func_110527_b()) {
			model = loader.read(stream , fileName);
		}
		models.put(resourceLocation.func_110623_a(), model);
		return model;
	}

	protected static String substringAfter(String str, char character) {
		int indexOf = str.lastIndexOf(character);
		if(indexOf == -1)
			return str;
		// The increment skips the found character; a match in the last position yields "", so
		// "chair." has format "".
		return ++indexOf == str.length() ? "" : str.substring(indexOf);
	}

        /* Public Constructors. */
	public ModelLoader(String format) {
		this.format = format;
		// A later loader with the same lowercased format replaces the earlier one.
		loaders.put(format.toLowerCase(), this);
	}

        /* Public Methods. */
	public abstract Model read(InputStream in, String location) throws ModelFormatException;

        /* Public Classes. */
	public static class ParseEntryException extends RuntimeException {
	}
}
