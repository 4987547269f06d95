// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	private final String description, category;
	private final int keyCode;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		this.category = category;
		ALL.add(this);
	}

	/** Marks every binding with this key code pressed once more. */
	public static void func_74507_a(int keyCode) {
		for (KeyBinding key : ALL) {
			if (key.keyCode == keyCode) {
				key.pressTime++;
			}
		}
	}

	/** True once for each press. */
	public boolean func_151468_f() {
		if (pressTime == 0) {
			return false;
		}
		pressTime--;
		return true;
	}

	public String func_151464_g() {
		return description;
	}

	public int func_151463_i() {
		return keyCode;
	}

	public String func_151466_e() {
		return category;
	}
}
