// Stand-in for the game server's item: its type and the damage it has taken.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, int getDurability) {}
