// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.util;

public class AxisAlignedBB {
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;

	protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.field_72340_a = minX;
		this.field_72338_b = minY;
		this.field_72339_c = minZ;
		this.field_72336_d = maxX;
		this.field_72337_e = maxY;
		this.field_72334_f = maxZ;
	}

	public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** True when the boxes overlap by more than a touching face. */
	public boolean func_72326_a(AxisAlignedBB other) {
		return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d && other.field_72337_e > field_72338_b
				&& other.field_72338_b < field_72337_e && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
	}

	/**
	 * Where the segment from start to end first enters this box, and through which side; null when
	 * it misses or starts inside.
	 */
	public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end) {
		double[] from = { start.field_72450_a, start.field_72448_b, start.field_72449_c };
		double[] delta = { end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2] };
		double[] min = { field_72340_a, field_72338_b, field_72339_c }, max = { field_72336_d, field_72337_e, field_72334_f };
		// Axis order x, y, z; the sides are 4/5 (west/east), 0/1 (down/up), 2/3 (north/south).
		int[][] sides = { { 4, 5 }, { 0, 1 }, { 2, 3 } };
		double enter = 0.0D, leave = 1.0D;
		int side = -1;
		for (int axis = 0; axis < 3; axis++) {
			if (delta[axis] == 0.0D) {
				if (from[axis] < min[axis] || from[axis] > max[axis]) {
					return null;
				}
				continue;
			}
			double t1 = (min[axis] - from[axis]) / delta[axis], t2 = (max[axis] - from[axis]) / delta[axis];
			int entrySide = sides[axis][delta[axis] > 0 ? 0 : 1];
			if (t1 > t2) {
				double t = t1;
				t1 = t2;
				t2 = t;
			}
			if (t1 > enter) {
				enter = t1;
				side = entrySide;
			}
			leave = Math.min(leave, t2);
			if (enter > leave) {
				return null;
			}
		}
		return side < 0 ? null : new MovingObjectPosition(0, 0, 0, side,
				Vec3.func_72443_a(from[0] + delta[0] * enter, from[1] + delta[1] * enter, from[2] + delta[2] * enter));
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
