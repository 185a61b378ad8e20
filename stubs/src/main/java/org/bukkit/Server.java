// Stand-in for the Bukkit API (no Minecraft server here).
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((label, command) ->
                commands.put(label.toLowerCase(), new Command(command.get("usage"))));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Here only an exact name, ignoring case, is found; Bukkit also returns an online player whose
     * name starts with the given text.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public Player join(String name) {
        return players.computeIfAbsent(name.toLowerCase(), key -> new Player(name));
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        String label = words[0].toLowerCase();
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage(ChatColor.RED + "Неизвестная команда: /" + label);
        } else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage().replace("<command>", label));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
            String[] words = line.split(" +");
            try {
                if (line.startsWith("/")) {
                    server.dispatch(System.out::println, line.substring(1));
                } else if (words[0].equals("give")) {
                    int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                    server.join(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount));
                } else if (words[0].equals("inv")) {
                    ItemStack[] slots = server.join(words[1]).getInventory().getContents();
                    for (int slot = 0; slot < slots.length; slot++) {
                        if (slots[slot] != null) {
                            System.out.println(slot + ": " + slots[slot]);
                        }
                    }
                } else if (line.endsWith(" click")) {
                    server.pluginManager.callEvent(new PlayerInteractEvent(server.join(words[0])));
                } else {
                    server.dispatch(server.join(words[0]), line.substring(line.indexOf('/') + 1));
                }
            } catch (RuntimeException e) {
                System.out.println(ChatColor.RED + "Ошибка: " + e);
            }
        }
        server.stop();
    }
}
