// Stand-in for the Bukkit server, also its plug-in manager and scheduler.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ScheduledThreadPoolExecutor thread = new ScheduledThreadPoolExecutor(1);

    public Player getPlayer(String name) { return players.get(name); }

    public Server getPluginManager() { return this; }

    public Server getScheduler() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS); // 20 ticks a second
    }
}
