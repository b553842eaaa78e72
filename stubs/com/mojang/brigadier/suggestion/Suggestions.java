// Stand-in for brigadier's Suggestions.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<String> list;

    Suggestions(List<String> list) { this.list = list; }
    /**
     * Plain strings, not brigadier's Suggestion objects.
     */
    public List<String> getList() { return list; }
}
