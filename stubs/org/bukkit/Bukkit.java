// Stand-in for the server API's Bukkit class and for the server that loads the plug-in.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static BukkitScheduler getScheduler() { return scheduler; }

    /**
     * Bukkit itself has no main method; this one plays the server, loading plugin.yml's main
     * class, ticking every 50 ms and reading commands from standard input.
     */
    public static void main(String[] args) throws Exception {
        String description = new String(Bukkit.class.getResourceAsStream("/plugin.yml").readAllBytes());
        String mainClass = description.replaceAll("(?s).*\\bmain: *(\\S+).*", "$1");
        JavaPlugin plugin = (JavaPlugin) Class.forName(mainClass).getConstructor().newInstance();
        ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
        mainThread.execute(plugin::onEnable);
        mainThread.scheduleAtFixedRate(scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
        Map<String, Player> players = new HashMap<>();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split("\\s+");
            CommandSender sender = words[0].equals("console") ? System.out::println : players.computeIfAbsent(words[0], Player::new);
            mainThread.execute(() -> {
                if (words.length < 2 || !plugin.onCommand(sender, () -> words[1], words[1],
                        Arrays.copyOfRange(words, 2, words.length))) {
                    sender.sendMessage("Unknown command.");
                }
            });
        }
        mainThread.submit(plugin::onDisable).get();
        mainThread.shutdown();
    }
}
