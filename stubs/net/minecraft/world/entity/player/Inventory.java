// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));

    /** Puts the stack in the first empty slot; false when every slot is taken. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) if (items.get(i).m_41619_()) { items.set(i, stack); return true; }
        return false;
    }
}
