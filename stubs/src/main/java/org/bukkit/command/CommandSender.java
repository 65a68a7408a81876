// Stand-in for Bukkit's CommandSender; permissions default to op, and only the console is op.
package org.bukkit.command;

import org.bukkit.entity.Player;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }

    public boolean hasPermission(String permission) { return !(this instanceof Player); }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
