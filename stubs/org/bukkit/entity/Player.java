// Stand-in for the game server's player: op grants every permission, or the one named; messages print as [NAME] message.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private String granted;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void grant(String permission) {
        granted = permission;
    }

    public boolean hasPermission(String permission) {
        return granted != null && permission.startsWith(granted);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
