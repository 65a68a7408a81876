// Stand-in for the Bukkit server, also its plug-in manager and scheduler; main runs it (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final ScheduledThreadPoolExecutor thread = new ScheduledThreadPoolExecutor(1);

    public Player getPlayer(String name) { return players.get(name); }

    public Server getPluginManager() { return this; }

    public Server getScheduler() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        // Unlike Bukkit, the task runs on this executor's thread rather than the main server
        // thread, and no task id is returned.
        thread.schedule(task, delay * 50, TimeUnit.MILLISECONDS); // 20 ticks a second
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.thread.allowCoreThreadTimeOut(true); // lets a failed run end
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.enable(server, description);
        // Input lines are "join <name> <world>", "as <player> <command…>", or a console command.
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            String[] words = line.split(" ", 3);
            if (words[0].equals("join")) {
                Player player = new Player(words[1], new World(words[2]));
                server.players.put(words[1], player);
                // Only @EventHandler methods taking PlayerJoinEvent are called, so no other event
                // ever fires.
                for (Listener listener : server.listeners)
                    for (Method method : listener.getClass().getMethods())
                        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == PlayerJoinEvent.class)
                            method.invoke(listener, new PlayerJoinEvent(player));
            } else {
                boolean as = words[0].equals("as");
                String[] command = (as ? words[2] : line).split(" ");
                plugin.getCommand(command[0]).execute(as ? server.players.get(words[1]) : new CommandSender("Console"),
                        command[0], Arrays.copyOfRange(command, 1, command.length));
            }
        }
        server.thread.shutdown();
        server.thread.awaitTermination(1, TimeUnit.DAYS);
    }
}
