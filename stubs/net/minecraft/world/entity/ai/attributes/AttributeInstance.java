// Stand-in for Minecraft's AttributeInstance: a base value and modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final double base;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { base = attribute.defaultValue; }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied");
    }

    /** Base plus additions, times (1 + base multipliers), times each (1 + total multiplier). */
    public double getValue() {
        double add = base, multBase = 1, total = 1;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.operation()) {
                case ADDITION -> add += m.amount();
                case MULTIPLY_BASE -> multBase += m.amount();
                case MULTIPLY_TOTAL -> total *= 1 + m.amount();
            }
        }
        return add * multBase * total;
    }
}
