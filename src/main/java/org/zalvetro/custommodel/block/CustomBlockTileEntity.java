/*
 * A base tile entity that records which BlockModelData it uses, stored as a string index under the
 * NBT key "mi" and resolved through BlockModelData.getData on read. The description packet carries
 * the same NBT that func_145841_b writes. When onDataPacket receives it, the entity reads it back,
 * marks itself loaded and, when the world's field_72995_K flag is set, calls func_147471_g for its
 * own position. Subclasses supply collision, parent and child layout.
 */
package org.zalvetro.custommodel.block;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public abstract class CustomBlockTileEntity extends TileEntity {
	private static final String DATA_MODEL_INDEX = "mi";

	/**
	 * Set only by onDataPacket and never reset here.
	 */
	private boolean loaded = false;

	protected BlockModelData modelData;
	/**
	 * The index is kept even when no data is registered under it, so func_145841_b still writes it
	 * back and the name survives a save.
	 */
	protected String modelDataIndex;

	public abstract boolean isCollisionBlock();

	public boolean hasValidBlockData() {
		return modelData != null;
	}

	public BlockModelData getModelData() {
		return modelData;
	}

	public String getDataModelIndex() {
		return modelDataIndex;
	}

	public abstract int getParentX();
	public abstract int getParentY();
	public abstract int getParentZ();
	public abstract int[] getChilds();

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		if (nbt.func_74764_b(DATA_MODEL_INDEX)) {
			modelDataIndex = nbt.func_74779_i(DATA_MODEL_INDEX);
			// This can be null for an unregistered index. hasValidBlockData then returns false
			// while the index is retained.
			modelData = BlockModelData.getData(modelDataIndex);
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		if (modelDataIndex != null) {
			nbt.func_74778_a(DATA_MODEL_INDEX, modelDataIndex);
		}
	}

	public Packet func_145844_m() {
		NBTTagCompound nbtTagCompound = new NBTTagCompound();
		this.func_145841_b(nbtTagCompound);
		// Carries the full NBT from func_145841_b, which onDataPacket reads back.
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, -1, nbtTagCompound);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		func_145839_a(pkt.func_148857_g());
		loaded = true;
		if (field_145850_b.field_72995_K) {
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	protected void setModelData(BlockModelData data) {
		this.modelDataIndex = data.getDataIndex();
		this.modelData = data;
	}

	public boolean isModelDataSimilar(CustomBlockTileEntity tileEntity) {
		// Returns false if either index is null. Without resolved data, the index strings are
		// compared. Otherwise the data objects must be the very same instance.
		if (tileEntity != null && this.modelDataIndex != null && tileEntity.modelDataIndex != null) {
			if (this.modelData == null) {
				return this.modelDataIndex.equals(tileEntity.modelDataIndex);
			}
			else {
				return this.modelData == tileEntity.modelData;
			}
		}
		else {
			return false;
		}
	}
}
