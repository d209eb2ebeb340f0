// Stand-in for the server API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

    public void saveDefaultConfig() {
        // The folder is named after the class, whereas Bukkit uses the plugin's name from
        // plugin.yml.
        Path config = Path.of("plugins", getClass().getSimpleName(), "config.yml");
        try {
            Files.createDirectories(config.getParent());
            if (Files.notExists(config)) Files.copy(getClass().getResourceAsStream("/config.yml"), config);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
