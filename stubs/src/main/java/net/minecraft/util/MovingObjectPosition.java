// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.util;

/** A hit on block x, y, z: the side hit (0 down .. 5 east) and the point. */
public class MovingObjectPosition {
	public int field_72311_b;
	public int field_72312_c;
	public int field_72309_d;
	public int field_72310_e;
	public Vec3 field_72307_f;

	public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit) {
		this.field_72311_b = x;
		this.field_72312_c = y;
		this.field_72309_d = z;
		this.field_72310_e = side;
		this.field_72307_f = hit;
	}
}
