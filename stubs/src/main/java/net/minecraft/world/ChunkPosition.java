// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.world;

public class ChunkPosition implements Comparable<ChunkPosition> {
	public final int field_151329_a;
	public final int field_151327_b;
	public final int field_151328_c;

	public ChunkPosition(int x, int y, int z) {
		this.field_151329_a = x;
		this.field_151327_b = y;
		this.field_151328_c = z;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChunkPosition && compareTo((ChunkPosition)o) == 0;
	}

	@Override
	public int hashCode() {
		return (field_151329_a * 31 + field_151327_b) * 31 + field_151328_c;
	}

	/**
	 * The y, z, x ordering serves the stub World's TreeMaps; the game's ChunkPosition is not
	 * Comparable.
	 */
	@Override
	public int compareTo(ChunkPosition o) {
		int c = Integer.compare(field_151327_b, o.field_151327_b);
		c = c != 0 ? c : Integer.compare(field_151328_c, o.field_151328_c);
		return c != 0 ? c : Integer.compare(field_151329_a, o.field_151329_a);
	}

	@Override
	public String toString() {
		return field_151329_a + " " + field_151327_b + " " + field_151328_c;
	}
}
