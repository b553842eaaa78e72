// Stand-in for Forge's LivingAttackEvent, written for this build.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingAttackEvent extends Event {
    public final LivingEntity target;
    private final DamageSource source;

    public LivingAttackEvent(LivingEntity target, DamageSource source) { this.target = target; this.source = source; }

    public DamageSource getSource() { return source; }
}
