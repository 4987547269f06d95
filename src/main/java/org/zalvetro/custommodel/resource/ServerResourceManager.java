/*
 * Opens a resource on the dedicated server by reading it straight from the class loader under the
 * assets folder.
 */
package org.zalvetro.custommodel.resource;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

@SideOnly(Side.SERVER)
public class ServerResourceManager extends ResourceManager
{
    @Override
    public InputStream getResourceAsStream(ResourceLocation location) throws IOException
    {
        // For example, domain modid with path models/a.obj opens assets/modid/models/a.obj; the
        // class loader returns null rather than throwing when no such resource exists.
        return getClass().getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
    }
}
