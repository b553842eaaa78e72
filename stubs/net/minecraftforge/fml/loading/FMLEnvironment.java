// Stand-in for FML's FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by the loader. */
    public static Dist dist = Dist.CLIENT;
}
