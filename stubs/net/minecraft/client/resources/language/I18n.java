// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static String m_118938_(String key, Object... args) { return Language.format(key, args); }
}
