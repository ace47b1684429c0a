// Stand-in for the game server's event: a player's experience changes.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerExpChangeEvent(Player getPlayer) {}
