/*
 * Opens a resource on the client by resolving the location through the running game client's
 * resource manager and returning the found resource's stream; lookup failures propagate as
 * IOException.
 */
package org.zalvetro.custommodel.resource;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class ClientResourceManager extends ResourceManager
{
    @Override
    public InputStream getResourceAsStream(ResourceLocation location) throws IOException
    {
        return Minecraft.func_71410_x().func_110442_L().func_110536_a(location).func_110527_b();
    }
}
