// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
    private final DamageSource source;

    /**
     * The target is dropped and there is no damage amount, so there is no getEntity() or
     * getAmount() as in Forge.
     */
    public LivingAttackEvent(LivingEntity target, DamageSource source) { this.source = source; }

    public DamageSource getSource() { return source; }
}
