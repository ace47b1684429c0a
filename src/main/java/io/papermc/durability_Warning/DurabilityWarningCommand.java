/*
 * Handles two player-only commands: SetThreshold writes one of three warning fractions into the
 * config and saves it to disk, and ReloadConfig rereads the config file. Each command is checked
 * against a permission built from its own name. A true return means the command was handled, even
 * when it only sent an error.
 */
package io.papermc.durability_Warning;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DurabilityWarningCommand implements CommandExecutor {

    private final Durability_Warning plugin;

    public DurabilityWarningCommand(Durability_Warning plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-players are turned away before the permission check.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        // Each command needs its own permission
        if (!player.hasPermission("durabilitywarning." + command.getName().toLowerCase())) {
            player.sendMessage("You do not have permission to use this command.");
            return true;
        }

        if (command.getName().equalsIgnoreCase("SetThreshold")) {
            if (args.length != 2) {
                player.sendMessage("Usage: /SetThreshold <firstWarning|secondWarning|finalWarning> <value>");
                return true;
            }

            String thresholdType = args[0];
            double value;
            try {
                // The listener multiplies this value by maximum durability, so 0.25 means a
                // quarter of the item's durability.
                value = Double.parseDouble(args[1]);
            } catch (NumberFormatException e) {
                player.sendMessage("The value must be a number.");
                return true;
            }

            FileConfiguration config = plugin.getConfig();

            // The type name is matched case-insensitively, but the key it writes always uses the
            // camel-case spelling that the listener reads.
            switch (thresholdType.toLowerCase()) {
                case "firstwarning":
                    config.set("thresholds.firstWarning", value);
                    break;
                case "secondwarning":
                    config.set("thresholds.secondWarning", value);
                    break;
                case "finalwarning":
                    config.set("thresholds.finalWarning", value);
                    break;
                default:
                    player.sendMessage("Invalid threshold type. Use firstWarning, secondWarning, or finalWarning.");
                    return true;
            }

            // Saving writes the change to disk, and the listener picks it up on the next damage
            // event.
            plugin.saveConfig();
            player.sendMessage("Threshold " + thresholdType + " set to " + value);
            return true;
        }

        if (command.getName().equalsIgnoreCase("ReloadConfig")) {
            plugin.reloadConfig();
            player.sendMessage("Configuration reloaded.");
            return true;
        }

        // Returning false makes the server show the command's usage text.
        return false;
    }
}
