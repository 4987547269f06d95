/*
 * Loads particle effect definitions from JSON documents in the directory reported as
 * "models/effects/" and keeps them in a static map by name. load reads a top-level array of
 * objects, turns each one naming a "particle" into a ParticleProps, and silently drops the rest.
 * Every numeric field accepts either one number or a two-number [min, max] array, clamped to its
 * allowed range, with a default when missing or malformed. CustomModelTileEntity rolls these
 * values each time it spawns particles.
 */
package org.zalvetro.custommodel.effect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.zalvetro.custommodel.util.CustomData;
import org.zalvetro.custommodel.util.FloatRandomValue;
import org.zalvetro.custommodel.util.IntegerRandomValue;
import org.zalvetro.custommodel.util.JsonParserUtils;
import org.zalvetro.custommodel.util.StringRandomValue;

@SideOnly(Side.CLIENT)
public class EffectData extends CustomData {

	/**
	 * Keyed by getName(): registering a second definition under the same name replaces the first,
	 * and reload re-reads each stored entry in place.
	 */
	private static final HashMap<String, EffectData> dataMap = new HashMap<String, EffectData>();

	public static EffectData registerData(String modID, String name) {
		EffectData data = new EffectData(modID, name);
		data.load();
		dataMap.put(data.getName(), data);
		return data;
	}

	public static EffectData getData(String name) {
		return dataMap.get(name);
	}

	public static void reload() {
		for (EffectData data : dataMap.values()) {
			data.load();
		}
	}

	public EffectData(String modID, String name) {
		super(modID, name);
	}

	@Override
	public String getDirectory() {
		return "models/effects/";
	}

	@Override
	public void load() {
		// getDocument is read only after super.load() has run; a missing or non-array document
		// leaves particles as an empty array rather than null, so isEmpty and the spawn loop see
		// zero entries.
		super.load();

		JsonElement document = getDocument();
		List<ParticleProps> particles = new ArrayList<ParticleProps>();
		if (document != null && document.isJsonArray()) {
			for (JsonElement element : document.getAsJsonArray()) {
				if (element.isJsonObject()) {
					ParticleProps props = loadParticleProps(element.getAsJsonObject());
					if (props != null) {
						particles.add(props);
					}
				}
			}
		}
		this.particles = particles.toArray(new ParticleProps[particles.size()]);
	}

	/**
	 * Null until load runs; registerData loads before storing, so every entry returned by getData
	 * has it set.
	 */
	private ParticleProps[] particles;

	public ParticleProps[] getParticles() {
		return particles;
	}

	public boolean isEmpty() {
		return particles.length == 0;
	}

	private static final FloatRandomValue ZERO_FLOAT = new FloatRandomValue.DefaultFloatValue(0.0F);

	private static ParticleProps loadParticleProps(JsonObject document) {
		StringRandomValue name = readStringRandomValue(document, "particle");

		if (name != null) {
			// Fresh arrays per call, so the slots readTripleRandomFloat overwrites belong to this
			// particle only; axes it does not set stay at the shared zero value.
			FloatRandomValue[] position = new FloatRandomValue[] { ZERO_FLOAT, ZERO_FLOAT, ZERO_FLOAT };
			readTripleRandomFloat(document, "position", position);
			boolean mutable = false;
			FloatRandomValue[] data = new FloatRandomValue[] { ZERO_FLOAT, ZERO_FLOAT, ZERO_FLOAT };
			// A valid "color" wins and leaves mutable false; "vector" is tried only without one
			// and is the only way mutable becomes true, which makes the tile scale and rotate
			// those three values.
			if (!readTripleRandomFloat(document, "color", data)) {
				mutable |= readTripleRandomFloat(document, "vector", data);
			}

			// Defaults are chance 1, amount 1 (clamped to at least 1), size 1, duration 1 (clamped
			// to at least 0.1) and speed 1.
			return new ParticleProps(name, readFloatRandomValueOrDefault(document, "chance", 1f), readIntegerRandomValueOrDefault(document, "amount", 1, Integer.MAX_VALUE, 1), readFloatRandomValueOrDefault(document, "size", 1f), readFloatRandomValueOrDefault(document, "duration", 0.1F, Float.MAX_VALUE, 1f), readFloatRandomValueOrDefault(document, "speed", 1f), position, data, mutable);
		}

		return null;
	}

	private static IntegerRandomValue readIntegerRandomValueOrDefault(JsonObject document, String path, Integer def) {
		return readIntegerRandomValueOrDefault(document, path, Integer.MIN_VALUE, Integer.MAX_VALUE, def);
	}

	private static IntegerRandomValue readIntegerRandomValueOrDefault(JsonObject document, String path, Integer MIN, Integer MAX, Integer def) {
		if (JsonParserUtils.containsElement(document, path)) {
			JsonElement element = document.get(path);

			IntegerRandomValue value = readIntegerRandomValue(element, MIN, MAX);
			if (value != null) {
				return value;
			}
		}
		return new IntegerRandomValue.DefaultIntegerValue(def);
	}

