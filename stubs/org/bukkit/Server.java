// Stand-in for the game server: loads the plug-in from plugin.yml and runs lines typed on its console.
package org.bukkit;

import dev.dejvokep.boostedyaml.YamlDocument;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this stub is a class that loads one plug-in from plugin.yml and
 * turns typed lines into commands and events.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = message -> System.out.println(message);
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin load(File pluginsFolder) throws Exception {
        YamlDocument description = YamlDocument.create(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        Map<String, Command> commands = new HashMap<>();
        for (String name : description.getSection("commands").getRoutesAsStrings(false)) {
            commands.put(name.toLowerCase(), new Command(name));
        }
        plugin.init(this, new File(pluginsFolder, description.getString("name")), commands);
        plugin.onEnable();
        return plugin;
    }

    public void dispatch(String line) throws Exception {
        String[] words = line.trim().split(" +");
        Player player = players.computeIfAbsent(words[words[0].equals("op") ? 1 : 0], Player::new);
        if (words[0].equals("op")) {
            player.grant(words.length > 2 ? words[2] : "");
        } else if (words[1].startsWith("/")) {
            String label = words[1].substring(1);
            // Unlike Bukkit, no permission set on the command is tested before the executor runs.
            plugin.getCommand(label).execute(words[0].equals("console") ? console : player, label, Arrays.copyOfRange(words, 2, words.length));
        } else {
            pluginManager.callEvent(switch (words[1]) {
                case "damage" -> new PlayerItemDamageEvent(player, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
                case "break" -> new PlayerItemBreakEvent(player);
                case "exp" -> new PlayerExpChangeEvent(player);
                case "interact" -> new PlayerInteractEvent(player, PlayerInteractEvent.Action.valueOf(words[2]));
                default -> throw new IllegalArgumentException(words[1]);
            });
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.dispatch(line);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        plugin.onDisable();
    }
}
