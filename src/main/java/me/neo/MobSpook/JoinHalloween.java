/*
 * Schedules a delayed scare for each player who joins into a listed world while the event is
 * active, using the plugin's cached timing and title settings.
 */
package me.neo.MobSpook;

import com.connorlinfoot.titleapi.TitleAPI;

import java.util.Random;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinHalloween implements Listener {

    private MobSpook pl = MobSpook.getInstance();

    @EventHandler
    public void onHweenJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if(pl.hweenActive) {
            String world = p.getWorld().getName();
            // The loop has no break, so a world listed twice schedules two scares.
            for(String w : pl.worlds) {
                if(w.equals(world)) {
                   startTimer(p);
                }
            }
        }
    }

    private void startTimer(Player p) {
        Random r = new Random();
        // nextInt gives 0 to max-1, and anything below min is raised to min: with min 30 and max
        // 120, the wait is 30 to 119 seconds; max must be positive.
        int time = r.nextInt(pl.max);
        if(time < pl.min) time = pl.min;
        // The scheduler delay is in ticks, at 20 per second.
        pl.getServer().getScheduler().scheduleSyncDelayedTask(pl, () -> {
            TitleAPI.sendTitle(p, pl.appear, pl.stay, pl.dissapear, pl.title, pl.subtitle);
            p.spawnParticle(Particle.MOB_APPEARANCE, p.getLocation(), 1);
            p.playSound(p.getLocation(), Sound.ENTITY_ELDER_GUARDIAN_AMBIENT, 5f, 5f);
        }, time*20);
    }
}
