/*
 * Server-side proxy whose initialize does nothing, so the server runs none of the client
 * registrations.
 */
package org.zalvetro.custommodel.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

@SideOnly(Side.SERVER)
public class ServerProxy extends CommonProxy {

/* Practically the constructor. */
@Override
public void initialize(FMLInitializationEvent event) {
}

}
