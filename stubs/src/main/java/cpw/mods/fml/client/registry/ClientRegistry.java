// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.StatCollector;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) {
		System.out.println("Key " + key.func_151463_i() + " (" + StatCollector.func_74838_a(key.func_151464_g()) + ", "
				+ StatCollector.func_74838_a(key.func_151466_e()) + ")");
	}
}
