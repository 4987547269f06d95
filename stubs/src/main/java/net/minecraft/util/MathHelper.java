// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.util;

/** Sine and cosine come from a table of 65536 steps, as in the game. */
public class MathHelper {
	private static final float[] SIN_TABLE = new float[65536];

	static {
		for (int i = 0; i < SIN_TABLE.length; i++) {
			SIN_TABLE[i] = (float)Math.sin(i * Math.PI * 2.0D / 65536.0D);
		}
	}

	public static float func_76126_a(float angle) {
		return SIN_TABLE[(int)(angle * 10430.378F) & 65535];
	}

	public static float func_76134_b(float angle) {
		return SIN_TABLE[(int)(angle * 10430.378F + 16384.0F) & 65535];
	}

	public static int func_76128_c(double value) {
		return (int)Math.floor(value);
	}
}
