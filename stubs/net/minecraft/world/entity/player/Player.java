// Stand-in for Minecraft's Player: XP, inventory, messages.
package net.minecraft.world.entity.player;

import java.util.*;
import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    public int f_36078_;
    public float f_36080_;
    public final List<Component> messages = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public Player(Level level, GameProfile profile) { super(level); this.profile = profile; }

    public GameProfile m_36316_() { return profile; }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public void m_36176_(ItemStack stack, boolean randomly) { drops.add(stack); }
    public void m_5661_(Component message, boolean overActionBar) { (overActionBar ? actionBar : messages).add(message); }

    /** Points from this level to the next: 2L+7 below 15, 5L-38 below 30, 9L-158 above. */
    public int m_36323_() { return need(f_36078_); }

    private static int need(int level) { return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7; }

    /** Adds (or takes, when negative) points, moving the level and progress to match. */
    public void m_6756_(int points) {
        // Unlike the game, no XpChange event is posted, total experience and score are not kept,
        // and levelling plays no sound; level and progress are rebuilt from a whole-point total.
        int total = Math.round(f_36080_ * m_36323_()) + points;
        for (int l = 0; l < f_36078_; l++) total += need(l);
        total = Math.max(0, total);
        f_36078_ = 0;
        while (total >= need(f_36078_)) total -= need(f_36078_++);
        f_36080_ = (float) total / need(f_36078_);
    }
}
