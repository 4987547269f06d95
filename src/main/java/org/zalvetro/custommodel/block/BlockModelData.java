/*
 * Reads a block's model settings from its JSON document and keeps each loaded entry in a static
 * map keyed "domain:name". load() precomputes the geometry for each facing: collision boxes
 * rotated about the block centre, their combined selection box, a rotated translation, and the set
 * of neighbour cells the boxes reach into. The client-only loadOthers() then resolves the model
 * file, the mesh-to-texture nodes and the effects. It reads modelName, so it must run after
 * load(). reloadModels() repeats that second step for every entry.
 */
package org.zalvetro.custommodel.block;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.zalvetro.custommodel.effect.EffectData;
import org.zalvetro.custommodel.model.Model;
import org.zalvetro.custommodel.model.ModelManager;
import org.zalvetro.custommodel.util.CustomBlockUtils;
import org.zalvetro.custommodel.util.CustomData;
import org.zalvetro.custommodel.util.JsonParserUtils;
import org.zalvetro.custommodel.util.MultiThreadWorker;

public class BlockModelData extends CustomData {
	/**
	 * Shared by every entry. Registering a domain and name that are already present replaces the
	 * earlier entry.
	 */
	private static final HashMap<String, BlockModelData> dataMap = new HashMap<String, BlockModelData>();

	public static BlockModelData registerData(String domain, String name) {
		BlockModelData data = new BlockModelData(domain, name);
		data.load();
		dataMap.put(data.getDataIndex(), data);
		return data;
	}

	public static BlockModelData getData(String dataIndex) {
		return dataMap.get(dataIndex);
	}

	public static String getDataIndex(String domain, String name) {
		return domain + ":" + name;
	}

	@SideOnly(Side.CLIENT)
	public static void reload() {
		// One iterator is shared by every work() call. Each call takes the next entry under the
		// iterator's lock, so two callers never load the same entry. The call returns false once
		// no entries remain.
		final Iterator<BlockModelData> iterator = dataMap.values().iterator();
		(new MultiThreadWorker() {

			@Override
			protected boolean work() {
				synchronized (iterator) {
					if (iterator.hasNext()) {
						iterator.next().load();
						return true;
					}
					else {
						return false;
					}
				}
			}

		}).run();
	}

	@SideOnly(Side.CLIENT)
	public static void reloadModels(IIconRegister register) {
		// Runs loadOthers on each registered entry, which needs the modelName that load() has
		// already set.
		for (BlockModelData data : dataMap.values()) {
			data.loadOthers(register);
		}
	}

	private float scale;
	private int light;
	private String modelName;
	private ModelDirection[] directions;
	@SideOnly(Side.CLIENT)
	private Model model;
	@SideOnly(Side.CLIENT)
	private IIcon textures[];
	@SideOnly(Side.CLIENT)
	private ModelNode nodes[];
	@SideOnly(Side.CLIENT)
	private EffectProps[] effects;
	@SideOnly(Side.CLIENT)
	private boolean backCullFace;

	public BlockModelData(String domain, String name) {
		super(domain, name);
	}

	public String getDataIndex() {
		return getDataIndex(getDomain(), getName());
	}

	@Override
	public String getDirectory() {
		return "models/blocks/";
	}

