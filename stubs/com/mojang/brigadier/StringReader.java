// Stand-in for brigadier's StringReader.
package com.mojang.brigadier;

public class StringReader {
    private final String s;
    private int i;

    public StringReader(String s) { this.s = s; }
    public boolean canRead() { return i < s.length(); }
    public char peek() { return s.charAt(i); }
    public void skip() { i++; }

    /**
     * Stops only at a space, unlike brigadier's narrower character set.
     */
    public String readUnquotedString() {
        int start = i;
        while (canRead() && peek() != ' ') skip();
        return s.substring(start, i);
    }
}
