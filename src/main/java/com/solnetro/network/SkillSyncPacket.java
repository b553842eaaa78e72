/*
 * Carries one level per Skill from one side to the client. from() snapshots the levels, encode
 * writes a count followed by each value, and decode reads them back in the same order. handle then
 * applies them on the client's main thread.
 */
package com.solnetro.network;

import com.solnetro.api.Skill;
import com.solnetro.client.ClientPacketHandlers;
import com.solnetro.data.SkillData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record SkillSyncPacket(int[] levels) {

    public static SkillSyncPacket from(Player p) {
        // Index i follows Skill.values() order, so the receiver must use the same enum order to
        // map the levels back.
        int[] a = new int[Skill.values().length];
        for (int i = 0; i < a.length; i++) {
            a[i] = SkillData.get(p, Skill.values()[i]);
        }

        return new SkillSyncPacket(a);
    }

    static void encode(SkillSyncPacket p, FriendlyByteBuf b) {
        // The count prefix lets decode size its array before it reads the values.
        b.m_130130_(p.levels.length);

        for (int v : p.levels) {
            b.m_130130_(v);
        }
    }

    static SkillSyncPacket decode(FriendlyByteBuf b) {
        int n = b.m_130242_();
        int[] a = new int[n];

        for (int i = 0; i < n; i++) {
            a[i] = b.m_130242_();
        }

        return new SkillSyncPacket(a);
    }

    static void handle(SkillSyncPacket p, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the update to the main thread, and DistExecutor runs the client-only
        // handler only on the client dist.
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientPacketHandlers.applySkillSync(p.levels))
        );

        ctx.get().setPacketHandled(true);
    }
}
