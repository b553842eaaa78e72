package com.solnetro.integration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnetro.api.Skill;
import com.solnetro.data.SkillData;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * External skill requirements for items.
 *
 * Matching is by exact item id, by namespace, or by a regex on the item path (plus an optional
 * simple "contains" check). The highest level across all matching rules wins.
 *
 * Rules come from JSON under config/solnetro/requirements/*.json:
 *   namespace    — e.g. "samurai_dynasty"
 *   pathContains — e.g. "samurai"
 *   pathRegex    — e.g. "^(netherite|diamond)_.*"   (full regex on the item path)
 *   item         — exact id, e.g. "iceandfire:fire_dragon_sword"
 *   skill, level — required level in that skill.
 */
public final class RequirementManager {
    public record Rule(String namespace, String pathContains, String pathRegex, String item,
                       Skill skill, int level) {}

    private static final List<Rule> RULES = new ArrayList<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Loads the rules on the client from the local config directory. */
    public static void reloadClient() {
        RULES.clear();
        Path dir = FMLPaths.CONFIGDIR.get().resolve("solnetro/requirements");
        try {
            Files.createDirectories(dir);
            seed(dir);
            try (Stream<Path> st = Files.list(dir)) {
                st.filter(p -> p.toString().endsWith(".json")).sorted().forEach(RequirementManager::read);
            }
        } catch (Exception e) {
            System.err.println("[Solnetro] client requirements: " + e.getMessage());
        }
    }

    public static void reload(MinecraftServer server) {
        RULES.clear();
        Path dir = server.m_6237_().toPath().resolve("config/solnetro/requirements");
        try {
            Files.createDirectories(dir);
            seed(dir);
            try (Stream<Path> st = Files.list(dir)) {
                st.filter(p -> p.toString().endsWith(".json")).sorted().forEach(RequirementManager::read);
            }
            System.out.println("[Solnetro] Loaded " + RULES.size() + " requirement rules.");
        } catch (Exception e) {
            System.err.println("[Solnetro] requirements: " + e.getMessage());
        }
    }

    private static void read(Path p) {
        try (Reader r = Files.newBufferedReader(p)) {
            JsonObject root = JsonParser.parseReader(r).getAsJsonObject();
            if (root.has("enabled") && !root.get("enabled").getAsBoolean()) return;
            JsonArray arr = root.has("rules") ? root.getAsJsonArray("rules") : new JsonArray();
            for (JsonElement el : arr) {
                JsonObject o = el.getAsJsonObject();
                Skill s = Skill.byId(str(o, "skill"));
                if (s == null) continue;
                int lvl = Math.max(1, o.has("level") ? o.get("level").getAsInt() : 1);
                String regex = str(o, "pathRegex");
                if (!regex.isEmpty()) Pattern.compile(regex); // validate early
                RULES.add(new Rule(str(o, "namespace"), str(o, "pathContains"), regex,
                    str(o, "item"), s, lvl));
            }
        } catch (Exception e) {
            System.err.println("[Solnetro] Bad requirement file " + p + ": " + e.getMessage());
        }
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    /** The highest matching requirement for a stack, or null if there is none. */
    public static Rule requirement(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return null;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null) return null;
        Rule best = null;
        for (Rule r : RULES) {
            boolean ok = (r.item.isEmpty() || r.item.equals(id.toString()))
                && (r.namespace.isEmpty() || r.namespace.equals(id.m_135827_()))
                && (r.pathContains.isEmpty() || id.m_135815_().contains(r.pathContains))
                && (r.pathRegex.isEmpty() || id.m_135815_().matches(r.pathRegex));
            if (ok && (best == null || r.level > best.level)) best = r;
        }
        return best;
    }

    /** Whether the player meets the requirement for the stack, if any. */
    public static boolean canUse(Player p, ItemStack stack) {
        Rule r = requirement(stack);
        return r == null || SkillData.get(p, r.skill) >= r.level;
    }

    /** Number of loaded rules. */
    public static int ruleCount() {
        return RULES.size();
    }

    /** Copies the bundled default rulesets into the directory, leaving existing files untouched. */
    private static void seed(Path dir) throws IOException {
        String[] names = {"minecraft", "samurai_dynasty", "aquaculture", "cataclysm",
            "mowziesmobs", "legendary_monsters", "blue_skies", "irons_spellbooks",
            "born_in_chaos_v1", "aquamirae", "celestisynth", "rustic_engineer",
            "sophisticatedbackpacks", "iceandfire", "perfection_skill_locks"};
        for (String name : names) {
            Path out = dir.resolve(name + ".json");
            if (Files.exists(out)) continue;
            try (InputStream in = RequirementManager.class.getResourceAsStream(
                "/default_requirements/" + name + ".json")) {
                if (in != null) {
                    Files.writeString(out, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
