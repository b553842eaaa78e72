/*
 * Checks the requirement files seeded into the world's config/solnetro/requirements folder. It
 * then checks how RequirementManager.requirement matches items after a reload. Rules can match an
 * exact item, a namespace, a path substring or a path regex. Files marked disabled and files that
 * do not parse are also checked.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.api.Skill;
import com.solnetro.integration.RequirementManager;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class RequirementsTest {
    /**
     * Gives null when no rule matches the item, as with dirt below.
     */
    private static RequirementManager.Rule rule(String item) { return RequirementManager.requirement(new ItemStack(Item.of(item))); }

    @Test void bundledRulesetsAreSeededAndRulesMatch() throws Exception {
        MinecraftServer server = TestGame.start(Dist.DEDICATED_SERVER, null);
        Path dir = server.m_6237_().toPath().resolve("config/solnetro/requirements");
        // Fifteen bundled files are seeded, and each is a byte-for-byte copy of its resource, as
        // iceandfire.json shows.
        assertEquals(15, Files.list(dir).count());
        try (InputStream in = getClass().getResourceAsStream("/default_requirements/iceandfire.json")) {
            assertEquals(new String(in.readAllBytes()), Files.readString(dir.resolve("iceandfire.json")));
        }
        String edited = """
            {"rules": [
              {"item": "minecraft:stick", "skill": "attack", "level": 5},
              {"namespace": "testmod", "skill": "mining", "level": 3},
              {"pathContains": "axe", "skill": "mining", "level": 4},
              {"pathRegex": "^gold_.*", "skill": "defense", "level": 7}]}""";
        // The reload does not reseed over an edited file: minecraft.json keeps the edited text.
        Files.writeString(dir.resolve("minecraft.json"), edited);
        // off.json would put the stick at Attack 30, but its enabled flag is false, so the stick
        // stays at 5. broken.json cannot be parsed, yet the reload still loads the other files.
        Files.writeString(dir.resolve("off.json"), "{\"enabled\": false, \"rules\": [{\"item\": \"minecraft:stick\", \"skill\": \"attack\", \"level\": 30}]}");
        Files.writeString(dir.resolve("broken.json"), "{ \"rules\": [");
        server.runCommand("solnetro admin reload", new net.minecraft.commands.CommandSourceStack(server, null, 2));
        assertEquals(edited, Files.readString(dir.resolve("minecraft.json")));

        // Matchers a rule does not use are empty strings; only the item field is set here.
        assertEquals(new RequirementManager.Rule("", "", "", "minecraft:stick", Skill.ATTACK, 5), rule("minecraft:stick"));
        assertEquals(3, rule("testmod:thing").level());
        // testmod:axe matches both the namespace rule (3) and the "axe" substring rule (4), and
        // the result has level 4.
        assertEquals(4, rule("testmod:axe").level());
        // gold_pickaxe also contains "axe", yet the regex rule's Defense is what comes back.
        assertEquals(Skill.DEFENSE, rule("minecraft:gold_pickaxe").skill());
        // These two come from the bundled files, not the edited one.
        assertEquals(35, rule("iceandfire:fire_dragon_sword").level());
        assertEquals(12, rule("samurai_dynasty:katana").level());
        assertNull(rule("minecraft:dirt"));
    }
}
