// Stand-in for Forge's NetworkRegistry, written for this build.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel ch = new SimpleChannel(name, version, clientAccepts, serverAccepts);
        CHANNELS.add(ch);
        return ch;
    }

    /** The handshake: each side's channel must accept the other side's version. */
    public static boolean accepts(String clientVersion, String serverVersion, SimpleChannel ch) {
        return ch.clientAccepts.test(serverVersion) && ch.serverAccepts.test(clientVersion);
    }
}
