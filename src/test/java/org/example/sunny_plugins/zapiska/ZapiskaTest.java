/*
 * Runs the note plugin through the Server class. Each test gets a fresh plugins folder and a
 * Server that loads and enables the plugin and joins Steve. Commands go through dispatch and
 * replies come from Steve's last message. Notes are checked through the item meta text in the main
 * hand, and the number that read answers is the index that load and zapisRemove take.
 */
package org.example.sunny_plugins.zapiska;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZapiskaTest {

    private static final String HOLD_PAPER = "§cВы должны держать в руке один лист бумаги.";
    private static final String SAVED = "§aЗаписка сохранена! Номер записки: ";

    @TempDir
    File pluginsFolder;
    private Server server;
    private Player steve;

    @BeforeEach
    void start() throws Exception {
        server = new Server(pluginsFolder);
        steve = server.join("Steve");
    }

    /**
     * Returns only the last message, so a command that sends nothing yields the previous reply;
     * with no messages at all, get(-1) throws.
     */
    private String run(String commandLine) {
        server.dispatch(steve, commandLine);
        return steve.messages.get(steve.messages.size() - 1);
    }

    private void givePaper(Player player) {
        player.getInventory().addItem(new ItemStack(Material.PAPER));
    }

    /**
     * Meta text is name, lore list and model data, so "§6записка [§9Привет мир] 1" means a gold
     * name, one blue lore line and model data 1.
     */
    private String heldNote(Player player) {
        return player.getInventory().getItemInMainHand().getItemMeta().toString();
    }

    @Test
    void noteCommandsTurnHeldPaperIntoNote() {
        assertEquals(HOLD_PAPER, run("zapis Привет"));
        givePaper(steve);
        assertEquals(HOLD_PAPER, run("записка"));
        // The label matches without regard to case because dispatch lowercases the first word.
        assertEquals("§aЗаписка создана!", run("Записка Привет мир"));
        assertEquals("§6записка [§9Привет мир] 1", heldNote(steve));
        // zapis rewrites the held note, and its lore comes out white (§f) where записка gives blue
        // (§9).
        run("zapis Привет");
        assertEquals("§6записка [§fПривет] 1", heldNote(steve));
    }

    @Test
    void readStoresHeldNoteAndAnswersItsNumber() {
        assertEquals(HOLD_PAPER, run("read"));
        givePaper(steve);
        assertEquals("§cОшибка: бумага не содержит записки.", run("read"));
        run("zapis Привет");
        assertEquals(SAVED + 1, run("read"));
        // Reading the same held note again stores a second copy, numbered 2.
        assertEquals(SAVED + 2, run("read"));
    }

    @Test
    void loadHandsCopyOfStoredNoteToOnlinePlayer() {
        givePaper(steve);
        run("записка Привет");
        run("read");
        Player alex = server.join("Alex");
        // Player lookup ignores case, and the reply repeats the name as typed.
        assertEquals("§aЗаписка передана игроку alex!", run("load 1 alex"));
        assertEquals("§6записка [§9Привет] 1", heldNote(alex));
        String notFound = "§cОшибка: неверный индекс записки или игрок не найден.";
        assertEquals(notFound, run("load 2 Alex"));
        assertEquals(notFound, run("load 1 Herobrine"));
        assertEquals("§cОшибка: неверный формат индекса записки.", run("load один Alex"));
        assertEquals("/load <номер> <игрок>", run("load 1"));
        // Slot 0 holds the loaded note, so 35 more papers fill all 36 slots.
        for (int slot = 1; slot < 36; slot++) {
            givePaper(alex);
        }
        // getContents returns the live array, so it is cloned to compare after the refused load.
        ItemStack[] before = alex.getInventory().getContents().clone();
        assertEquals("§cОшибка: инвентарь игрока Alex заполнен.", run("load 1 Alex"));
        assertArrayEquals(before, alex.getInventory().getContents());
    }

    @Test
    void zapisRemoveDeletesOneNoteAndZapisRemoveAllDeletesAll() {
        givePaper(steve);
        for (String text : List.of("Первая", "Вторая", "Третья")) {
            run("zapis " + text);
            run("read");
        }
        assertEquals("§aЗаписка номер 2 удалена!", run("zapisRemove 2"));
        Player alex = server.join("Alex");
        // Removing note 2 shifts the third note down to index 2, which is why load 2 gives Третья
        // and zapisRemove 3 is rejected.
        run("load 2 Alex");
        assertEquals("§6записка [§fТретья] 1", heldNote(alex));
        assertEquals("§cОшибка: неверный индекс записки.", run("zapisRemove 3"));
        assertEquals("§cОшибка: неверный формат индекса записки.", run("zapisRemove два"));
        assertEquals("§aВсе записки удалены!", run("zapisRemoveAll"));
        // After everything is removed, numbering starts again at 1.
        assertEquals(SAVED + 1, run("read"));
    }

    @Test
    void clickWithNoteOpensItAsBook() throws Exception {
        givePaper(steve);
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve));
        assertNull(steve.openedBook);
        run("записка Привет мир");
        server.getPluginManager().callEvent(new PlayerInteractEvent(steve));
        // Book text is title by author, then the pages: here one page in black (§0).
        assertEquals("Записка by Система: [§0Привет мир]", steve.openedBook.getItemMeta().toString());
    }

    @Test
    void storedNotesOutliveRestart() throws Exception {
        givePaper(steve);
        run("zapis Привет");
        run("read");
        // stop runs onDisable, and start builds a new Server, plugin and Steve on the same folder,
        // so note 1 must carry over to the new plugin.
        server.stop();
        start();
        Player alex = server.join("Alex");
        run("load 1 Alex");
        assertEquals("§6записка [§fПривет] 1", heldNote(alex));
    }

    @Test
    void consoleGetsUsage() {
        List<String> shown = new ArrayList<>();
        // A lambda sender is not a Player, and its only reply is the usage line.
        server.dispatch(shown::add, "zapis Привет");
        assertEquals(List.of("/zapis <текст>"), shown);
    }
}
