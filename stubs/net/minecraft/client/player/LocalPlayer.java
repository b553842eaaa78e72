// Stand-in for Minecraft's LocalPlayer (the client's player).
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** The server's player this client speaks for. */
    public ServerPlayer server;

    public LocalPlayer(GameProfile profile, ServerPlayer server) {
        super(new Level(true), profile);
        this.server = server;
    }
}
