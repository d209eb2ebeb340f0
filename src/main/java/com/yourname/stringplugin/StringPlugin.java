/*
 * Gives a player who runs the string command a 64-string stack in each empty slot among the first
 * 36 inventory slots, then enforces a per-player cooldown. Cooldowns are stored as expiry
 * timestamps keyed by UUID and checked at the start of each command. A repeating scheduler task
 * per player shows the remaining seconds in the action bar and clears both maps when it finishes.
 * Disabling the plugin cancels any countdown tasks still running.
 */
package com.yourname.stringplugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class StringPlugin extends JavaPlugin {

    /**
     * Holds the millisecond time at which each player's cooldown ends, not when it started.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();
    /**
     * Maps each player to the id of their running countdown task so it can be cancelled on restart
     * or disable.
     */
    private final Map<UUID, Integer> countdownTasks = new HashMap<>();
    private final int COOLDOWN_SECONDS = 30;

    @Override
    public void onEnable() {
        getLogger().info("StringPlugin has been enabled!");
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        for (int taskId : countdownTasks.values()) {
            Bukkit.getScheduler().cancelTask(taskId);
        }
        getLogger().info("StringPlugin has been disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("string")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("§cThis command can only be used by players!");
                return true;
            }

            Player player = (Player) sender;
            UUID playerId = player.getUniqueId();

            // Check if player is on cooldown
            if (cooldowns.containsKey(playerId)) {
                // Remaining cooldown in milliseconds; zero or negative means the cooldown has
                // passed.
                long timeLeft = cooldowns.get(playerId) - System.currentTimeMillis();
                if (timeLeft > 0) {
                    // Still on cooldown
                    int secondsLeft = (int) ((timeLeft + 999) / 1000);
                    player.sendMessage("§cYou must wait §e" + secondsLeft + " seconds §cbefore using this command again!");
                    return true;
                } else {
                    // Cooldown expired, remove from map
                    cooldowns.remove(playerId);
                }
            }

            // Fill inventory with string
            int stringsGiven = fillInventoryWithString(player);
            player.sendMessage("§aYou received §e" + stringsGiven + " string§a!");
            player.sendMessage("§7You can use this command again in §e" + COOLDOWN_SECONDS + " seconds§7.");

            // Set cooldown
            cooldowns.put(playerId, System.currentTimeMillis() + (COOLDOWN_SECONDS * 1000L));

            // Start countdown
            startCountdown(player);

            return true;
        }
        return false;
    }

    /**
     * Only slots that are null or air get a stack; partly filled stacks are left alone, e.g. three
     * empty slots give 192.
     */
    private int fillInventoryWithString(Player player) {
        int stringsGiven = 0;
        ItemStack stringItem = new ItemStack(Material.STRING, 64);

        // Fill up to 36 inventory slots with string
        for (int i = 0; i < 36; i++) {
            ItemStack currentItem = player.getInventory().getItem(i);
            if (currentItem == null || currentItem.getType() == Material.AIR) {
                // A clone per slot keeps each slot from sharing one ItemStack instance.
                player.getInventory().setItem(i, stringItem.clone());
                stringsGiven += 64;
            }
        }
        return stringsGiven;
    }

    private void startCountdown(Player player) {
        UUID playerId = player.getUniqueId();

        // Cancel any existing countdown
        if (countdownTasks.containsKey(playerId)) {
            // Cancelling the previous task avoids two timers writing to the same action bar.
            Bukkit.getScheduler().cancelTask(countdownTasks.get(playerId));
        }

        // Runs with no delay and then every 20 ticks, so the first run shows 30 and the 31st run,
        // when timeLeft is 0, ends the cooldown.
        int taskId = new BukkitRunnable() {
            int timeLeft = COOLDOWN_SECONDS;

            @Override
            public void run() {
                if (timeLeft <= 0) {
                    // Cooldown finished
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                            TextComponent.fromLegacyText("§aYou can use /string again!"));
                    // Removing the entry here lets the next command skip the expiry check
                    // entirely.
                    cooldowns.remove(playerId);
                    countdownTasks.remove(playerId);
                    cancel();
                    return;
                }

                // Update countdown
                player.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                        TextComponent.fromLegacyText("§cCooldown: §e" + timeLeft + " seconds §cleft"));
                timeLeft--;
            }
        }.runTaskTimer(this, 0L, 20L).getTaskId();

        countdownTasks.put(playerId, taskId);
    }
}
