// Stand-in for Forge's SimpleChannel: a loopback in one process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    public final Supplier<String> version;
    public final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name; this.version = version; this.clientAccepts = clientAccepts; this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        Message<M> m = new Message<>(id, encoder, decoder, handler);
        byType.put(type, m);
        byId.put(id, m);
    }

    /** To a player's client; one that does not run in this process gets the bytes and nothing else happens here. */
    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        boolean local = target.target() instanceof ServerPlayer sp && sp.client != null;
        deliver(msg, local, null);
    }

    /** From this process's client to the server, as its player. */
    public <M> void sendToServer(M msg) { deliver(msg, true, Minecraft.m_91087_().f_91074_.server); }

    /** Writes the message's id and body; the receiving side reads the id back to find its decoder and handler. */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M msg, boolean handle, ServerPlayer sender) {
        Message<M> m = (Message<M>) byType.get(msg.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(m.id);
        m.encoder.accept(msg, buf);
        if (!handle) return;
        Message<Object> r = (Message<Object>) byId.get(buf.m_130242_());
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        r.handler.accept(r.decoder.apply(buf), () -> ctx);
    }
}
