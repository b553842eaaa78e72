/*
 * Runs /solnetro commands through the server dispatcher and checks return codes and the lines
 * collected in the source's output: 1 on success, 0 on refusal with an "Error:" line. The operator
 * source has no entity and permission level 2. A level-0 player source checks that the admin
 * branch is closed to it.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.api.Skill;
import com.solnetro.data.SkillData;
import com.solnetro.integration.RequirementManager;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private MinecraftServer server;
    private ServerPlayer steve;
    private CommandSourceStack op;

    @BeforeEach void start() throws Exception {
        server = TestGame.start(Dist.CLIENT, null);
        steve = server.join("Steve");
        op = new CommandSourceStack(server, null, 2);
    }

    @Test void getReportsTheLevelAndSuggestsSkillIds() {
        SkillData.set(steve, Skill.MINING, 3);
        assertEquals(1, server.runCommand("solnetro get Steve mining", op));
        // get prints the lowercase id and the level. The suggestions after the player name are all
        // eight skill ids in declared order.
        assertEquals(List.of("mining = 3"), op.output);
        assertEquals(List.of("attack", "defense", "magic", "mining", "gathering", "farming", "building", "agility"),
            server.dispatcher.getCompletionSuggestions("solnetro get Steve ", op).join().getList());
    }

    @Test void adminSetSetsSyncsAndReports() {
        assertEquals(1, server.runCommand("solnetro admin set Steve mining 10", op));
        assertEquals(10, SkillData.get(steve, Skill.MINING));
        // admin set changes the server data and also steve.client's copy.
        assertEquals(10, SkillData.get(steve.client, Skill.MINING));
        assertEquals(List.of("Set Steve's mining to 10"), op.output);
    }

    @Test void adminReloadReportsTheRuleCount() {
        assertEquals(1, server.runCommand("solnetro admin reload", op));
        // The count is above zero because the bundled rulesets are seeded when the server starts,
        // and the report quotes the same count.
        assertTrue(RequirementManager.ruleCount() > 0);
        assertEquals(List.of("Solnetro requirements reloaded: " + RequirementManager.ruleCount() + " rules"), op.output);
    }

    @Test void refusals() {
        assertEquals(0, server.runCommand("solnetro get Steve cooking", op));
        // 36 is one above the default maximum of 35. Alex never joined, so the player lookup
        // fails.
        assertEquals(0, server.runCommand("solnetro admin set Steve mining 36", op));
        assertEquals(0, server.runCommand("solnetro get Alex mining", op));
        assertEquals(List.of("Error: Unknown skill", "Error: Level is above the maximum of 35", "Error: No player was found"), op.output);

        // At permission level 0 the admin literal does not parse for this source, so the
        // dispatcher reports an unknown command and Mining stays at 1.
        CommandSourceStack player = new CommandSourceStack(server, steve, 0);
        assertEquals(0, server.runCommand("solnetro admin set Steve mining 5", player));
        assertTrue(player.output.get(0).startsWith("Error: Unknown or incomplete command"));
        assertEquals(1, SkillData.get(steve, Skill.MINING));
    }
}
