// Stand-in for Forge (Minecraft 1.7.10), not Forge itself: only what the mod calls.
package net.minecraftforge.client.model;

public class ModelFormatException extends IllegalArgumentException {
	public ModelFormatException(String message) {
		super(message);
	}

	public ModelFormatException(String message, Throwable cause) {
		super(message, cause);
	}
}
