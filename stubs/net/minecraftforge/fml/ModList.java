// Stand-in for FML's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /** Filled by the loader: minecraft, forge and the loaded mods. */
    public final Set<String> ids = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return ids.contains(modId); }
}
