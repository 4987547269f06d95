// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls, and the client's actions.
package net.minecraft.client;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

/**
 * The client: resources from the class path, the mods loaded for the client side, the textures
 * stitched, an integrated server and a client world that the server's changes reach.
 */
public class Minecraft {
	private static Minecraft instance;

	public final MinecraftServer server = new MinecraftServer();
	/**
	 * Here the client world exists from the start and stays empty until the server's changes reach
	 * it, while the game's client world is null until a world is joined.
	 */
	public final World field_71441_e = new World(true);
	public final RenderGlobal field_71438_f = new RenderGlobal(this);
	public TextureMap blockTextures, itemTextures;
	/** Reads assets/DOMAIN/PATH from the class path. */
	private final IResourceManager resourceManager = location -> {
		URL url = Minecraft.class.getClassLoader().getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
		if (url == null) {
			throw new FileNotFoundException(location.toString());
		}
		InputStream in = url.openStream();
		return () -> in;
	};

	public static Minecraft func_71410_x() {
		return instance;
	}

	public static Minecraft start() throws Exception {
		instance = new Minecraft();
		Loader.load(Side.CLIENT);
		instance.stitchTextures();
		return instance;
	}

	public IResourceManager func_110442_L() {
		return resourceManager;
	}

	/** There is no GL here: this is the size most cards give. */
	public static int func_71369_N() {
		return 16384;
	}

	/**
	 * Here only the textures are stitched again, followed by the same RenderGlobal call the
	 * show-bounds key makes, while the game's version also reloads every other resource through
	 * its reload listeners.
	 */
	public void func_110436_a() {
		stitchTextures();
		field_71438_f.func_72712_a();
	}

	private void stitchTextures() {
		blockTextures = new TextureMap(0);
		itemTextures = new TextureMap(1);
		for (Block block : GameRegistry.blocks.values()) {
			block.func_149651_a(blockTextures);
		}
		for (Item item : GameRegistry.items.values()) {
			item.func_94581_a(itemTextures);
		}
		blockTextures.stitch();
		itemTextures.stitch();
	}

	/** Does one action: the client's own, or the server's, whose changes then reach the client. */
	public String act(String line) {
		String[] words = line.split("\\s+");
		if (words[0].equals("render")) {
			StringBuilder out = new StringBuilder();
			for (ChunkPosition p : new ArrayList<ChunkPosition>(field_71441_e.blocks.keySet())) {
				out.append(p).append(' ').append(MinecraftServer.name(field_71441_e.func_147439_a(p.field_151329_a, p.field_151327_b, p.field_151328_c)))
						.append(describe(renderBlock(p.field_151329_a, p.field_151327_b, p.field_151328_c))).append('\n');
			}
			return out.toString();
		}
		if (words[0].equals("tick")) {
			int before = field_71438_f.particles.size();
			for (TileEntity tileEntity : field_71441_e.getTileEntities()) {
				if (tileEntity.canUpdate()) {
					tileEntity.func_145845_h();
				}
			}
			StringBuilder out = new StringBuilder((field_71438_f.particles.size() - before) + " particles");
			for (int i = before; i < field_71438_f.particles.size(); i++) {
				out.append("\nParticle ").append(field_71438_f.particles.get(i));
			}
			return out.toString();
		}
		if (words[0].equals("key") && words.length == 2) {
			KeyBinding.func_74507_a(Integer.parseInt(words[1]));
			FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
			return "Key " + words[1] + " pressed";
		}
		String result = server.act(line);
		sync();
		return result;
	}

	/** Draws one block of the client world with the handler of its render type; returns its vertices. */
	public List<double[]> renderBlock(int x, int y, int z) {
		Block block = field_71441_e.func_147439_a(x, y, z);
		ISimpleBlockRenderingHandler handler = RenderingRegistry.blockHandlers.get(block.func_149645_b());
		Tessellator.field_78398_a.vertices.clear();
		if (handler != null) {
			handler.renderWorldBlock(field_71441_e, x, y, z, block, block.func_149645_b(), new RenderBlocks());
		}
		return new ArrayList<double[]>(Tessellator.field_78398_a.vertices);
	}

	private static String describe(List<double[]> vertices) {
		double[] min = { Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE }, max = { -Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
		for (double[] vertex : vertices) {
			for (int i = 0; i < 3; i++) {
				min[i] = Math.min(min[i], vertex[i]);
				max[i] = Math.max(max[i], vertex[i]);
			}
		}
		return ": " + vertices.size() + " vertices" + (vertices.isEmpty() ? ""
				: String.format(" from %.3f %.3f %.3f to %.3f %.3f %.3f", min[0], min[1], min[2], max[0], max[1], max[2]));
	}

	/** Sends the server's changed cells to the client world, as at the end of a game tick. */
	private void sync() {
		World world = server.world;
		for (ChunkPosition p : world.changed) {
			int x = p.field_151329_a, y = p.field_151327_b, z = p.field_151328_c;
			field_71441_e.func_147465_d(x, y, z, world.func_147439_a(x, y, z), world.func_72805_g(x, y, z), 3);
			TileEntity tileEntity = world.func_147438_o(x, y, z);
			Packet packet = tileEntity == null ? null : tileEntity.func_145844_m();
			if (packet instanceof S35PacketUpdateTileEntity && field_71441_e.func_147438_o(x, y, z) != null) {
				// The packet is passed straight to the client tile entity with a null network
				// manager, while the game's client hands it over from its network handler with its
				// real connection.
				field_71441_e.func_147438_o(x, y, z).onDataPacket(null, (S35PacketUpdateTileEntity)packet);
			}
		}
		world.changed.clear();
	}
}
