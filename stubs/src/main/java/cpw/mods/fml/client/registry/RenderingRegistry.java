// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

/** Hands out render ids after the game's own and keeps the block handlers by id. */
public class RenderingRegistry {
	private static int nextRenderId = 42;
	public static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static int getNextAvailableRenderId() {
		return nextRenderId++;
	}

	public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
		blockHandlers.put(handler.getRenderId(), handler);
		System.out.println("Render id " + handler.getRenderId() + ": " + handler.getClass().getName());
	}
}