	private static IntegerRandomValue readIntegerRandomValue(JsonElement element, Integer MIN, Integer MAX) {
		if (element != null) {
			Integer value = JsonParserUtils.getInteger(element);
			if (value != null) {
				// A bare number gives a fixed value; a two-number array gives a range with each
				// end clamped on its own and no check that min is below max. With MIN 1, amount
				// [0, 5] becomes the range 1 to 5 and -3 becomes a fixed 1, while anything else
				// returns null so the caller falls back to its default.
				return new IntegerRandomValue.DefaultIntegerValue(getValueInRange(value, MIN, MAX));
			} else if (element.isJsonArray()) {
				JsonArray array = element.getAsJsonArray();
				if (array.size() == 2) {
					Integer min = JsonParserUtils.getInteger(array.get(0)), max = JsonParserUtils.getInteger(array.get(1));
					if (min != null && max != null) {
						return new IntegerRandomValue.IntegerRandomValueInRange(getValueInRange(min, MIN, MAX), getValueInRange(max, MIN, MAX));
					}
				}
			}
		}
		return null;
	}

	private static StringRandomValue readStringRandomValue(JsonObject document, String path) {
		String value = JsonParserUtils.getString(document, path);
		if (value != null) {
			return new StringRandomValue.DefaultStringValue(value);
		} else {
			JsonArray array = JsonParserUtils.getArray(document, path);
			if (array != null) {
				List<String> stringList = new ArrayList<String>();
				// Non-string elements are skipped; if none remain the result is null and the whole
				// particle entry is dropped.
				for (JsonElement element : array) {
					if (JsonParserUtils.isString(element)) {
						stringList.add(element.getAsString());
					}
				}
				if (!stringList.isEmpty()) {
					return new StringRandomValue.StringRandomValueFromArray(stringList.toArray(new String[stringList.size()]));
				}
			}
		}
		return null;
	}

	/**
	 * Writes into data only when the array has exactly three parsable entries, so one bad axis
	 * leaves all three slots untouched; the return value tells the caller whether anything was
	 * read.
	 */
	private static boolean readTripleRandomFloat(JsonObject document, String dataPath, FloatRandomValue[] data) {
		JsonArray array = JsonParserUtils.getArray(document, dataPath);
		if (array != null && array.size() == 3) {
			FloatRandomValue
					value0 = readFloatRandomValue(array.get(0), -Float.MAX_VALUE, Float.MAX_VALUE),
					value1 = readFloatRandomValue(array.get(1), -Float.MAX_VALUE, Float.MAX_VALUE),
					value2 = readFloatRandomValue(array.get(2), -Float.MAX_VALUE, Float.MAX_VALUE);
			if (value0 != null && value1 != null && value2 != null) {
				data[0] = value0;
				data[1] = value1;
				data[2] = value2;
				return true;
			}
		}

		return false;
	}

	private static FloatRandomValue readFloatRandomValueOrDefault(JsonObject document, String path, Float def) {
		return readFloatRandomValueOrDefault(document, path, -Float.MAX_VALUE, Float.MAX_VALUE, def);
	}

	private static FloatRandomValue readFloatRandomValueOrDefault(JsonObject document, String path, Float MIN, Float MAX, Float def) {
		if (JsonParserUtils.containsElement(document, path)) {
			FloatRandomValue value = readFloatRandomValue(document.get(path), MIN, MAX);
			if (value != null) {
				return value;
			}
		}
		return new FloatRandomValue.DefaultFloatValue(def);
	}

	private static FloatRandomValue readFloatRandomValue(JsonElement element, Float MIN, Float MAX) {
		if (element != null) {
			Float value = JsonParserUtils.getFloat(element);
			if (value != null) {
				return new FloatRandomValue.DefaultFloatValue(getValueInRange(value, MIN, MAX));
			} else if (element.isJsonArray()) {
				JsonArray array = element.getAsJsonArray();
				if (array.size() == 2) {
					Float min = JsonParserUtils.getFloat(array.get(0)), max = JsonParserUtils.getFloat(array.get(1));
					if (min != null && max != null) {
						return new FloatRandomValue.FloatRandomValueInRange(getValueInRange(min, MIN, MAX), getValueInRange(max, MIN, MAX));
					}
				}
			}
		}
		return null;
	}

	/**
	 * Clamps value into [min, max]: a duration of 0.05 with min 0.1 becomes 0.1.
	 */
	private static Integer getValueInRange(Integer value, Integer min, Integer max) {
		return Math.max(min, Math.min(max, value));
	}

	private static Float getValueInRange(Float value, Float min, Float max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Final references to the parsed settings of one particle entry; position and data each hold
	 * three values in x, y, z order, and data is a color or, when mutable, a direction vector.
	 */
	public static class ParticleProps {

		public final StringRandomValue name;
		public final FloatRandomValue chance, size, duration, speed;
		public final IntegerRandomValue amount;
		public final FloatRandomValue[] position, data;
		public final boolean mutable;

		public ParticleProps(StringRandomValue name, FloatRandomValue chance, IntegerRandomValue amount, FloatRandomValue size, FloatRandomValue duration, FloatRandomValue speed, FloatRandomValue[] position, FloatRandomValue[] data, boolean mutable) {
			this.name = name;
			this.chance = chance;
			this.amount = amount;
			this.size = size;
			this.duration = duration;
			this.speed = speed;
			this.position = position;
			this.data = data;
			this.mutable = mutable;
		}
	}

}
