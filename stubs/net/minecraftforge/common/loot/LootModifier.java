// Stand-in for Forge's LootModifier.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) { this.conditions = conditions; }

    /** The "conditions" field; condition types are not part of this stand-in, so only an empty list decodes. */
    protected static <T extends IGlobalLootModifier> RecordCodecBuilder<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        // Reads the JSON object directly and ignores instance, unlike Forge, which builds this
        // field from a conditions codec.
        return new RecordCodecBuilder<>((JsonObject json) -> {
            if (!json.getAsJsonArray("conditions").isEmpty()) throw new IllegalArgumentException("loot conditions are not supported here");
            return new LootItemCondition[0];
        });
    }

    @Override public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return loot;
        return doApply(loot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context);
}
