/*
 * Drives the durability warning plug-in through the stub Server, feeding it typed lines such as
 * "alice damage IRON_PICKAXE 230" and comparing what gets printed. Each test gets a fresh server
 * and temporary plugins folder, with System.out captured so player replies read "[name] text" and
 * console replies are bare. The tests cover the config written on enable, the tiered warnings and
 * what resets them, and the SetThreshold and ReloadConfig commands.
 */
package io.papermc.durability_Warning;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.*;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DurabilityWarningTest {
    @TempDir
    Path plugins;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server = new Server();
    private JavaPlugin plugin;
    private Path config;

    @BeforeEach
    void load() throws Exception {
        // Output is redirected before loading so everything the plug-in prints lands in out;
        // restore puts the real stream back after each test.
        System.setOut(new PrintStream(out, true));
        plugin = server.load(plugins.toFile());
        config = plugins.resolve("Durability_Warning/config.yml");
        // An op line without a permission name grants alice every permission, because any
        // permission starts with the empty string.
        server.dispatch("op alice");
    }

    @AfterEach
    void restore() {
        System.setOut(stdout);
    }

    private String run(String... lines) throws Exception {
        // Clearing out first returns only what these lines print, and normalizing line ends lets
        // expected strings use \n on any system.
        out.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return out.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    void enablesWritingTheDefaultConfigAndDisables() throws Exception {
        List<String> logged = new ArrayList<>();
        // The handler is added after load has already enabled the plug-in, so only the disable
        // message and the second server's enable message are recorded.
        Logger.getLogger("Durability_Warning").addHandler(new Handler() {
            public void publish(LogRecord record) { logged.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        });
        assertTrue(Files.readString(config).contains("firstWarning: 0.1"));
        plugin.onDisable();
        new Server().load(plugins.toFile());
        assertEquals(List.of("DurabilityWarningPlugin has been disabled.", "DurabilityWarningPlugin has been enabled!"), logged);
    }

    @Test
    void warnsEachTierOnceInOrder() throws Exception {
        // The pickaxe has 250 durability: damage 230 leaves 20/250 = 8%, 240 leaves 4%, and 249
        // leaves 1/250, shown as 0%; the repeated 249 and the milder 100 print nothing, since each
        // tier warns once.
        assertEquals("[alice] Your Iron pickaxe is down to 8% durability.\n"
                + "[alice] Your Iron pickaxe has only 4% durability left!\n"
                + "[alice] Your Iron pickaxe is about to break: 0% durability!\n",
                run("alice damage IRON_PICKAXE 230", "alice damage IRON_PICKAXE 240", "alice damage IRON_PICKAXE 249",
                        "alice damage IRON_PICKAXE 249", "alice damage IRON_PICKAXE 100"));
        // Bob jumps straight to 0% and gets only the final warning, and his later 8% stays silent;
        // alice has already had every tier.
        assertEquals("[bob] Your Iron pickaxe is about to break: 0% durability!\n", run("bob damage IRON_PICKAXE 249", "bob damage IRON_PICKAXE 230", "alice damage IRON_PICKAXE 230"));
    }

    @Test
    void breakExpAndAnvilResetTheWarnings() throws Exception {
        run("alice damage IRON_PICKAXE 230");
        for (String reset : List.of("alice break", "alice exp", "alice interact RIGHT_CLICK_ANVIL")) {
            assertTrue(run(reset, "alice damage IRON_PICKAXE 230").contains("8%"), reset);
        }
        // A plain block click is no reset, so alice's earlier warning keeps the 8% damage silent.
        assertEquals("", run("alice interact RIGHT_CLICK_BLOCK", "alice damage IRON_PICKAXE 230"));
    }

    @Test
    void setThresholdSavesAndAppliesAtOnce() throws Exception {
        // With firstWarning at 0.5, damage 130 leaves 120/250 = 48%, which now warns.
        assertEquals("[alice] Threshold firstWarning set to 0.5\n[alice] Your Iron pickaxe is down to 48% durability.\n",
                run("alice /SetThreshold firstWarning 0.5", "alice damage IRON_PICKAXE 130"));
        assertTrue(Files.readString(config).contains("firstWarning: 0.5"));
    }

    @Test
    void setThresholdRefusesWrongInputNoPermissionAndTheConsole() throws Exception {
        // Carol's single granted permission does not cover SetThreshold, and the console reply has
        // no name prefix because the console is not a Player.
        assertEquals("[alice] Usage: /SetThreshold <firstWarning|secondWarning|finalWarning> <value>\n"
                + "[alice] The value must be a number.\n"
                + "[alice] Invalid threshold type. Use firstWarning, secondWarning, or finalWarning.\n"
                + "[carol] You do not have permission to use this command.\n"
                + "Only players can use this command.\n",
                run("alice /SetThreshold firstWarning", "alice /SetThreshold firstWarning half",
                        "alice /SetThreshold tenthWarning 0.5", "op carol durabilitywarning.reloadconfig", "carol /SetThreshold firstWarning 0.5", "console /SetThreshold firstWarning 0.5"));
        assertTrue(Files.readString(config).contains("firstWarning: 0.1"));
    }

    @Test
    void reloadConfigReadsEditsFromDisk() throws Exception {
        Files.writeString(config, Files.readString(config).replace("firstWarning: 0.1", "firstWarning: 0.5"));
        assertEquals("[alice] Configuration reloaded.\n[alice] Your Iron pickaxe is down to 48% durability.\n",
                run("alice /ReloadConfig", "alice damage IRON_PICKAXE 130"));
    }
}
