/*
 * Abstract base for the model renderers, sharing renderMissingBlock: it sets white color, a fixed
 * brightness and opaque white, then draws a unit cube at the block position with the container's
 * missing-model texture.
 */
package org.zalvetro.custommodel.renderer;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import net.minecraft.client.renderer.Tessellator;

import org.zalvetro.custommodel.block.CustomBlockContainer;
import org.zalvetro.custommodel.util.CustomBlockRenderUtils;

public abstract class CustomBlockRenderer implements ISimpleBlockRenderingHandler {

        /* Protected Methods. */
	protected void renderMissingBlock(Tessellator tessellator, CustomBlockContainer block, int x, int y, int z) {
		// Color and brightness are set before the cube so every vertex it adds picks them up.
		tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
		tessellator.func_78380_c(15728880);
		tessellator.func_78369_a(1.0F, 1.0F, 1.0F, 1.0F);
		CustomBlockRenderUtils.renderCubeUV(tessellator, x, y, z, x + 1.0, y + 1.0, z + 1.0, block.getMissingModelBlockTexture());
	}
}
