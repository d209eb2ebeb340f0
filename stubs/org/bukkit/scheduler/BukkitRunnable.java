// Stand-in for the server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId;
    private long ticksToWait, period;

    /**
     * Ignores plugin; Bukkit returns a BukkitTask, not this runnable.
     */
    public BukkitRunnable runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksToWait = delay;
        this.period = period;
        taskId = Bukkit.getScheduler().schedule(this);
        return this;
    }

    public int getTaskId() { return taskId; }

    public void cancel() { Bukkit.getScheduler().cancelTask(taskId); }

    void tick() {
        if (ticksToWait-- > 0) return;
        ticksToWait = period - 1;
        run();
    }
}
