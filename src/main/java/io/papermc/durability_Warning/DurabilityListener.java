/*
 * Sends a player a chat warning when a damaged item's remaining durability falls below one of
 * three configured fractions of its maximum. Three per-player flag maps record which warning tiers
 * were already sent, so each tier fires once until something resets it. An item breaking, any
 * interaction whose action name contains ANVIL, or any experience change clears all three flags.
 * Thresholds and message templates are read from the plugin config on every damage event, so
 * config changes apply to the next event.
 */
package io.papermc.durability_Warning;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.inventory.ItemStack;

public class DurabilityListener implements Listener {

    private final Durability_Warning plugin;
    private final HashMap<UUID, Integer> useCount = new HashMap<>();
    /**
     * The flags are keyed by player, not by item, so every item a player holds shares one set of
     * warning tiers.
     */
    private final HashMap<UUID, Boolean> warned10 = new HashMap<>();
    private final HashMap<UUID, Boolean> warned5 = new HashMap<>();
    private final HashMap<UUID, Boolean> warned1 = new HashMap<>();

    public DurabilityListener(Durability_Warning plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerItemDamage(PlayerItemDamageEvent event) {
        ItemStack item = event.getItem();
        if (item == null || item.getType() == Material.AIR) {
            return;
        }

        UUID playerId = event.getPlayer().getUniqueId();
        int maxDurability = item.getType().getMaxDurability();
        // getDurability gives damage taken, so remaining durability is maximum minus damage: a
        // 250-durability tool with 200 damage gives 50.
        int currentDurability = maxDurability - item.getDurability();
        String itemName = capitalize(item.getType().name().replace("_", " "));

        // Seeding defaults here lets the later get calls unbox without a null check for a player
        // seen for the first time.
        useCount.putIfAbsent(playerId, 0);
        warned10.putIfAbsent(playerId, false);
        warned5.putIfAbsent(playerId, false);
        warned1.putIfAbsent(playerId, false);

        // Get thresholds from config
        double firstWarningThreshold = plugin.getConfig().getDouble("thresholds.firstWarning");
        double secondWarningThreshold = plugin.getConfig().getDouble("thresholds.secondWarning");
        double finalWarningThreshold = plugin.getConfig().getDouble("thresholds.finalWarning");

        // The result is truncated toward zero: 50 of 250 gives 20, and 49 of 250 gives 19.
        int percentage = (int) ((double)currentDurability / maxDurability * 100);

        // Get messages with placeholders
        String firstWarningMessage = plugin.getConfig().getString("messages.firstWarning")
                .replace("{item}", itemName)
                .replace("{percentage}", String.valueOf(percentage));
        String secondWarningMessage = plugin.getConfig().getString("messages.secondWarning")
                .replace("{item}", itemName)
                .replace("{percentage}", String.valueOf(percentage));
        String finalWarningMessage = plugin.getConfig().getString("messages.finalWarning")
                .replace("{item}", itemName)
                .replace("{percentage}", String.valueOf(percentage));

        // Send messages at configured thresholds
        if (currentDurability <= maxDurability * finalWarningThreshold && !warned1.get(playerId)) {
            event.getPlayer().sendMessage(finalWarningMessage);
            warned1.put(playerId, true);
            warned5.put(playerId, true);
            warned10.put(playerId, true);
        } else if (currentDurability <= maxDurability * secondWarningThreshold && !warned5.get(playerId)) {
            event.getPlayer().sendMessage(secondWarningMessage);
            warned5.put(playerId, true);
            warned10.put(playerId, true);
        } else if (currentDurability <= maxDurability * firstWarningThreshold && !warned10.get(playerId)) {
            event.getPlayer().sendMessage(firstWarningMessage);
            warned10.put(playerId, true);
        }
    }

    @EventHandler
    public void onPlayerItemBreak(PlayerItemBreakEvent event) {
        resetWarnings(event.getPlayer().getUniqueId());
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // Reset warnings when the interaction's action name mentions an anvil
        // Matches on the action's enum name text rather than on a specific constant.
        if (event.getAction().toString().contains("ANVIL")) {
            resetWarnings(event.getPlayer().getUniqueId());
        }
    }

    @EventHandler
    public void onPlayerExpChange(PlayerExpChangeEvent event) {
        // Reset warnings whenever the player's experience changes
        resetWarnings(event.getPlayer().getUniqueId());
    }

    /**
     * Only the flags are cleared, so the next damage event can warn again at whatever tier the
     * item is in.
     */
    private void resetWarnings(UUID playerId) {
        warned10.put(playerId, false);
        warned5.put(playerId, false);
        warned1.put(playerId, false);
    }

    private String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Only the first character is upper-cased, so DIAMOND_PICKAXE becomes "Diamond pickaxe".
        return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
    }
}
