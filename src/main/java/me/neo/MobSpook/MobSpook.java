/*
 * Plugin entry point that keeps config settings in package-visible fields shared by the command
 * executor and the join listener, and loads them on enable and on reload.
 */
package me.neo.MobSpook;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class MobSpook extends JavaPlugin {

    private static MobSpook instance;

    List<String> worlds = new ArrayList<>();
    boolean hweenActive = false;
    String title, subtitle;
    int max, min, appear, stay, dissapear;

    static MobSpook getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        getConfig().options().copyDefaults();
        saveDefaultConfig();

        // Must be set before the executor and listener are built, since their fields fetch this
        // instance when they are constructed.
        instance = this;

        getCommand("spook").setExecutor(new HalloweenCommand());
        getServer().getPluginManager().registerEvents(new JoinHalloween(), this);

        checkConfig();
    }

    void checkConfig() {
        hweenActive = getConfig().getBoolean("Settings.active");
        title = getConfig().getString("Settings.title");
        subtitle = getConfig().getString("Settings.subtitle");
        // Missing numeric keys read as 0, and missing strings read as null.
        min = getConfig().getInt("Settings.min");
        max= getConfig().getInt("Settings.max");
        appear = getConfig().getInt("Settings.appear");
        stay = getConfig().getInt("Settings.stay");
        dissapear = getConfig().getInt("Settings.dissappear");
        worlds = getConfig().getStringList("Settings.joinWorld");
    }
}
