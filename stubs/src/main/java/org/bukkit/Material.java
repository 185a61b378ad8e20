// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit;

/**
 * Three types only, unlike Bukkit.
 */
public enum Material {
    AIR, PAPER, WRITTEN_BOOK
}
