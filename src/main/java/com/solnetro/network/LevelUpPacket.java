/*
 * Handles a client request to raise one skill by one level. The server checks the sender, the
 * skill, the config switches and the level cap, then charges experience points and stores the new
 * level. It then sends the player a fresh skill sync, and plays a sound and posts a chat message
 * if those are enabled.
 */
package com.solnetro.network;

import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;
import com.solnetro.integration.ClassCostIntegration;
import com.solnetro.util.ExperienceUtil;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Client -> Server request to level up a skill. */
public record LevelUpPacket(String skill) {

    static void encode(LevelUpPacket p, FriendlyByteBuf buf) {
        // The limit of 32 must match the one used in decode.
        buf.m_130072_(p.skill, 32);
    }

    static LevelUpPacket decode(FriendlyByteBuf buf) {
        return new LevelUpPacket(buf.m_130136_(32));
    }

    static void handle(LevelUpPacket p, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        // The work is queued to run later, while setPacketHandled below marks the packet handled
        // at once.
        c.enqueueWork(() -> {
            ServerPlayer sp = c.getSender();
            Skill s = Skill.byId(p.skill);
            if (sp == null || s == null || !SolnetroConfig.ENABLE_LEVELING.get()) return;
            int cur = SkillData.get(sp, s);
            if (cur >= SolnetroConfig.MAX_LEVEL.get()) return;
            // The cost is floored at 1, so a computed cost of 0 or less still charges one point.
            int cost   = Math.max(1, ClassCostIntegration.server(sp, s.id, SolnetroConfig.xpCost(cur), cur));
            if (!ExperienceUtil.canAfford(sp, cost)) {
                sp.m_5661_(Component.m_237110_("message.solnetro.not_enough_xp", cost), true);
                return;
            }
            // Points are spent only after canAfford has passed, and before the new level is
            // stored.
            ExperienceUtil.spend(sp, cost);
            SkillData.set(sp, s, cur + 1);
            // sync
            Network.CH.send(PacketDistributor.PLAYER.with(() -> sp), SkillSyncPacket.from(sp));
            if (SolnetroConfig.LEVEL_UP_SOUND.get()) {
                sp.m_9236_().m_5594_(null, sp.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.45f, 1.15f);
            }
            if (SolnetroConfig.LEVEL_MESSAGES.get()) {
                sp.m_213846_(Component.m_237110_("message.solnetro.level_up",
                        Component.m_237115_("skill.solnetro." + s.id), cur + 1));
            }
        });
        c.setPacketHandled(true);
    }
}
