// Stand-in for the game server's event: a player's item breaks.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerItemBreakEvent(Player getPlayer) {}
