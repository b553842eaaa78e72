// Stand-in for Minecraft's EntityArgument: one player, by name.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    @Override public String parse(StringReader reader) { return reader.readUnquotedString(); }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
        String wanted = ctx.getArgument(name, String.class);
        for (ServerPlayer p : ctx.getSource().m_81377_().level.m_6907_()) if (p.m_36316_().getName().equals(wanted)) return p;
        throw new CommandSyntaxException("No player was found");
    }
}
