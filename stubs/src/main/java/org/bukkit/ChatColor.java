package org.bukkit;

/**
 * Stand-in for the Bukkit server API: only the colour code translation that the plug-in calls.
 */
public enum ChatColor {
    ;

    private static final String CODES = "0123456789abcdefklmnorx";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {

        char[] chars = textToTranslate.toCharArray();

        for(int i = 0; i + 1 < chars.length; i++) {

            char code = Character.toLowerCase(chars[i + 1]);

            if(chars[i] == altColorChar && CODES.indexOf(code) >= 0) {
                chars[i] = '\u00A7';
                chars[i + 1] = code;
            }

        }

        return new String(chars);
    }

}
