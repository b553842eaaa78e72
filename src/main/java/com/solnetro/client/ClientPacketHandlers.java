/*
 * Writes a server-sent array of skill levels into the local player's SkillData. Index i maps to
 * Skill.values()[i].
 */
package com.solnetro.client;

import com.solnetro.api.Skill;
import com.solnetro.data.SkillData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

/** Client-only packet-to-state helpers. */
public final class ClientPacketHandlers {

  private ClientPacketHandlers() {}

  public static void applySkillSync(int[] levels) {
    LocalPlayer me = Minecraft.m_91087_().f_91074_;
    if (me == null) return;
    // Only the overlapping prefix is copied. Shorter arrays leave the remaining skills unchanged,
    // and extra entries are ignored.
    for (int i = 0; i < Math.min(levels.length, Skill.values().length); i++) {
      SkillData.set(me, Skill.values()[i], levels[i]);
    }
  }
}
