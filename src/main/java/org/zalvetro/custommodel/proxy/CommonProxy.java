/*
 * Abstract base whose initialize is marked as an FML event handler; each side's proxy supplies the
 * body.
 */
package org.zalvetro.custommodel.proxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;

public abstract class CommonProxy {

        /* Side-specific initialization. */
    @Mod.EventHandler
    public abstract void initialize(FMLInitializationEvent event);

}
