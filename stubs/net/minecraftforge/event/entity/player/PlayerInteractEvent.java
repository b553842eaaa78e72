// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(Player player) { super(player); }

    public Level getLevel() { return getEntity().m_9236_(); }
    /** The stack in the hand used: the main hand here. */
    public ItemStack getItemStack() { return getEntity().m_21205_(); }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player) { super(player); }
    }

    public static class EntityInteractSpecific extends PlayerInteractEvent {
        public final Entity target;

        public EntityInteractSpecific(Player player, Entity target) { super(player); this.target = target; }
    }

    /**
     * Forge gives the position through getPos(), along with the hand, face and hit vector; here
     * only a public field exists.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        public final BlockPos pos;

        public RightClickBlock(Player player, BlockPos pos) { super(player); this.pos = pos; }
    }
}
