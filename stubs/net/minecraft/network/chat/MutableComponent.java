// Stand-in for Minecraft's MutableComponent: literal or translatable text with style and siblings.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    public final String text, key;
    public final Object[] args;
    public final List<ChatFormatting> style = new ArrayList<>();
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }

    public MutableComponent m_130940_(ChatFormatting format) { style.add(format); return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    @Override public String getString() {
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Formats with String.format, so a pattern that does not fit its arguments throws;
        // Minecraft's translations take only %s and %1$s forms.
        StringBuilder b = new StringBuilder(key == null ? text : Language.format(key, shown));
        for (Component c : siblings) b.append(c.getString());
        return b.toString();
    }

    @Override public String toString() { return getString(); }
}
