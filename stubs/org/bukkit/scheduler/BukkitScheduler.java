// Stand-in for the server API: runs the scheduled tasks, one tick at a time.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BukkitScheduler {
    private final Map<Integer, BukkitRunnable> tasks = new LinkedHashMap<>();
    private int lastTaskId;

    int schedule(BukkitRunnable task) {
        tasks.put(++lastTaskId, task);
        return lastTaskId;
    }

    public void cancelTask(int taskId) { tasks.remove(taskId); }

    /**
     * The real scheduler has no public tick.
     */
    public void tick() {
        for (BukkitRunnable task : new ArrayList<>(tasks.values())) task.tick();
    }
}
