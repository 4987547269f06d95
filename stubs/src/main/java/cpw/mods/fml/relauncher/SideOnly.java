// Stand-in for FML (Minecraft 1.7.10 Forge), not FML itself: only what the mod calls.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks what only one side has; the stand-in keeps every member on both sides. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
