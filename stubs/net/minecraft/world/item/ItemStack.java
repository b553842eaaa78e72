// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = item == null ? 0 : count; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int getCount() { return count; }
    public void m_41764_(int count) { this.count = count; }

    /**
     * Copying an empty stack gives a new stack, while the game returns EMPTY itself.
     */
    public ItemStack m_41777_() {
        ItemStack c = new ItemStack(item, count);
        c.enchantments.putAll(enchantments);
        return c;
    }
}