	@Override
	public void load() {
		super.load();
		JsonObject document = JsonParserUtils.getObjectOrEmpty(getDocument());

		// Clamped to 0..15 with a default of 1. For example, 20 becomes 15 and -3 becomes 0.
		this.light = Math.max(0, Math.min(15, JsonParserUtils.getIntegerOrDefault(document, "light", 1).intValue()));
		this.scale = JsonParserUtils.getFloatOrDefault(document, "scale", 1.0F);
		// Clamped to 1..16. A value of 0 or a missing key gives a single facing.
		int directionsCount = Math.max(1, Math.min(16, JsonParserUtils.getIntegerOrDefault(document, "directions", 1).intValue()));
		ModelDirection directions[] = new ModelDirection[directionsCount];
		// With no "model" key, the model file shares the data's own name.
		this.modelName = JsonParserUtils.getStringOrDefault(document, "model", getName());

		float defRotation = JsonParserUtils.getFloatOrDefault(document, "rotate", 0.0F);

		float translationX = 0.0F;
		float translationY = 0.0F;
		float translationZ = 0.0F;
		// Used only when the array holds exactly three numbers, otherwise it stays zero. It is
		// multiplied by scale, which was read just above.
		if (JsonParserUtils.isArray(document, "translation")) {
			JsonArray translationArray = JsonParserUtils.getArray(document, "translation");
			if (translationArray.size() == 3) {
				Float x = JsonParserUtils.getFloat(translationArray.get(0));
				Float y = JsonParserUtils.getFloat(translationArray.get(1));
				Float z = JsonParserUtils.getFloat(translationArray.get(2));
				if (x != null && y != null && z != null) {
					// X axis is mirrored
					translationX = -x * scale;
					translationY = y * scale;
					translationZ = z * scale;
				}
			}
		}

		List<CollisionBox> boxes = new ArrayList<CollisionBox>();

		// Each value is an array of six numbers: an origin x, y, z followed by sizes. Negative
		// sizes clamp to zero. For example, [0,0,0,2,1,1] at scale 0.5 gives a box from 0,0,0 to
		// 1,0.5,0.5. An entry with any non-number element is skipped.
		if (JsonParserUtils.isObject(document, "collision-boxes")) {
			for (Map.Entry<String, JsonElement> entry : JsonParserUtils.getObject(document, "collision-boxes").entrySet()) {
				JsonArray array = entry.getValue().getAsJsonArray();

				Double x1 = JsonParserUtils.getDouble(array.get(0));
				Double y1 = JsonParserUtils.getDouble(array.get(1));
				Double z1 = JsonParserUtils.getDouble(array.get(2));
				Double x2 = JsonParserUtils.getDouble(array.get(3));
				Double y2 = JsonParserUtils.getDouble(array.get(4));
				Double z2 = JsonParserUtils.getDouble(array.get(5));

				if (x1 == null || y1 == null || z1 == null || x2 == null || y2 == null || z2 == null) {
					continue;
				}

				boxes.add(new CollisionBox(x1 * scale, y1 * scale, z1 * scale,
						(x1 + Math.max(0.0D, x2)) * scale, (y1 + Math.max(0.0D, y2)) * scale, (z1 + Math.max(0.0D, z2)) * scale));
			}
		}

		CollisionBox boxesArray[] = boxes.toArray(new CollisionBox[boxes.size()]);

		// The turn between neighbouring facings. With 4 directions this is 90, so the facings get
		// yaws -90, -180, -270 and -360.
		final float rotate = 360.0F / directions.length;
		for (int i = 0; i < directions.length; i++) {
			directions[i] = getModelDirection(-(float)i * rotate - 90.0F, defRotation, boxesArray, translationX, translationY, translationZ);
		}

		this.directions = directions;
	}

