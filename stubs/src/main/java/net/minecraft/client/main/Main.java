// Stand-in for Minecraft 1.7.10 (not the game): the client's start.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

public class Main {
	public static void main(String[] args) throws Exception {
		MinecraftServer.readActions(Minecraft.start()::act);
	}
}
