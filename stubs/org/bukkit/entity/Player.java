// Stand-in for the server API: a player that is its own inventory and spigot() view.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final ItemStack[] storage = new ItemStack[36];

    public Player(String name) { this.name = name; }

    public UUID getUniqueId() { return uniqueId; }

    /**
     * Returns the player itself, where Bukkit returns a separate PlayerInventory.
     */
    public Player getInventory() { return this; }

    public ItemStack getItem(int slot) { return storage[slot]; }

    public void setItem(int slot, ItemStack item) { storage[slot] = item; }

    public Player spigot() { return this; }

    @Override
    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        sendMessage(type + ": " + BaseComponent.toPlainText(components));
    }
}