	/**
	 * Rotates each box's four XZ corners by yaw + 90 - defRotation. For facing 0 that angle is
	 * just -defRotation. It then takes the axis-aligned hull of the rotated corners, adds the
	 * rotated translation, rounds, and shifts by 0.5 so the boxes sit in block-local coordinates.
	 */
	private static ModelDirection getModelDirection(float yaw, float defRotation, CollisionBox[] originalBoxes, float translationX, float translationY, float translationZ) {
		CollisionBox boxes[] = new CollisionBox[originalBoxes.length];
		// Holds the four XZ corner pairs and is reused for every box.
		double corners[] = new double[8];

		float angle = (float)Math.toRadians(yaw + 90.0F - defRotation);
		float cos = MathHelper.func_76134_b(angle);
		float sin = MathHelper.func_76126_a(angle);
		// The translation is rotated separately, in getModelTranslation, using yaw alone.
		ModelTranslation translation = getModelTranslation(yaw, translationX, translationY, translationZ);

		// The minima start at MAX_VALUE and the maxima at -MAX_VALUE, so the first box sets them.
		// These values are used only when at least one box exists.
		double sbx1=Double.MAX_VALUE,sby1=Double.MAX_VALUE,sbz1=Double.MAX_VALUE;
		double sbx2=-Double.MAX_VALUE,sby2=-Double.MAX_VALUE,sbz2=-Double.MAX_VALUE;

		// Packed offsets of the neighbouring cells that any box overlaps.
		HashSet<Integer> blocksXYZ = new HashSet<Integer>();

		for (int i = 0; i < boxes.length; i++) {
			CollisionBox box = originalBoxes[i];
			// Y coordinates doesn't change
			corners[0] = box.minX*cos+box.minZ*sin;
			corners[1] = box.minZ*cos-box.minX*sin;
			corners[2] = box.maxX*cos+box.minZ*sin;
			corners[3] = box.minZ*cos-box.maxX*sin;
			corners[4] = box.minX*cos+box.maxZ*sin;
			corners[5] = box.maxZ*cos-box.minX*sin;
			corners[6] = box.maxX*cos+box.maxZ*sin;
			corners[7] = box.maxZ*cos-box.maxX*sin;

			double x1, x2, z1, z2;
			// Seeds the hull with corner 0, so the loop below compares only corners 1 to 3.
			x1 = x2 = corners[0];
			z1 = z2 = corners[1];

			for (int j = 1; j < 4; j++) {
				if (corners[j * 2/* X Coords were: 0,2,4,6 */] < x1) {
					x1 = corners[j * 2];
				}
				if (corners[j * 2/* X Coords were: 0,2,4,6 */] > x2) {
					x2 = corners[j * 2];
				}

				if (corners[j * 2 + 1/* Z Coords were: 1,3,5,7 */] < z1) {
					z1 = corners[j * 2 + 1];
				}
				if (corners[j * 2 + 1/* Z Coords were: 1,3,5,7 */] > z2) {
					z2 = corners[j * 2 + 1];
				}
			}

			// Rounding to hundredths absorbs sine and cosine error, in the box and in the rotated
			// translation, so 0.99999994 becomes 1.0 and an edge lying on a block border does not
			// spill into the next block.
			box = new CollisionBox(
					roundValue(x1 + translation.x) + 0.5D, box.minY + translation.y, roundValue(z1 + translation.z) + 0.5D,
					roundValue(x2 + translation.x) + 0.5D, box.maxY + translation.y, roundValue(z2 + translation.z) + 0.5D
			);
			// The stored box is relative to the block's corner. For example, an unrotated box from
			// -0.5 to 0.5 becomes 0 to 1.
			boxes[i] = box;

			// The max side treats an exact integer as exclusive: 2.0 gives 1 and 1.5 gives 1. On
			// the min side, -0.5 gives -1, -1.0 gives -1 and 0.5 gives 0.
			int bx1 = roundMinBlockPos(box.minX);
			int by1 = roundMinBlockPos(box.minY);
			int bz1 = roundMinBlockPos(box.minZ);
			int bx2 = roundMaxBlockPos(box.maxX);
			int by2 = roundMaxBlockPos(box.maxY);
			int bz2 = roundMaxBlockPos(box.maxZ);

			// Visits every cell a box touches, even partly. For example, a box spanning x 0 to 2
			// covers cells 0 and 1.
			for (int x = bx1; x <= bx2; x++) {
				for (int y = by1; y <= by2; y++) {
					for (int z = bz1; z <= bz2; z++) {
						// The block's own cell is left out, so the set holds only neighbours.
						if(x != 0 || y != 0 || z != 0) {
							blocksXYZ.add(CustomBlockUtils.getOffsetXYZ(x, y, z));
						}
					}
				}
			}

			// Grows the union of all boxes, which becomes the selection box.
			if(box.minX < sbx1) {
				sbx1 = box.minX;
			}
			if(box.minY < sby1) {
				sby1 = box.minY;
			}
			if(box.minZ < sbz1) {
				sbz1 = box.minZ;
			}
			if(box.maxX > sbx2) {
				sbx2 = box.maxX;
			}
			if(box.maxY > sby2) {
				sby2 = box.maxY;
			}
			if(box.maxZ > sbz2) {
				sbz2 = box.maxZ;
			}
		}

		// The stored yaw already has defRotation subtracted. With no boxes, the selection box is
		// the unit cube, and the box array and offset set are empty.
		return new ModelDirection(yaw - defRotation, translation,
				originalBoxes.length == 0 ?
				new CollisionBox(0, 0, 0,1.0D, 1.0D, 1.0D)
				: new CollisionBox(sbx1, sby1, sbz1, sbx2, sby2, sbz2),
				boxes, blocksXYZ);
	}

