// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    public final ResourceLocation id;
    private final Supplier<? extends T> value;

    public RegistryObject(ResourceLocation id, Supplier<? extends T> value) { this.id = id; this.value = value; }

    /**
     * Calls the supplier on each get(); Forge returns the registered value and throws before
     * registration.
     */
    @Override public T get() { return value.get(); }
}
