package org.zalvetro.custommodel.util;

import com.google.gson.JsonElement;

import net.minecraft.util.ResourceLocation;

/**
 * Settings read from the JSON document getDirectory() + name + ".json" in a domain.
 */
public abstract class CustomData {
	private final String domain;
	private final String name;
	private JsonElement document;

	public CustomData(String domain, String name) {
		this.domain = domain;
		this.name = name;
	}

	public String getDomain() {
		return domain;
	}

	public String getName() {
		return name;
	}

	public abstract String getDirectory();

	/**
	 * Subclasses call this first. A missing or broken file gives an empty object.
	 */
	public void load() {
		this.document = JsonParserUtils.parseFile(new ResourceLocation(domain, getDirectory() + name + ".json"));
	}

	/**
	 * The document read by the last load().
	 */
	public JsonElement getDocument() {
		return document;
	}
}
