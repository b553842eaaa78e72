package com.solnetro.example;

import com.solnetro.Solnetro;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * The start: plays the game's part on the stand-in. Loads the mod (client dist) in a game folder,
 * starts the server, joins one player with some XP and runs each line of standard input as a
 * command by that player at permission level 2.
 */
public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        Path game = Path.of(args.length > 0 ? args[0] : "run");
        ModLoader.load(Dist.CLIENT, game, Solnetro.class);
        MinecraftServer server = new MinecraftServer(game);
        server.start();
        ServerPlayer dev = server.join("Dev");
        dev.m_6756_(500);
        System.out.println("Dev joined at XP level " + dev.f_36078_ + ". Type commands, e.g. solnetro get Dev mining");

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            CommandSourceStack source = new CommandSourceStack(server, dev, 2);
            server.runCommand(line.strip().replaceFirst("^/", ""), source);
            source.output.forEach(System.out::println);
            dev.messages.forEach(m -> System.out.println("[to Dev] " + m.getString()));
            dev.messages.clear();
        }
    }
}
