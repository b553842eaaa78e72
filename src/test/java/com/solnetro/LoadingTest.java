/*
 * Loads the mod through ModLoader under each dist and inspects what got registered. This covers
 * mod-bus and Forge-bus listeners, the K key mapping, the mining_bonus loot modifier codec and the
 * solnetro:main channel. It then checks the common config file: its defaults are written, edited
 * values are read back, and an out-of-range value is corrected in memory and on disk.
 */
package com.solnetro;

import static org.junit.jupiter.api.Assertions.*;

import com.solnetro.client.ClientEvents;
import com.solnetro.config.SolnetroConfig;
import com.solnetro.events.CommonEvents;
import com.solnetro.events.SkillEffects;
import com.solnetro.loot.MiningBonusLootModifier;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LoadingTest {
    /**
     * The Forge bus holds both classes and instances. Each instance is mapped to its class so
     * containment checks work for either kind.
     */
    private static List<Class<?>> forgeBus() {
        return ((EventBus) MinecraftForge.EVENT_BUS).registered.stream()
            .map(o -> o instanceof Class<?> c ? c : o.getClass()).toList();
    }

    @Test void clientLoadRegistersEverythingAndServerLoadSkipsTheClientParts() throws Exception {
        EventBus modBus = ModLoader.load(Dist.CLIENT, Files.createTempDirectory("solnetro"), Solnetro.class);
        assertTrue(modBus.registered.contains(ClientEvents.class));
        assertTrue(forgeBus().containsAll(List.of(CommonEvents.class, SkillEffects.class, ClientEvents.ForgeClient.class)));
        assertTrue(Minecraft.m_91087_().keyMappings.stream().anyMatch(k -> k.key == GLFW.GLFW_KEY_K && k.name.equals("key.solnetro.open")));
        assertSame(MiningBonusLootModifier.CODEC,
            ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation("solnetro:mining_bonus")));
        assertTrue(NetworkRegistry.CHANNELS.stream().anyMatch(ch -> ch.name.toString().equals("solnetro:main")));

        // A server-dist load in a new folder leaves ClientEvents off both buses but still
        // registers the common handlers.
        modBus = ModLoader.load(Dist.DEDICATED_SERVER, Files.createTempDirectory("solnetro"), Solnetro.class);
        assertFalse(modBus.registered.contains(ClientEvents.class));
        assertFalse(forgeBus().contains(ClientEvents.ForgeClient.class));
        assertTrue(forgeBus().containsAll(List.of(CommonEvents.class, SkillEffects.class)));
    }

    @Test void configIsWrittenWithDefaultsReadBackAndCorrected() throws Exception {
        Path dir = Files.createTempDirectory("solnetro");
        // The first load into an empty folder writes the file with all six sections, their
        // defaults and their comments.
        ModLoader.load(Dist.DEDICATED_SERVER, dir, Solnetro.class);
        Path file = FMLPaths.CONFIGDIR.get().resolve("solnetro/solnetro-common.toml");
        String written = Files.readString(file);
        for (String s : List.of("[general]", "[experience]", "[skill_benefits]", "[magic_unlocks]", "[integrations]", "[polish]",
                "maximumLevel = 35", "# Mining speed bonus at max Mining."))
            assertTrue(written.contains(s), s);

        // 50 is accepted as written.
        Files.writeString(file, written.replace("maximumLevel = 35", "maximumLevel = 50"));
        ModLoader.load(Dist.DEDICATED_SERVER, dir, Solnetro.class);
        assertEquals(50, SolnetroConfig.MAX_LEVEL.get());

        // 500 is replaced by the default 35, both in the value read and in the rewritten file.
        Files.writeString(file, written.replace("maximumLevel = 35", "maximumLevel = 500"));
        ModLoader.load(Dist.DEDICATED_SERVER, dir, Solnetro.class);
        assertEquals(35, SolnetroConfig.MAX_LEVEL.get());
        assertTrue(Files.readString(file).contains("maximumLevel = 35"));
    }
}
