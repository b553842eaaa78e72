/*
 * Builds the single "solnetro:main" channel at protocol version "1", which is accepted only when
 * the other side reports the same string. It registers the level-up request from client to server
 * and the skill sync from server to client.
 */
package com.solnetro.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Registers the Solnetro network channel and its packets. */
public final class Network {
    private static final String V = "1";

    public static final SimpleChannel CH = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("solnetro", "main"),
            () -> V, V::equals, V::equals);

    /**
     * Each registration takes the next id, so message ids follow the order of calls in init.
     */
    private static int id = 0;

    public static void init() {
        CH.registerMessage(id++, LevelUpPacket.class, LevelUpPacket::encode, LevelUpPacket::decode,
                LevelUpPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CH.registerMessage(id++, SkillSyncPacket.class, SkillSyncPacket::encode, SkillSyncPacket::decode,
                SkillSyncPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
