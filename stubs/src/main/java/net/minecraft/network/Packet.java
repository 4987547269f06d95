// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.network;

public abstract class Packet {
}
