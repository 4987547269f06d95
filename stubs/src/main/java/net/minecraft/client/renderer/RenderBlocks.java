// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.renderer;

public class RenderBlocks {
}
