// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.mojang.brigadier.builders.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Returns nothing here, while brigadier's register returns the built literal node.
     */
    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    /**
     * Splits the input on single spaces, so no argument can hold a space; brigadier parses the
     * whole string with one reader and allows quoted strings.
     */
    public int execute(String in, S src) throws CommandSyntaxException {
        var args = new HashMap<String, Object>();
        var c = walk(in, 0, src, args).command;
        if (c == null) throw new CommandSyntaxException("Unknown or incomplete command at position " + in.length());
        return c.run(new CommandContext<>(src, args));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String in, S src) {
        int start = in.lastIndexOf(' ') + 1;
        var b = new SuggestionsBuilder(in, start);
        var args = new HashMap<String, Object>();
        try {
            for (var c : walk(in, 1, src, args).children)
                if (!c.requirement.test(src)) continue;
                else if (c.type == null) b.suggest(c.name);
                else if (c.provider != null) c.provider.getSuggestions(new CommandContext<>(src, args),
                        new SuggestionsBuilder(in, start)).join().getList().forEach(b::suggest);
            return b.buildFuture();
        } catch (CommandSyntaxException e) {
            return new SuggestionsBuilder(in, start).buildFuture();
        }
    }

    // Takes all words but the last `drop`; literals win over arguments.
    private ArgumentBuilder<S, ?> walk(String in, int drop, S src, Map<String, Object> args) throws CommandSyntaxException {
        var w = in.split(" ", -1);
        ArgumentBuilder<S, ?> node = root;
        for (int i = 0; i < w.length - drop; i++) {
            ArgumentBuilder<S, ?> next = null;
            var err = new CommandSyntaxException("Unknown or incomplete command at '" + w[i] + "'");
            for (var c : node.children)
                if (next == null && c.requirement.test(src) && c.type == null && c.name.equals(w[i])) next = c;
            for (var c : node.children)
                if (next == null && c.requirement.test(src) && c.type != null)
                    try { args.put(c.name, c.type.parse(new StringReader(w[i]))); next = c; }
                    catch (CommandSyntaxException e) { err = e; }
            if (next == null) throw err;
            node = next;
        }
        return node;
    }
}
