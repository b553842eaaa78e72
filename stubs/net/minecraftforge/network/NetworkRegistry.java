// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel ch = new SimpleChannel(name, version, clientAccepts, serverAccepts);
        // Duplicate names are simply added here, where Forge rejects a channel name already
        // registered.
        CHANNELS.add(ch);
        return ch;
    }

    /** The handshake: each side's channel must accept the other side's version. */
    public static boolean accepts(String clientVersion, String serverVersion, SimpleChannel ch) {
        return ch.clientAccepts.test(serverVersion) && ch.serverAccepts.test(clientVersion);
    }
}
