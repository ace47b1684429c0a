// Stand-in for the game server's event: a player's item takes damage.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record PlayerItemDamageEvent(Player getPlayer, ItemStack getItem) {}
