// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

/**
 * The blocks' (type 0) or the items' (type 1) atlas: one sprite per name, laid out 16 to a row
 * when stitched. A name whose PNG is absent still gets a sprite, drawn with the missing texture.
 */
public class TextureMap implements IIconRegister {
	private final String basePath;
	private final Map<String, TextureAtlasSprite> sprites = new LinkedHashMap<String, TextureAtlasSprite>();
	public final List<String> missing = new ArrayList<String>();

	public TextureMap(int type) {
		this.basePath = type == 0 ? "textures/blocks" : "textures/items";
	}

	public IIcon func_94245_a(String name) {
		TextureAtlasSprite sprite = sprites.get(name);
		if (sprite == null) {
			sprite = new TextureAtlasSprite();
			sprites.put(name, sprite);
			ResourceLocation location = new ResourceLocation(name);
			ResourceLocation file = new ResourceLocation(location.func_110624_b(), basePath + "/" + location.func_110623_a() + ".png");
			try {
				Minecraft.func_71410_x().func_110442_L().func_110536_a(file).func_110527_b().close();
			} catch (IOException e) {
				missing.add(name);
				System.out.println("Using missing texture, unable to load " + file);
			}
		}
		return sprite;
	}

	public void stitch() {
		int rows = (sprites.size() + 15) / 16, i = 0;
		for (TextureAtlasSprite sprite : sprites.values()) {
			sprite.minU = (i % 16) / 16.0F;
			sprite.maxU = (i % 16 + 1) / 16.0F;
			sprite.minV = (i / 16) / (float)rows;
			sprite.maxV = (i / 16 + 1) / (float)rows;
			i++;
		}
	}
}
