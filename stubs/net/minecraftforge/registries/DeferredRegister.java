// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    /** Registers handed to a mod bus; the loader fills their registries after constructing the mods. */
    public static final List<DeferredRegister<?>> PENDING = new ArrayList<>();

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name), sup);
        entries.add(o);
        return o;
    }

    /**
     * The bus is ignored; Forge listens on it for the registry event, while here the loader fills
     * pending registers.
     */
    public void register(IEventBus bus) { PENDING.add(this); }

    public void fill() { for (RegistryObject<? extends T> o : entries) registry.register(o.id, o.get()); }
}
