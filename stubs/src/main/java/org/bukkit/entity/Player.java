// Stand-in for Bukkit's Player: prints what the player would see or hear.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    public World getWorld() { return world; }

    /**
     * Returns a fresh empty Location on each call, unlike Bukkit, which gives the player's
     * position.
     */
    public Location getLocation() { return new Location(); }

    public void spawnParticle(Particle particle, Location location, int count) { sendMessage(particle + " x" + count); }

    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage(sound + " " + volume + " " + pitch); }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage(title + " | " + subtitle + " (" + fadeIn + "/" + stay + "/" + fadeOut + ")");
    }
}
