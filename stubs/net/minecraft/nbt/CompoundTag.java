// Stand-in for Minecraft's CompoundTag: a map of named values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public Tag m_128365_(String key, Tag value) { values.put(key, value); return value; }
    public void m_128405_(String key, int value) { values.put(key, value); }

    /** The stored compound, or a new empty one (not stored) when there is none. */
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    /** The stored int, or 0. */
    public int m_128451_(String key) { return values.get(key) instanceof Integer i ? i : 0; }
}
