// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {

    private String displayName;
    private List<String> lore;
    private Integer customModelData;

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasLore() {
        return lore != null;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    /**
     * Prints name, lore and model data separated by spaces, a format used only by this stub.
     */
    @Override
    public String toString() {
        return displayName + " " + lore + " " + customModelData;
    }
}
