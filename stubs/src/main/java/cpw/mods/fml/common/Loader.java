// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLStateEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * Loads the mods as FML does: finds every @Mod class on the class path, constructs each, fills the
 * static @SidedProxy fields of the classes beside it (in the same class path entry) for the running
 * side, then calls the @Mod.EventHandler methods, each phase for all mods before the next.
 */
public class Loader {
	private static final String MOD = "Lcpw/mods/fml/common/Mod;";
	private static final String SIDED_PROXY = "Lcpw/mods/fml/common/SidedProxy;";

	/** The ids of the loaded mods, in load order. */
	public static final List<String> modIds = new ArrayList<String>();

	public static void load(Side side) throws Exception {
		List<Object> mods = new ArrayList<Object>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			List<String> modClasses = new ArrayList<String>(), proxyHolders = new ArrayList<String>();
			scan(new File(entry), modClasses, proxyHolders);
			for (String name : modClasses) {
				Class<?> modClass = Class.forName(name);
				if (modClass.isAnnotationPresent(Mod.class)) {
					mods.add(modClass.newInstance());
					modIds.add(modClass.getAnnotation(Mod.class).modid());
					System.out.println("Mod " + modIds.get(modIds.size() - 1) + ": " + name);
				}
			}
			if (!modClasses.isEmpty()) {
				for (String name : proxyHolders) {
					injectProxies(Class.forName(name), side);
				}
			}
		}
		for (FMLStateEvent event : new FMLStateEvent[] { new FMLPreInitializationEvent(side), new FMLInitializationEvent(side) }) {
			for (Object mod : mods) {
				for (Method method : mod.getClass().getMethods()) {
					if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
						method.invoke(mod, event);
					}
				}
			}
		}
	}

	private static void injectProxies(Class<?> holder, Side side) throws Exception {
		for (Field field : holder.getDeclaredFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (proxy != null) {
				String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
				field.set(null, Class.forName(name).newInstance());
				System.out.println("Proxy " + holder.getSimpleName() + "." + field.getName() + " = " + name);
			}
		}
	}

	private static void scan(File entry, List<String> modClasses, List<String> proxyHolders) throws IOException {
		if (entry.isDirectory()) {
			List<Path> files = new ArrayList<Path>();
			try (Stream<Path> walk = Files.walk(entry.toPath())) {
				walk.filter(p -> p.toString().endsWith(".class")).forEach(files::add);
			}
			for (Path file : files) {
				String name = entry.toPath().relativize(file).toString().replace(File.separatorChar, '/');
				sort(name, Files.readAllBytes(file), modClasses, proxyHolders);
			}
		} else if (entry.getName().endsWith(".jar") && entry.isFile()) {
			try (JarFile jar = new JarFile(entry)) {
				for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
					JarEntry jarEntry = e.nextElement();
					if (jarEntry.getName().endsWith(".class")) {
						sort(jarEntry.getName(), read(jar.getInputStream(jarEntry)), modClasses, proxyHolders);
					}
				}
			}
		}
	}

	private static void sort(String path, byte[] bytes, List<String> modClasses, List<String> proxyHolders) {
		// FML finds annotations by parsing class files, while this stub only searches the bytes
		// for the descriptor text. It reads them as ISO-8859-1 so each byte is one char. As a
		// result, any class whose constants hold that text also matches: Loader itself does
		// through MOD and SIDED_PROXY, is then dropped as a mod by the isAnnotationPresent check,
		// and has no annotated field to set as a proxy holder.
		String text = new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
		String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
		if (text.contains(MOD)) {
			modClasses.add(name);
		}
		if (text.contains(SIDED_PROXY)) {
			proxyHolders.add(name);
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
