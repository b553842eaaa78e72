package com.solnetro;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod in a new game folder and starts the server, as the game does. */
public final class TestGame {
    private TestGame() {}

    /** configToml, when given, is the config file's text before the mod loads. */
    public static MinecraftServer start(Dist dist, String configToml, Class<?>... mods) throws Exception {
        Path dir = Files.createTempDirectory("solnetro");
        if (configToml != null) {
            Files.createDirectories(dir.resolve("config/solnetro"));
            Files.writeString(dir.resolve("config/solnetro/solnetro-common.toml"), configToml);
        }
        ModLoader.load(dist, dir, mods.length == 0 ? new Class<?>[] {Solnetro.class} : mods);
        MinecraftServer server = new MinecraftServer(dir);
        server.start();
        return server;
    }
}
