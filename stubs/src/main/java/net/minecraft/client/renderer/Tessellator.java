// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each vertex instead of drawing it: x, y, z (with the current translation), u, v, normal
 * x, y, z, colour (RGBA) and brightness.
 */
public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public final List<double[]> vertices = new ArrayList<double[]>();
	private double xOffset, yOffset, zOffset, u, v;
	private float normalX, normalY, normalZ;
	private long color;
	private int brightness;

	public void func_78386_a(float red, float green, float blue) {
		func_78369_a(red, green, blue, 1.0F);
	}

	public void func_78369_a(float red, float green, float blue, float alpha) {
		color = (long)(red * 255) << 24 | (long)(green * 255) << 16 | (long)(blue * 255) << 8 | (long)(alpha * 255);
	}

	public void func_78380_c(int brightness) {
		this.brightness = brightness;
	}

	public void func_78372_c(float x, float y, float z) {
		xOffset += x;
		yOffset += y;
		zOffset += z;
	}

	public void func_78375_b(float x, float y, float z) {
		normalX = x;
		normalY = y;
		normalZ = z;
	}

	public void func_78385_a(double u, double v) {
		this.u = u;
		this.v = v;
	}

	public void func_78377_a(double x, double y, double z) {
		vertices.add(new double[] { x + xOffset, y + yOffset, z + zOffset, u, v, normalX, normalY, normalZ, color, brightness });
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
		func_78385_a(u, v);
		func_78377_a(x, y, z);
	}
}
