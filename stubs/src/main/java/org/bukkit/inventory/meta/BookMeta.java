// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {

    private String title;
    private String author;
    private final List<String> pages = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void addPage(String page) {
        pages.add(page);
    }

    /**
     * The tests compare this exact shape, which Bukkit's own meta text does not follow.
     */
    @Override
    public String toString() {
        return title + " by " + author + ": " + pages;
    }
}
