/*
 * Drives StringPlugin through the stubs with no server running. run calls onCommand directly and
 * returns what the senders printed, which captureOutput redirects into a buffer. countdown ticks
 * the static stub scheduler 601 times. That scheduler outlives each test instance, so disable
 * calls onDisable after every test to cancel countdowns before the next test.
 */
package com.yourname.stringplugin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class StringPluginTest {
    private final StringPlugin plugin = new StringPlugin();
    private final Player player = new Player("Alice");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before public void captureOutput() { System.setOut(new PrintStream(out)); }
    @After public void disable() { plugin.onDisable(); }

    private String run(CommandSender sender) {
        out.reset();
        // The command is a lambda for Command's one method, getName, returning "string", and no
        // arguments are passed.
        plugin.onCommand(sender, () -> "string", "string", new String[0]);
        return out.toString();
    }

    private String countdown() {
        out.reset();
        for (int i = 0; i <= 600; i++) Bukkit.getScheduler().tick();
        return out.toString();
    }

    @Test public void fillsEmptySlotsAndRefusesConsole() {
        ItemStack kept = new ItemStack(Material.STRING, 1);
        player.setItem(0, new ItemStack(Material.AIR, 1));
        player.setItem(1, kept);
        assertTrue(run(player).contains("2240 string"));
        assertEquals(Material.STRING, player.getItem(0).getType());
        assertSame(kept, player.getItem(1));
        // System.out::println serves as the console sender because it is a CommandSender but not a
        // Player.
        assertTrue(run(System.out::println).contains("only be used by players"));
    }

    @Test public void cooldownLastsUntilCountdownEnds() throws Exception {
        run(player);
        Thread.sleep(1);
        assertTrue(run(player).contains("wait §e30 seconds"));
        assertTrue(countdown().contains("/string again"));
        assertTrue(run(player).contains("You received"));
    }

    @Test public void enableSavesConfigAndDisableCancelsCountdown() throws Exception {
        Path config = Path.of("plugins/StringPlugin/config.yml");
        Files.deleteIfExists(config);
        plugin.onEnable();
        assertTrue(Files.exists(config));
        Files.delete(config);
        run(player);
        plugin.onDisable();
        // Empty output means the countdown started by run was cancelled by onDisable.
        assertEquals("", countdown());
    }
}
