// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    public ItemStack openedBook;

    public Player(String name) {
        this.name = name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + " sees: " + message);
        messages.add(message);
    }

    /**
     * Any item is accepted here; Bukkit rejects a stack that is not a written book.
     */
    public void openBook(ItemStack book) {
        System.out.println(name + " opens the book " + book.getItemMeta());
        openedBook = book;
    }
}
