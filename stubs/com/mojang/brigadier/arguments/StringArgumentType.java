// Stand-in for brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> ctx, String name) { return ctx.getArgument(name, String.class); }
    public String parse(StringReader r) { return r.readUnquotedString(); }
}
