// Stand-in for Minecraft's server: one level, players, commands and block drops.
package net.minecraft.server;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import com.google.gson.*;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Path dir;
    public final ServerLevel level = new ServerLevel();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();

    public MinecraftServer(Path dir) { this.dir = dir; }

    public File m_6237_() { return dir.toFile(); }

    /** Commands registered, global loot modifiers loaded from data, then started. */
    public void start() throws IOException {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // The game reads global loot modifiers from loaded data packs on every reload, while this
        // stub reads them once, at start, and only from classpath resources.
        for (URL list : Collections.list(getClass().getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
            for (JsonElement entry : read(list.openStream()).getAsJsonArray("entries")) {
                ResourceLocation id = new ResourceLocation(entry.getAsString());
                JsonObject json = read(getClass().getClassLoader().getResourceAsStream("data/" + id.namespace() + "/loot_modifiers/" + id.path() + ".json"));
                Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (codec == null) throw new IOException("no loot modifier type " + json.get("type") + " for " + id);
                lootModifiers.add(codec.decode(json));
            }
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    private static JsonObject read(InputStream in) throws IOException {
        if (in == null) throw new IOException("missing data file");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(r).getAsJsonObject(); }
    }

    /** A player joins after the channel handshake; in the client dist the first one is this client's. */
    public ServerPlayer join(String name) {
        for (SimpleChannel ch : NetworkRegistry.CHANNELS) {
            // Both sides report the same version here, while a real connection checks the client's
            // version against the server's.
            String v = ch.version.get();
            if (!NetworkRegistry.accepts(v, v, ch)) throw new IllegalStateException("channel " + ch.name + " refused version " + v);
        }
        // The UUID hashes the bare name, so it differs from the game's offline-mode UUID, which
        // hashes "OfflinePlayer:" plus the name.
        ServerPlayer sp = new ServerPlayer(this, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        level.m_6907_().add(sp);
        if (FMLEnvironment.dist == Dist.CLIENT && Minecraft.m_91087_().f_91074_ == null) attachClient(sp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(sp));
        return sp;
    }

    /** Death (wasDeath) or leaving the End: a new player object takes the old one's place. */
    public ServerPlayer respawn(ServerPlayer old, boolean wasDeath) {
        // Nothing is carried over from the old player, not even on leaving the End, where the game
        // copies inventory, XP and Forge's persisted data; only Clone listeners move data across.
        ServerPlayer sp = new ServerPlayer(this, level, old.m_36316_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(sp, old, wasDeath));
        level.m_6907_().set(level.m_6907_().indexOf(old), sp);
        if (old.client != null) attachClient(sp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(sp));
        return sp;
    }

    private static void attachClient(ServerPlayer sp) {
        sp.client = new LocalPlayer(sp.m_36316_(), sp);
        Minecraft.m_91087_().f_91074_ = sp.client;
    }

    /**
     * Only the event is posted; the player is not moved.
     */
    public void changeDimension(ServerPlayer sp) { MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(sp)); }

    public void tick(ServerPlayer sp) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, sp));
        sp.f_19797_++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, sp));
        if (sp.client == null) return;
        // the game's own XP sync to the player's client
        sp.client.f_36078_ = sp.f_36078_;
        sp.client.f_36080_ = sp.f_36080_;
    }

    /** Runs a command line; a parse error goes to the source as a failure and gives 0. */
    public int runCommand(String line, CommandSourceStack source) {
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    /** A player breaks a block: null when the break was canceled, else its drops after the loot modifiers. */
    public List<ItemStack> breakBlock(ServerPlayer player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return null;
        level.setBlock(pos, Level.AIR);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        if (state.block().drop != null) loot.add(new ItemStack(state.block().drop));
        LootContext ctx = new LootContext(level.f_46441_).with(LootContextParams.f_81455_, player)
            .with(LootContextParams.f_81461_, state).with(LootContextParams.f_81463_, player.m_21205_());
        for (IGlobalLootModifier m : lootModifiers) loot = m.apply(loot, ctx);
        return loot;
    }
}
