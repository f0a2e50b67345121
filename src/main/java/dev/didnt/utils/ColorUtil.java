package dev.didnt.utils;

import org.bukkit.ChatColor;

/**
 * Turns the ampersand colour codes of the config text into the codes that Minecraft shows.
 */
public class ColorUtil {

    /**
     * Only an & directly before a valid colour or format character is replaced; any other & stays
     * as it is.
     */
    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

}
