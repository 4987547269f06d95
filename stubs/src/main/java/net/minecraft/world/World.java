// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.world.chunk.Chunk;

/** Blocks, metadata and tile entities in maps, 256 cells high; every other cell is air. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final Map<ChunkPosition, Block> blocks = new TreeMap<ChunkPosition, Block>();
	private final Map<ChunkPosition, Integer> metadata = new TreeMap<ChunkPosition, Integer>();
	private final Map<ChunkPosition, TileEntity> tileEntities = new TreeMap<ChunkPosition, TileEntity>();
	/** Cells set or marked for update since the server last sent them to the client. */
	public final Set<ChunkPosition> changed = new TreeSet<ChunkPosition>();

	public World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	public boolean func_72899_e(int x, int y, int z) {
		return y >= 0 && y < 256;
	}

	@Override
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(new ChunkPosition(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z) {
		Integer meta = metadata.get(new ChunkPosition(x, y, z));
		return meta == null ? 0 : meta;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) {
		return tileEntities.get(new ChunkPosition(x, y, z));
	}

	@Override
	public boolean func_147437_c(int x, int y, int z) {
		return func_147439_a(x, y, z) == Blocks.field_150350_a;
	}

	public Chunk func_72938_d(int x, int z) {
		return new Chunk(this, x >> 4, z >> 4);
	}

	/**
	 * Does nothing when block and metadata are unchanged. Otherwise stores them, calls the old
	 * block's breakBlock, and gives a block with a tile entity a new one.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		Block old = func_147439_a(x, y, z);
		int oldMeta = func_72805_g(x, y, z);
		if (!func_72899_e(x, y, z) || old == block && oldMeta == meta) {
			return false;
		}
		ChunkPosition position = new ChunkPosition(x, y, z);
		if (block == Blocks.field_150350_a) {
			blocks.remove(position);
			metadata.remove(position);
		} else {
			blocks.put(position, block);
			metadata.put(position, meta);
		}
		changed.add(position);
		old.func_149749_a(this, x, y, z, old, oldMeta);
		if (block instanceof ITileEntityProvider && func_147438_o(x, y, z) == null) {
			TileEntity tileEntity = ((ITileEntityProvider)block).func_149915_a(this, meta);
			tileEntity.field_145850_b = this;
			tileEntity.field_145851_c = x;
			tileEntity.field_145848_d = y;
			tileEntity.field_145849_e = z;
			tileEntities.put(position, tileEntity);
		}
		return true;
	}

	public boolean func_147468_f(int x, int y, int z) {
		return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
	}

	public void func_147475_p(int x, int y, int z) {
		tileEntities.remove(new ChunkPosition(x, y, z));
	}

	public void func_147471_g(int x, int y, int z) {
		changed.add(new ChunkPosition(x, y, z));
	}

	public List<TileEntity> getTileEntities() {
		return new ArrayList<TileEntity>(tileEntities.values());
	}

	/** The boxes that the blocks in and beside the mask give inside it. */
	public List<AxisAlignedBB> func_147461_a(AxisAlignedBB mask) {
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		for (int x = MathHelper.func_76128_c(mask.field_72340_a); x < MathHelper.func_76128_c(mask.field_72336_d + 1.0D); x++) {
			for (int y = MathHelper.func_76128_c(mask.field_72338_b) - 1; y < MathHelper.func_76128_c(mask.field_72337_e + 1.0D); y++) {
				for (int z = MathHelper.func_76128_c(mask.field_72339_c); z < MathHelper.func_76128_c(mask.field_72334_f + 1.0D); z++) {
					if (!func_147437_c(x, y, z)) {
						func_147439_a(x, y, z).func_149743_a(this, x, y, z, mask, list, null);
					}
				}
			}
		}
		return list;
	}
}
