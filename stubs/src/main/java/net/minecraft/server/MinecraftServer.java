// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls, and the player's actions read from standard input.
package net.minecraft.server;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;

/** The server: one world and a player. Its main is the dedicated server's start. */
public class MinecraftServer {
	/**
	 * The game's server holds a world per dimension and keeps its players in a list; here one
	 * world and one player serve every action.
	 */
	public final World world = new World(false);
	public final EntityPlayer player = new EntityPlayer(world);

	/**
	 * Loads the server side's mods, then answers action lines from standard input; the game's main
	 * instead parses its arguments and starts a dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		Loader.load(Side.SERVER);
		readActions(new MinecraftServer()::act);
	}

	/** Reads the player's action lines until the end of input and prints what each did. */
	public static void readActions(Function<String, String> act) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = reader.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				System.out.println("> " + line.trim());
				String result = act.apply(line.trim());
				System.out.println(result == null ? "Unknown action" : result);
			}
		}
	}

	/** Does one of the player's actions and tells what happened; null for a line that is none. */
	public String act(String line) {
		String[] words = line.split("\\s+");
		world.changed.clear();
		if (words[0].equals("use") && words.length == 7) {
			Item item = GameRegistry.items.get(words[1]);
			if (item == null) {
				return "No item " + words[1];
			}
			ItemStack stack = new ItemStack(item, 64);
			player.field_70177_z = Float.parseFloat(words[6]);
			boolean result = item.func_77648_a(stack, player, world, number(words[2]), number(words[3]), number(words[4]), number(words[5]), 0.5F, 0.5F, 0.5F);
			return "Used: " + result + "\n" + changes() + "Stack size: " + stack.field_77994_a;
		}
		if (words[0].equals("break") && words.length == 4) {
			world.func_147468_f(number(words[1]), number(words[2]), number(words[3]));
			return changes();
		}
		if (words[0].equals("boxes") && words.length == 7) {
			Set<String> boxes = new LinkedHashSet<String>();
			for (AxisAlignedBB box : world.func_147461_a(AxisAlignedBB.func_72330_a(decimal(words[1]), decimal(words[2]), decimal(words[3]),
					decimal(words[4]), decimal(words[5]), decimal(words[6])))) {
				boxes.add(box.toString());
			}
			return boxes.size() + " boxes" + (boxes.isEmpty() ? "" : "\n" + String.join("\n", boxes));
		}
		if (words[0].equals("look") && words.length == 7) {
			MovingObjectPosition hit = look(Vec3.func_72443_a(decimal(words[1]), decimal(words[2]), decimal(words[3])),
					Vec3.func_72443_a(decimal(words[4]), decimal(words[5]), decimal(words[6])));
			if (hit == null) {
				return "Nothing hit";
			}
			Block block = world.func_147439_a(hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
			return "Hit " + hit.field_72311_b + " " + hit.field_72312_c + " " + hit.field_72309_d + " " + name(block) + " side " + hit.field_72310_e
					+ " at " + hit.field_72307_f + "\nSelection " + block.func_149633_g(world, hit.field_72311_b, hit.field_72312_c, hit.field_72309_d);
		}
		return null;
	}

	/** The nearest hit of the blocks on the way from start to end. */
	public MovingObjectPosition look(Vec3 start, Vec3 end) {
		// The game's server has no such method; the game's world traces a ray cell by cell along
		// it, while this tries every cell in the segment's bounding box.
		MovingObjectPosition nearest = null;
		for (int x = MathHelper.func_76128_c(Math.min(start.field_72450_a, end.field_72450_a)); x <= MathHelper.func_76128_c(Math.max(start.field_72450_a, end.field_72450_a)); x++) {
			for (int y = MathHelper.func_76128_c(Math.min(start.field_72448_b, end.field_72448_b)); y <= MathHelper.func_76128_c(Math.max(start.field_72448_b, end.field_72448_b)); y++) {
				for (int z = MathHelper.func_76128_c(Math.min(start.field_72449_c, end.field_72449_c)); z <= MathHelper.func_76128_c(Math.max(start.field_72449_c, end.field_72449_c)); z++) {
					MovingObjectPosition hit = world.func_147437_c(x, y, z) ? null : world.func_147439_a(x, y, z).func_149731_a(world, x, y, z, start, end);
					if (hit != null && (nearest == null || start.func_72438_d(hit.field_72307_f) < start.func_72438_d(nearest.field_72307_f))) {
						nearest = hit;
					}
				}
			}
		}
		return nearest;
	}

	private String changes() {
		StringBuilder out = new StringBuilder();
		for (ChunkPosition position : world.changed) {
			out.append("Changed ").append(position).append(": ").append(name(world.func_147439_a(position.field_151329_a, position.field_151327_b, position.field_151328_c)))
					.append(" meta ").append(world.func_72805_g(position.field_151329_a, position.field_151327_b, position.field_151328_c)).append('\n');
		}
		return out.toString();
	}

	/** The name a block is registered under. */
	public static String name(Block block) {
		for (Map.Entry<String, Block> entry : GameRegistry.blocks.entrySet()) {
			if (entry.getValue() == block) {
				return entry.getKey();
			}
		}
		return "air";
	}

	private static int number(String word) {
		return Integer.parseInt(word);
	}

	private static double decimal(String word) {
		return Double.parseDouble(word);
	}
}
