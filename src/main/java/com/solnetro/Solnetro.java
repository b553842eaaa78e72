package com.solnetro;

import com.solnetro.config.SolnetroConfig;
import com.solnetro.events.CommonEvents;
import com.solnetro.events.SkillEffects;
import com.solnetro.loot.SolnetroLoot;
import com.solnetro.network.Network;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Solnetro entrypoint: registers config, network, loot modifiers and the common event handlers. */
@Mod(Solnetro.MODID)
public final class Solnetro {

  public static final String MODID = "solnetro";

  public Solnetro() {
    // Registered as a COMMON config, so client and server both load it, from a solnetro
    // subfolder of the config directory.
    ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SolnetroConfig.SPEC,
        MODID + "/solnetro-common.toml");
    Network.init();

    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    SolnetroLoot.REG.register(modBus);

    // Handlers are registered as instances on the Forge bus, so their instance-level
    // @SubscribeEvent methods receive events.
    MinecraftForge.EVENT_BUS.register(new CommonEvents());
    MinecraftForge.EVENT_BUS.register(new SkillEffects());
  }
}
