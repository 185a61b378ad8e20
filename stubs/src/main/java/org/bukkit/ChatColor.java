// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit;

/**
 * Six colors only, unlike Bukkit.
 */
public enum ChatColor {
    BLACK('0'), BLUE('9'), GOLD('6'), GREEN('a'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
