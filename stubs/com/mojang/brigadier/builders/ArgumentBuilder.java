// Stand-in for brigadier's ArgumentBuilder.
package com.mojang.brigadier.builders;

import java.util.*;
import java.util.function.Predicate;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

// Builders are the tree's nodes too; literals have no type.
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final ArgumentType<?> type;
    public SuggestionProvider<S> provider;
    public Predicate<S> requirement = s -> true;
    public Command<S> command;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }
    /**
     * Children with the same name stay separate here; brigadier merges a child into an existing
     * one of that name.
     */
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
    public T requires(Predicate<S> r) { requirement = r; return (T) this; }
    public T executes(Command<S> c) { command = c; return (T) this; }
}
