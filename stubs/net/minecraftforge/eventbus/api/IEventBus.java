// Stand-in for Forge's eventbus IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Calls every listener whose parameter takes the event; true when it ends canceled. */
    boolean post(Event event);
}
