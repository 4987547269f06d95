// Stand-in for Minecraft 1.7.10 (not the game): only what the mod calls.
package net.minecraft.util;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** Translates with the en_US.lang files of the loaded mods, read on first use. */
public class StatCollector {
	private static Map<String, String> translations;

	public static synchronized String func_74838_a(String key) {
		if (translations == null) {
			translations = new HashMap<String, String>();
			for (String modId : Loader.modIds) {
				InputStream in = StatCollector.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_US.lang");
				if (in != null) {
					try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
						for (String line; (line = reader.readLine()) != null;) {
							int equals = line.indexOf('=');
							if (equals > 0 && !line.startsWith("#")) {
								translations.put(line.substring(0, equals), line.substring(equals + 1));
							}
						}
					} catch (IOException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
		String translation = translations.get(key);
		return translation == null ? key : translation;
	}
}
