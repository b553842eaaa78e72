// Stand-in for FML's mod loading: what the game does at start for its mods.
package net.minecraftforge.fml;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import com.google.gson.Gson;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.registries.DeferredRegister;

public class ModLoader {
    /** Loads the @Mod classes for a dist in a game folder; returns the mod event bus. */
    public static EventBus load(Dist dist, Path gameDir, Class<?>... mods) throws Exception {
        FMLEnvironment.dist = dist;
        FMLPaths.setup(gameDir);
        ((EventBus) MinecraftForge.EVENT_BUS).clear();
        ModList.get().ids.clear();
        ModList.get().ids.addAll(List.of("minecraft", "forge"));
        if (dist == Dist.CLIENT) Minecraft.start(480, 270);
        // One bus is shared by every mod passed, where FML gives each mod its own mod event bus.
        EventBus modBus = new EventBus();
        ModLoadingContext context = new ModLoadingContext();
        ModLoadingContext.set(context);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        for (Class<?> mod : mods) ModList.get().ids.add(mod.getAnnotation(Mod.class).value());
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
            for (Class<?> c : scan(mod)) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // The modid attribute is not checked here; Forge uses it to tie a subscriber to
                // its mod.
                if (s == null || !Arrays.asList(s.value()).contains(dist)) continue;
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            try (InputStream in = mod.getClassLoader().getResourceAsStream("assets/" + mod.getAnnotation(Mod.class).value() + "/lang/en_us.json")) {
                if (in != null) Language.TEXTS.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        }
        // Registries are filled directly once all mods are constructed, not through Forge's
        // RegisterEvent on each mod bus.
        for (DeferredRegister<?> r : DeferredRegister.PENDING) r.fill();
        DeferredRegister.PENDING.clear();
        for (ModConfig c : context.configs) c.spec().load(FMLPaths.CONFIGDIR.get().resolve(c.fileName()));
        if (dist == Dist.CLIENT) modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().keyMappings));
        return modBus;
    }

    /** The classes in the mod class's package and below, from its folder or jar. */
    private static List<Class<?>> scan(Class<?> mod) throws Exception {
        String pkg = mod.getPackageName().replace('.', '/') + "/";
        Path root = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root.resolve(pkg))) { files.forEach(p -> names.add(root.relativize(p).toString())); }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) { jar.stream().forEach(e -> names.add(e.getName())); }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (n.startsWith(pkg) && n.endsWith(".class")) classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, mod.getClassLoader()));
        }
        return classes;
    }
}
