// Stand-in for brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> list = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) { remaining = input.substring(start); }
    public String getRemaining() { return remaining; }

    // Keeps text if it starts with the remaining part, any case.
    public SuggestionsBuilder suggest(String text) {
        if (text.regionMatches(true, 0, remaining, 0, remaining.length())) list.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(list)); }
}
