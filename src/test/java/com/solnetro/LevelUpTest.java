/*
 * Sends LevelUpPacket from the client side and checks how the server handles it. On success the
 * cost is taken from XP, the skill rises by one, the client copy is synced, and a sound and a chat
 * line follow. It also checks refusals for missing XP, the maximum level, an unknown id and
 * leveling switched off in config. Further tests check that login, respawn and dimension changes
 * resync the client copy and that levels survive respawns.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.api.Skill;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.data.SkillData;
import com.solnetro.network.LevelUpPacket;
import com.solnetro.network.Network;
import com.solnetro.util.ExperienceUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LevelUpTest {
    private MinecraftServer server;
    private ServerPlayer steve;

    @BeforeEach void start() throws Exception {
        server = TestGame.start(Dist.CLIENT, null);
        steve = server.join("Steve");
    }

    /**
     * Reads the client-side copy, which only changes when the server syncs it.
     */
    private int clientMining() { return SkillData.get(steve.client, Skill.MINING); }

    @Test void levelUpSpendsTheCostAndSyncsTheClient() {
        // 100 points covers the level-1 cost of 30, leaving 70.
        steve.m_6756_(100);
        Network.CH.sendToServer(new LevelUpPacket("mining"));
        assertEquals(2, SkillData.get(steve, Skill.MINING));
        assertEquals(2, clientMining());
        assertEquals(100 - SolnetroConfig.xpCost(1), ExperienceUtil.totalPoints(steve));
        assertTrue(steve.m_9236_().sounds.contains(SoundEvents.f_12275_));
        assertEquals("Mining is now level 2", steve.messages.get(0).getString());
    }

    @Test void levelUpRefusals() throws Exception {
        Network.CH.sendToServer(new LevelUpPacket("mining"));
        assertEquals(1, SkillData.get(steve, Skill.MINING));
        // With no XP, the refusal goes to the action bar, naming the cost of 30.
        assertEquals("Not enough XP: 30 needed", steve.actionBar.get(0).getString());

        // With f_35937_ set, the level-up goes through and the XP level stays at 0, so nothing was
        // charged.
        steve.m_150110_().f_35937_ = true;
        Network.CH.sendToServer(new LevelUpPacket("mining"));
        assertEquals(2, SkillData.get(steve, Skill.MINING));
        assertEquals(0, steve.f_36078_);

        SkillData.set(steve, Skill.MINING, 35);
        Network.CH.sendToServer(new LevelUpPacket("mining"));
        Network.CH.sendToServer(new LevelUpPacket("cooking"));
        assertEquals(35, SkillData.get(steve, Skill.MINING));
        assertEquals(1, steve.messages.size());

        // Editing the file on disk and loading it again through SPEC applies enableSkillLeveling =
        // false without a restart, so Attack stays 1.
        Path file = FMLPaths.CONFIGDIR.get().resolve("solnetro/solnetro-common.toml");
        Files.writeString(file, Files.readString(file).replace("enableSkillLeveling = true", "enableSkillLeveling = false"));
        SolnetroConfig.SPEC.load(file);
        Network.CH.sendToServer(new LevelUpPacket("attack"));
        assertEquals(1, SkillData.get(steve, Skill.ATTACK));
    }

    @Test void loginRespawnAndDimensionChangeSyncTheClient() {
        // Login alone has already written the agility entry under SkillData.ROOT into the client's
        // persistent data.
        assertTrue(steve.client.getPersistentData().m_128469_(SkillData.ROOT).m_128441_("agility"));
        SkillData.set(steve, Skill.MINING, 7);
        server.changeDimension(steve);
        assertEquals(7, clientMining());
        SkillData.set(steve, Skill.MINING, 8);
        // respawn returns a new player object, so steve must be reassigned before the data is read
        // from it.
        steve = server.respawn(steve, true);
        assertEquals(8, clientMining());
    }

    @Test void skillsAreKeptThroughDeathAndLeavingTheEnd() {
        SkillData.set(steve, Skill.FARMING, 9);
        steve = server.respawn(steve, true);
        assertEquals(9, SkillData.get(steve, Skill.FARMING));
        // Both respawn variants carry Farming 9 over to the new player.
        steve = server.respawn(steve, false);
        assertEquals(9, SkillData.get(steve, Skill.FARMING));
    }
}
