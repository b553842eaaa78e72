// Stand-in for Minecraft's Language (the loaded lang file).
package net.minecraft.locale;

import java.util.*;

public class Language {
    /** Filled by the loader from assets/<modid>/lang/en_us.json. */
    public static final Map<String, String> TEXTS = new HashMap<>();

    /** The key's text with %s filled in; a missing key reads as itself. */
    public static String format(String key, Object... args) {
        String text = TEXTS.get(key);
        return text == null ? key : String.format(text, args);
    }
}
