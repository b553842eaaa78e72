// Stand-in for brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
    public static int getInteger(CommandContext<?> ctx, String name) { return ctx.getArgument(name, Integer.class); }

    public Integer parse(StringReader r) throws CommandSyntaxException {
        int n;
        // Any bad word gives "Expected integer"; brigadier says "Invalid integer" for bad text
        // that is not empty.
        try { n = Integer.parseInt(r.readUnquotedString()); }
        catch (NumberFormatException e) { throw new CommandSyntaxException("Expected integer"); }
        if (n < min || n > max) throw new CommandSyntaxException("Integer must not be "
                + (n < min ? "less than " + min : "more than " + max) + ", found " + n);
        return n;
    }
}
