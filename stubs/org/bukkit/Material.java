// Stand-in for the game server's item types: each with its maximum durability.
package org.bukkit;

public enum Material {
    AIR(0), IRON_PICKAXE(250);

    private final int maxDurability;

    Material(int maxDurability) {
        this.maxDurability = maxDurability;
    }

    public int getMaxDurability() {
        return maxDurability;
    }
}
