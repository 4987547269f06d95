// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** One texture's rectangle in its atlas, set when the atlas is stitched. */
public class TextureAtlasSprite implements IIcon {
	float minU, maxU, minV, maxV;

	public float func_94209_e() {
		return minU;
	}

	public float func_94212_f() {
		return maxU;
	}

	public float func_94206_g() {
		return minV;
	}

	public float func_94210_h() {
		return maxV;
	}
}