	/**
	 * Uses the same rotation form as the box corners. At yaw -90, cos is about 0 and sin about -1,
	 * so (x, z) becomes roughly (-z, x).
	 */
	private static ModelTranslation getModelTranslation(float yaw, float translateX, float translateY, float translateZ) {
		float angle = (float)Math.toRadians(yaw);
		float cos = MathHelper.func_76134_b(angle);
		float sin = MathHelper.func_76126_a(angle);

		return new ModelTranslation(translateX*cos+translateZ*sin,translateY,translateZ*cos-translateX*sin);
	}

	private static double roundValue(double value) {
		// For example, 0.124 gives 0.12, and 0.125 gives 12.5, which rounds to 13 and so to 0.13.
		return Math.round(value * 100D) / 100D;
	}

	private static int roundMinBlockPos(double pos) {
		return MathHelper.func_76128_c(pos);
	}

	private static int roundMaxBlockPos(double pos) {
		int p = (int)pos;
		// The cast truncates toward zero, so for negative values the p-1 branch also gives the
		// lower cell. For example, -0.5 truncates to 0, is not greater than 0, and gives -1.
		return pos > p ? p : p-1;
	}

	@SideOnly(Side.CLIENT)
	public IIcon registerIcon(IIconRegister register) {
		// Gives null when "icon" is missing or empty. Otherwise the name is registered with the
		// data's domain prefixed.
		String iconName = JsonParserUtils.getString(JsonParserUtils.getObjectOrEmpty(getDocument()), "icon");
		return iconName != null && !iconName.isEmpty() ? register.func_94245_a(getDomain() + ":" + iconName)
				: null;
	}

	@SideOnly(Side.CLIENT)
	protected void loadOthers(IIconRegister register) {
		JsonObject document = JsonParserUtils.getObjectOrEmpty(getDocument());

		this.backCullFace = JsonParserUtils.getBooleanOrDefault(document, "back-cullface", false);
		// Loads from the data's own domain at "models/blocks/" + modelName + ".swm".
		this.model = ModelManager.load(
				new ResourceLocation(getDomain(), getDirectory() + modelName + ".swm"));

		List<ModelNode> modelNodesList = new ArrayList<ModelNode>();
		List<String> textureNameList = new ArrayList<String>();
		if(JsonParserUtils.isObject(document, "textures")) {
			// Each primitive entry maps a mesh name, matched to the first mesh without regard to
			// case, to a texture name. Keys that match no mesh are dropped. Texture names are
			// deduplicated: if meshes a and b both name "stone", one icon is registered and both
			// nodes get icon index 0.
			for(Map.Entry<String, JsonElement> set : JsonParserUtils.getObject(document, "textures").entrySet()) {
				if(set.getValue().isJsonPrimitive()) {
					String meshName = set.getKey();
					int meshIndex = -1;
					for(int i=0; i < model.getSize(); i++) {
						if(model.getMesh(i).getName().equalsIgnoreCase(meshName)) {
							meshIndex = i;
							break;
						}
					}
					if(meshIndex != -1) {
						String textureName = set.getValue().getAsString();
						int textureIndex = textureNameList.indexOf(textureName);
						if(textureIndex == -1) {
							textureNameList.add(textureName);
							textureIndex = textureNameList.size()-1;
						}
						modelNodesList.add(new ModelNode(meshIndex, textureIndex));
					}
				}
			}
		}

		// Icons are registered in order of first appearance, so each node's index lines up with
		// this array.
		this.textures = new IIcon[textureNameList.size()];
		for(int i=0; i < textures.length; i++) {
			this.textures[i] = register.func_94245_a(getDomain() + ":" + textureNameList.get(i));
		}
		this.nodes = modelNodesList.toArray(new ModelNode[modelNodesList.size()]);

		List<EffectProps> effectPropsList = new ArrayList<EffectProps>();
		// Keeps only object entries whose non-empty name resolves to non-empty EffectData. The
		// position is read only as an array of exactly three. Otherwise all three coordinates are
		// 0, and a single unreadable component becomes 0 on its own.
		if(JsonParserUtils.isArray(document, "effects")) {
			for(JsonElement element : JsonParserUtils.getArray(document, "effects")) {
				if(element.isJsonObject()) {
					JsonObject object = element.getAsJsonObject();
					String name = JsonParserUtils.getString(object, "name");
					if(name != null && !name.isEmpty()) {
						EffectData data = EffectData.getData(name);
						if(data != null && !data.isEmpty()) {
							// Floored at 0.001, so 0 or -2 becomes 0.001.
							float scale = Math.max(0.001F, JsonParserUtils.getFloatOrDefault(object, "scale", 1.0F));
							float x;
							float y;
							float z;
							JsonArray posArray = JsonParserUtils.getArray(object, "position");
							if(posArray != null && posArray.size() == 3) {
								x = JsonParserUtils.getFloatOrDefault(posArray.get(0), 0.0F);
								y = JsonParserUtils.getFloatOrDefault(posArray.get(1), 0.0F);
								z = JsonParserUtils.getFloatOrDefault(posArray.get(2), 0.0F);
							}
							else {
								x = 0.0F;
								y = 0.0F;
								z = 0.0F;
							}
							effectPropsList.add(new EffectProps(data, scale, x, y, z));
						}
					}
				}
			}
		}
		this.effects = effectPropsList.toArray(new EffectProps[effectPropsList.size()]);
	}

