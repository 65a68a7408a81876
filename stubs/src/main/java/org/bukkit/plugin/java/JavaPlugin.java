// Stand-in for Bukkit's JavaPlugin; config.yml is in plugins/<name>/, or else the bundled one.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private File file;
    private FileConfiguration config;

    public void enable(Server server, Map<String, Object> description) {
        this.server = server;
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> commands.put(name, new Command()));
        file = new File("plugins/" + description.get("name"), "config.yml");
        onEnable();
    }

    public void onEnable() {
    }

    public Server getServer() { return server; }

    public Command getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        // No bundled defaults are layered underneath, unlike Bukkit.
        try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        // Bukkit copies the bundled file byte for byte; this writes the loaded config as SnakeYAML
        // re-dumps it.
        if (!file.exists()) saveConfig();
    }

    public void saveConfig() {
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), getConfig().saveToString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
