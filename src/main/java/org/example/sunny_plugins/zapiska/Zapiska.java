/*
 * A Bukkit plugin that turns held paper into labelled notes, keeps their text in one server-wide
 * list, and hands copies back out to players. Commands write lore onto the held paper, copy its
 * first lore line into savedNotes, give a fresh paper with a stored line to a named online player,
 * or delete stored entries. Any interaction while holding paper with lore opens that text as a
 * written book. savedNotes is read from the config at enable and written back only at disable, so
 * every command works on the in-memory list, and note numbers shown to players are 1-based.
 */
package org.example.sunny_plugins.zapiska;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class is both the plugin entry point and its own event listener, which is why onEnable
 * passes this twice when registering events.
 */
public class Zapiska extends JavaPlugin implements Listener {

    /**
     * The list is shared by every command and player; entries keep any colour code from the lore
     * line they were copied from, and position plus one is the note number players type.
     */
    private List<String> savedNotes; // Здесь будут храниться сохраненные записки

    @Override
    public void onEnable() {
        getLogger().info("NotePaperPlugin has been enabled");
        // This fills savedNotes before any command can run, and onCommand uses the list without a
        // null check.
        loadNotes();
        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        getLogger().info("NotePaperPlugin has been disabled");
        saveNotes();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            ItemStack itemInHand = player.getInventory().getItemInMainHand(); // Получаем предмет в руке

            // Both labels create the same note and differ only in lore colour, blue for записка
            // and white for zapis; all arguments are joined with single spaces, so "/zapis meet at
            // noon" gives the lore "meet at noon".
            if (label.equalsIgnoreCase("записка") || label.equalsIgnoreCase("zapis")) {
                // A non-paper item and an empty argument list land in the same else branch with
                // the same message; the whole held stack is changed, so a stack of several papers
                // becomes that many notes.
                if (itemInHand.getType() == Material.PAPER && args.length > 0) {
                    String text = String.join(" ", args);

                    ItemMeta meta = itemInHand.getItemMeta();
                    if (meta != null) {
                        meta.setDisplayName(ChatColor.GOLD + "записка"); // Устанавливаем название
                        if (label.equalsIgnoreCase("записка")) {
                            meta.setLore(Collections.singletonList(ChatColor.BLUE + text)); // Добавляем текст
                        } else if (label.equalsIgnoreCase("zapis")) {
                            meta.setLore(Collections.singletonList(ChatColor.WHITE + text)); // Добавляем текст
                        }

                        meta.setCustomModelData(1); // Устанавливаем CustomModelData на 1

                        itemInHand.setItemMeta(meta);
                        player.sendMessage(ChatColor.GREEN + "Записка создана!");
                    } else {
                        player.sendMessage(ChatColor.RED + "Ошибка: не удалось изменить метаданные предмета.");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Вы должны держать в руке один лист бумаги.");
                }
                return true;
            } // Обработка команды /read
            else if (label.equalsIgnoreCase("read")) {
                if (itemInHand.getType() == Material.PAPER) {
                    ItemMeta meta = itemInHand.getItemMeta();
                    if (meta != null && meta.hasLore()) {
                        // Only the first lore line is stored, colour code included; the reply
                        // number is the new size, which is the note's 1-based index, e.g. saving
                        // into a list of 2 reports 3.
                        savedNotes.add(meta.getLore().get(0)); // Сохраняем текст записки
                        player.sendMessage(ChatColor.GREEN + "Записка сохранена! Номер записки: " + savedNotes.size());
                    } else {
                        player.sendMessage(ChatColor.RED + "Ошибка: бумага не содержит записки.");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "Вы должны держать в руке один лист бумаги.");
                }
                return true;
            } // Обработка команды /load
            else if (label.equalsIgnoreCase("load") && args.length == 2) {
                try {
                    // "/load 3 Steve" gives noteIndex 2, valid only when at least 3 notes exist;
                    // "0" gives -1 and fails the range check, while "abc" throws and reaches the
                    // catch.
                    int noteIndex = Integer.parseInt(args[0]) - 1; // Индекс записки (начинается с 1)
                    String targetPlayerName = args[1];
                    Player targetPlayer = getServer().getPlayer(targetPlayerName);

                    if (targetPlayer != null && noteIndex >= 0 && noteIndex < savedNotes.size()) {
                        ItemStack note = new ItemStack(Material.PAPER, 1);
                        ItemMeta meta = note.getItemMeta();
                        if (meta != null) {
                            meta.setDisplayName(ChatColor.GOLD + "записка"); // Устанавливаем название
                            meta.setLore(Collections.singletonList(savedNotes.get(noteIndex))); // Сохраненный текст
                            meta.setCustomModelData(1); // Устанавливаем CustomModelData на 1
                            note.setItemMeta(meta);

                            // addItem returns the items that did not fit, so an empty map means
                            // the note was delivered; otherwise the target receives nothing.
                            if (targetPlayer.getInventory().addItem(note).isEmpty()) {
                                player.sendMessage(ChatColor.GREEN + "Записка передана игроку " + targetPlayerName + "!");
                            } else {
                                player.sendMessage(ChatColor.RED + "Ошибка: инвентарь игрока " + targetPlayerName + " заполнен.");
                            }
                        } else {
                            player.sendMessage(ChatColor.RED + "Ошибка: не удалось создать записку.");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "Ошибка: неверный индекс записки или игрок не найден.");
                    }
                } catch (NumberFormatException e) {
                    player.sendMessage(ChatColor.RED + "Ошибка: неверный формат индекса записки.");
                }
                return true;
            } // Обработка команды /zapisRemove
            else if (label.equalsIgnoreCase("zapisRemove") && args.length == 1) {
                try {
                    int noteIndex = Integer.parseInt(args[0]) - 1; // Индекс записки (начинается с 1)

                    if (noteIndex >= 0 && noteIndex < savedNotes.size()) {
                        // Removing by index shifts later notes down, so removing note 2 of 4
                        // renumbers the old notes 3 and 4 as 2 and 3.
                        savedNotes.remove(noteIndex);
                        player.sendMessage(ChatColor.GREEN + "Записка номер " + (noteIndex + 1) + " удалена!");
                    } else {
                        player.sendMessage(ChatColor.RED + "Ошибка: неверный индекс записки.");
                    }
                } catch (NumberFormatException e) {
                    player.sendMessage(ChatColor.RED + "Ошибка: неверный формат индекса записки.");
                }
                return true;
            } // Обработка команды /zapisRemoveAll
            else if (label.equalsIgnoreCase("zapisRemoveAll")) {
                // This empties the list for every player at once; the change reaches the config
                // only when the plugin is disabled.
                savedNotes.clear();
                player.sendMessage(ChatColor.GREEN + "Все записки удалены!");
                return true;
            }
        }
        // Reached for non-player senders and for load or zapisRemove with the wrong argument
        // count; false tells Bukkit the command was not handled.
        return false;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand(); // Получаем предмет в руке

        // Any paper carrying lore counts as a note, whether made by these commands or not, and
        // only its first lore line is shown.
        if (item.getType() == Material.PAPER && item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasLore()) {
                // Создаем новую книгу
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
                BookMeta bookMeta = (BookMeta) book.getItemMeta();

                // stripColor drops the blue or white code from the lore so the page text shows in
                // black.
                if (bookMeta != null) {
                    bookMeta.setTitle("Записка");
                    bookMeta.setAuthor("Система");
                    // Устанавливаем текст книги с черным цветом
                    bookMeta.addPage(ChatColor.BLACK + ChatColor.stripColor(meta.getLore().get(0)));

                    // Устанавливаем Custom Model Data
                    bookMeta.setCustomModelData(1);
                    // The book is never put in an inventory; it exists only to be shown by
                    // openBook.
                    book.setItemMeta(bookMeta);

                    // Открываем книгу для игрока
                    player.openBook(book);
                }
            }
        }
    }

    private void loadNotes() {
        FileConfiguration config = getConfig();
        savedNotes = config.getStringList("savedNotes");
        // This guard keeps savedNotes non-null so later commands can add to it directly.
        if (savedNotes == null) {
            savedNotes = new ArrayList<>();
        }
    }

    private void saveNotes() {
        FileConfiguration config = getConfig();
        // The whole list replaces the value under the same key loadNotes reads, and saveConfig
        // writes it to disk.
        config.set("savedNotes", savedNotes);
        saveConfig();
    }
}
