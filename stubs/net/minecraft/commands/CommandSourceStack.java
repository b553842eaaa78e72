// Stand-in for Minecraft's CommandSourceStack: who runs a command, and what it was told.
package net.minecraft.commands;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    public final ServerPlayer player;
    private final int permission;
    /** Every reply, successes and failures ("Error: ..."), in order. */
    public final List<String> output = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permission) {
        this.server = server; this.player = player; this.permission = permission;
    }

    public MinecraftServer m_81377_() { return server; }
    public boolean m_6761_(int level) { return permission >= level; }
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.add(message.get().getString()); }
    public void m_81352_(Component message) { output.add("Error: " + message.getString()); }
}
