/*
 * Keeps each player's skill levels as ints in a CompoundTag nested under ROOT in the player's
 * persistent data, creating that tag the first time it is needed. Reads and writes both clamp to
 * at least 1. snapshot and load copy every skill between players.
 */
package com.solnetro.data;

import com.solnetro.api.Skill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class SkillData {
    public static final String ROOT = "solnetro_skills";
    private SkillData(){}
    private static CompoundTag tag(Player p){ CompoundTag persistent=p.getPersistentData(); if(!persistent.m_128441_(ROOT)) persistent.m_128365_(ROOT,new CompoundTag()); return persistent.m_128469_(ROOT); }
    public static int get(Player p, Skill s){ return Math.max(1, tag(p).m_128451_(s.id)); }
    public static void set(Player p, Skill s, int value){ tag(p).m_128405_(s.id, Math.max(1,value)); }
    public static CompoundTag snapshot(Player p){ CompoundTag out=new CompoundTag(); for(Skill s:Skill.values()) out.m_128405_(s.id,get(p,s)); return out; }
    /**
     * Skills missing from the input keep their current value.
     */
    public static void load(Player p, CompoundTag in){ for(Skill s:Skill.values()) if(in.m_128441_(s.id)) set(p,s,in.m_128451_(s.id)); }
}