	public float getScale() {
		return this.scale;
	}

	public int getDirections() {
		return this.directions.length;
	}

	public int getLight() {
		return this.light;
	}

	/**
	 * The index must not be negative, because Java's % keeps the sign and the array lookup would
	 * then fail.
	 */
	public ModelDirection getDirection(int index) {
		// The index wraps by the count. With 4 directions, index 5 gives 5 % 4 = 1.
		return this.directions[index % this.directions.length];
	}

	@SideOnly(Side.CLIENT)
	public Model getModel() {
		return this.model;
	}

	@SideOnly(Side.CLIENT)
	public IIcon[] getTextures() {
		return this.textures;
	}

	@SideOnly(Side.CLIENT)
	public ModelNode[] getNodes() {
		return this.nodes;
	}

	@SideOnly(Side.CLIENT)
	public EffectProps[] getEffects() {
		return this.effects;
	}

	@SideOnly(Side.CLIENT)
	public boolean hasEffects() {
		// Valid only after loadOthers has filled effects.
		return this.effects.length > 0;
	}

	@SideOnly(Side.CLIENT)
	public boolean isBackCullFace() {
		return this.backCullFace;
	}

	@SideOnly(Side.CLIENT)
	public static class ModelNode {
		/**
		 * meshIndex points into the model's meshes, and iconIndex points into the textures array.
		 */
		public final int meshIndex, iconIndex;
		public ModelNode(int meshIndex, int iconIndex) {
			this.meshIndex = meshIndex;
			this.iconIndex = iconIndex;
		}
	}

	public static class ModelTranslation {
		public final float x,y,z;
		public ModelTranslation(float x, float y, float z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	public static class ModelDirection {
		public final float yaw;
		/**
		 * These are in block-local coordinates, already rotated and offset by 0.5.
		 */
		public final CollisionBox collisionBoxes[];
		public final CollisionBox selectionBox;
		/**
		 * Packed by CustomBlockUtils.getOffsetXYZ, and never includes the 0,0,0 offset.
		 */
		public final HashSet<Integer> blocksXYZ;
		public final ModelTranslation translation;

		public ModelDirection(float yaw, ModelTranslation translation, CollisionBox selectionBox, CollisionBox collisionBoxes[], HashSet<Integer> blocksXYZ) {
			this.yaw = yaw;
			this.translation = translation;
			this.selectionBox = selectionBox;
			this.collisionBoxes = collisionBoxes;
			this.blocksXYZ = blocksXYZ;
		}
	}

	public static class CollisionBox {
		public final double minX, minY, minZ;
		public final double maxX, maxY, maxZ;
		public CollisionBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
			this.minX = minX;
			this.minY = minY;
			this.minZ = minZ;
			this.maxX = maxX;
			this.maxY = maxY;
			this.maxZ = maxZ;
		}

		/**
		 * Shifts the block-local box by the given world position.
		 */
		public AxisAlignedBB getAxisAlignedBB(double x, double y, double z) {
			return AxisAlignedBB.func_72330_a(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
		}
	}

	@SideOnly(Side.CLIENT)
	public static class EffectProps {
		public final EffectData data;
		public final float scale;
		/**
		 * The position is kept as read from JSON and is not multiplied by the model's scale.
		 */
		public final float x,y,z;
		public EffectProps(EffectData data, float scale, float x, float y, float z) {
			this.data = data;
			this.scale = scale;
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}
}
