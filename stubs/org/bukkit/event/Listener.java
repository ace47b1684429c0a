// Stand-in for the game server's marker of a class that handles events.
package org.bukkit.event;

public interface Listener {}
