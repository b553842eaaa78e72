// Stand-in for Minecraft's LootContext: parameters and a random source.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final RandomSource random;
    private final Map<LootContextParam<?>, Object> params = new HashMap<>();

    public LootContext(RandomSource random) { this.random = random; }

    public <T> LootContext with(LootContextParam<T> param, T value) { params.put(param, value); return this; }

    @SuppressWarnings("unchecked")
    public <T> T m_78953_(LootContextParam<T> param) { return (T) params.get(param); }

    public RandomSource m_230907_() { return random; }
}
