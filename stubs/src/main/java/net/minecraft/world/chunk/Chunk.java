// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.world.chunk;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The 16 x 16 column at chunk coordinates x, z of a world. */
public class Chunk {
	private final World world;
	private final int x, z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	/** The tile entity at these chunk-local coordinates, never creating one. */
	public TileEntity getTileEntityUnsafe(int x, int y, int z) {
		return world.func_147438_o(this.x * 16 + x, y, this.z * 16 + z);
	}
}
