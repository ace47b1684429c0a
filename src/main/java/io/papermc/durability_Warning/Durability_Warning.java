/*
 * Plugin entry point: on enable it registers the durability listener, writes the default config
 * file if none exists, and binds both command names to the command executor.
 */
package io.papermc.durability_Warning;

import org.bukkit.plugin.java.JavaPlugin;

public final class Durability_Warning extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new DurabilityListener(this), this);
        getLogger().info("DurabilityWarningPlugin has been enabled!");
        saveDefaultConfig();
        getCommand("SetThreshold").setExecutor(new DurabilityWarningCommand(this));
        getCommand("ReloadConfig").setExecutor(new DurabilityWarningCommand(this));
    }

    @Override
    public void onDisable() {
        getLogger().info("DurabilityWarningPlugin has been disabled.");
    }
}
