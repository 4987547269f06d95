// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values; arrays are copied in and out, as the game's tags copy them on the way to the client. */
public class NBTTagCompound {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public boolean func_74764_b(String key) {
		return values.containsKey(key);
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String)value : "";
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public int[] func_74759_k(String key) {
		Object value = values.get(key);
		return value instanceof int[] ? ((int[])value).clone() : new int[0];
	}

	public void func_74783_a(String key, int[] value) {
		values.put(key, value.clone());
	}
}
