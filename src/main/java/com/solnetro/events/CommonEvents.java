/*
 * Forge event handlers that keep skill levels across body clones and resync them to the owning
 * client on login, respawn and dimension change. They also load requirement rules at server start
 * and register the commands. Item use, entity interaction, block breaking and attacks all pass
 * through block, which asks RequirementManager.canUse, warns the player and tells the caller to
 * cancel the event. A tick handler also strips armor the wearer does not qualify for.
 */
package com.solnetro.events;

import com.solnetro.command.SolnetroCommands;
import com.solnetro.data.SkillData;
import com.solnetro.integration.RequirementManager;
import com.solnetro.network.Network;
import com.solnetro.network.SkillSyncPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The handlers are instance methods, so an instance of this class, not the class itself, must be
 * registered on the event bus.
 */
public final class CommonEvents {
    /**
     * Skill levels are copied from the old body on every clone: death and leaving the End.
     */
    @SubscribeEvent public void clone(PlayerEvent.Clone e){ SkillData.load(e.getEntity(), SkillData.snapshot(e.getOriginal())); }
    /**
     * The packet is built from the player's current data and sent only to that player's
     * connection.
     */
    private static void sync(ServerPlayer p){ Network.CH.send(PacketDistributor.PLAYER.with(()->p), SkillSyncPacket.from(p)); }
    /**
     * A respawned player is a new body, so the levels copied in clone must be sent again.
     */
    @SubscribeEvent public void respawn(PlayerEvent.PlayerRespawnEvent e){ if(e.getEntity() instanceof ServerPlayer sp) sync(sp); }
    @SubscribeEvent public void changeDimension(PlayerEvent.PlayerChangedDimensionEvent e){ if(e.getEntity() instanceof ServerPlayer sp) sync(sp); }
    /**
     * Rules are first loaded once the server has started, and the admin reload command repeats the
     * same call.
     */
    @SubscribeEvent public void start(ServerStartedEvent e){ RequirementManager.reload(e.getServer()); }
    @SubscribeEvent public void login(PlayerEvent.PlayerLoggedInEvent e){ if(e.getEntity() instanceof ServerPlayer sp) sync(sp); }
    @SubscribeEvent public void commands(RegisterCommandsEvent e){ SolnetroCommands.register(e.getDispatcher()); }
    @SubscribeEvent public void use(PlayerInteractEvent.RightClickItem e){ if(e.getLevel().f_46443_) return; if(block(e.getEntity(), e.getItemStack())) e.setCanceled(true); }
    @SubscribeEvent public void entityUse(PlayerInteractEvent.EntityInteractSpecific e){ if(e.getLevel().f_46443_) return; if(block(e.getEntity(), e.getEntity().m_21205_())) e.setCanceled(true); }
    @SubscribeEvent public void blockUse(PlayerInteractEvent.RightClickBlock e){ if(e.getLevel().f_46443_) return; if(block(e.getEntity(), e.getItemStack())) e.setCanceled(true); }
    /**
     * The break event's player can be null, and then nothing is checked.
     */
    @SubscribeEvent public void breakBlock(BlockEvent.BreakEvent e){ Player p=e.getPlayer(); if(p!=null && block(p,p.m_21205_())) e.setCanceled(true); }
    /**
     * Only attacks whose source entity is a Player are checked, using that player's m_21205_
     * stack.
     */
    @SubscribeEvent public void attack(LivingAttackEvent e){ if(e.getSource().m_7639_() instanceof Player p && block(p,p.m_21205_())) e.setCanceled(true); }
    // Every 10 server ticks, unequip armor the player does not meet the requirement for.
    @SubscribeEvent public void playerTick(TickEvent.PlayerTickEvent e){ if(e.phase!=TickEvent.Phase.END || e.player.m_9236_().f_46443_ || e.player.f_19797_ % 10!=0) return; for(var slot:new EquipmentSlot[]{EquipmentSlot.HEAD,EquipmentSlot.CHEST,EquipmentSlot.LEGS,EquipmentSlot.FEET}){ var st=e.player.m_6844_(slot); if(!st.m_41619_() && !RequirementManager.canUse(e.player,st)){ var copy=st.m_41777_(); e.player.m_8061_(slot, ItemStack.f_41583_); if(!e.player.m_150109_().m_36054_(copy)) e.player.m_36176_(copy,false); warn(e.player,copy); } } }

    /**
     * Returns true only when the player fails the requirement, after warning them. Each caller
     * cancels its event on true.
     */
    private static boolean block(Player p, ItemStack st){ if(RequirementManager.canUse(p,st)) return false; warn(p,st); return true; }
    /**
     * If canUse refuses but no requirement record exists for the stack, the player gets no
     * message.
     */
    private static void warn(Player p, ItemStack st){ var r=RequirementManager.requirement(st); if(r!=null) p.m_5661_(Component.m_237110_("message.solnetro.locked", Component.m_237115_("skill.solnetro."+r.skill().id), r.level()), true); }
}
