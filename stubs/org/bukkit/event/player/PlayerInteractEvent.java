// Stand-in for the game server's event: a player interacts with an action.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerInteractEvent(Player getPlayer, Action getAction) {
    public enum Action { RIGHT_CLICK_BLOCK, RIGHT_CLICK_ANVIL }
}
