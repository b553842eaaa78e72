// Stand-in for Forge's ForgeConfigSpec on night-config.
package net.minecraftforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Reads the file, writing it with every default when missing; a wrong value is reset and saved. */
    public void load(Path file) throws IOException {
        CommentedConfig read = CommentedConfig.inMemory();
        if (Files.exists(file)) try (Reader r = Files.newBufferedReader(file)) { read = new TomlParser().parse(r); }
        CommentedConfig out = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
        boolean dirty = !Files.exists(file);
        for (ConfigValue<?> v : values) {
            Object raw = read.get(v.path);
            boolean ok = v.accept(raw);
            // Forge reports corrections through its logger, while this stub prints the line to
            // standard output.
            if (raw != null && !ok) System.out.println("[config] " + String.join(".", v.path) + " was wrong, reset to " + v.def);
            dirty |= !ok;
            out.set(v.path, v.value);
            if (v.comment != null) out.setComment(v.path, v.comment);
        }
        if (!dirty) return;
        Files.createDirectories(file.getParent());
        try (Writer w = Files.newBufferedWriter(file)) { new TomlWriter().write(out, w); }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T def;
        private final String comment;
        private final Function<Object, T> check;
        private T value;

        ConfigValue(List<String> path, T def, String comment, Function<Object, T> check) {
            this.path = path; this.def = def; this.comment = comment; this.check = check; this.value = def;
        }

        public T get() { return value; }

        /** Takes the raw value when valid, else the default; false when it had to fall back. */
        private boolean accept(Object raw) {
            T ok = raw == null ? null : check.apply(raw);
            value = ok == null ? def : ok;
            return ok != null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> p, Boolean d, String c) { super(p, d, c, o -> o instanceof Boolean b ? b : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> p, int d, String c, int min, int max) {
            super(p, d, c, o -> o instanceof Integer || o instanceof Long ? inRange(((Number) o).longValue(), min, max) ? ((Number) o).intValue() : null : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> p, double d, String c, double min, double max) {
            super(p, d, c, o -> o instanceof Number n && inRange(n.doubleValue(), min, max) ? n.doubleValue() : null);
        }
    }

    private static boolean inRange(double v, double min, double max) { return v >= min && v <= max; }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { section.add(name); return this; }
        public Builder pop() { section.remove(section.size() - 1); return this; }
        public Builder comment(String text) { comment = text; return this; }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(path(name), def, take(null))); }

        public IntValue defineInRange(String name, int def, int min, int max) {
            // This always writes "min ~ max", while Forge writes "> min" or "< max" for int ranges
            // that reach Integer.MAX_VALUE or Integer.MIN_VALUE.
            return add(new IntValue(path(name), def, take("Range: " + min + " ~ " + max), min, max));
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(path(name), def, take("Range: " + min + " ~ " + max), min, max));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

        private List<String> path(String name) {
            List<String> p = new ArrayList<>(section);
            p.add(name);
            return p;
        }

        /** The pending comment, with the range line below it. */
        private String take(String range) {
            String c = comment == null ? range : range == null ? comment : comment + "\n" + range;
            comment = null;
            return c == null ? null : " " + c.replace("\n", "\n ");
        }

        private <V extends ConfigValue<?>> V add(V v) { values.add(v); return v; }
    }
}
