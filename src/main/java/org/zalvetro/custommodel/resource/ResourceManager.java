/*
 * Gives a side-independent way to open mod resources as streams. FML's SidedProxy fills the static
 * instance with the client or server subclass, named by class, when the mod loads.
 */
package org.zalvetro.custommodel.resource;

import cpw.mods.fml.common.SidedProxy;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public abstract class ResourceManager
{
    @SidedProxy(clientSide = "org.zalvetro.custommodel.resource.ClientResourceManager", serverSide = "org.zalvetro.custommodel.resource.ServerResourceManager")
    public static ResourceManager instance;

    public abstract InputStream getResourceAsStream(ResourceLocation location) throws IOException;
}
