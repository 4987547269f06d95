package org.zalvetro.custommodel;

import static org.junit.Assert.assertEquals;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.junit.BeforeClass;

/** Starts the client with every mod on the class path, as the game does (one JVM per test class). */
public abstract class ClientTestBase {
	protected static Minecraft mc;

	@BeforeClass
	public static void startClient() throws Exception {
		mc = Minecraft.start();
	}

	/** Asserts the block at x, y, z on both the server and the client world. */
	protected static void assertBlock(Block expected, int x, int y, int z) {
		for (World world : new World[] { mc.server.world, mc.field_71441_e }) {
			assertEquals("block at " + x + " " + y + " " + z, expected, world.func_147439_a(x, y, z));
		}
	}
}
