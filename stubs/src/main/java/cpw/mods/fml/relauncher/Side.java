// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER;
}
