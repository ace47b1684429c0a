// Stand-in for the game server's player: an operator holds every permission; messages print as [NAME] message.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private boolean op;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
