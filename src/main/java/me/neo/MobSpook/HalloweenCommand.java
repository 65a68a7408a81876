/*
 * Handles the spook command for permitted senders: reload rereads the config into the plugin's
 * cached fields, and scare shows a target player a title with a particle and a sound. With only a
 * player name, the configured title and subtitle are used; further words become custom color-coded
 * text. All settings come from the shared plugin instance.
 */
package me.neo.MobSpook;

import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("all")
public class HalloweenCommand implements CommandExecutor {

    private MobSpook pl = MobSpook.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders lacking the permission get no reply, and returning true also keeps Bukkit from
        // printing the usage text.
        if(!sender.hasPermission("scare.players")) return true;
        if(args.length == 0) {
            sender.sendMessage(Color("&4/spook scare <player>"));
            return true;
        }
        // Subcommands match case-sensitively, so "Scare" falls through to the usage message.
        switch (args[0]) {
            case "reload":
                pl.reloadConfig();
                pl.saveConfig();
                // Refreshes the fields read by scare and by the join listener; without it, the
                // reloaded file would not take effect.
                pl.checkConfig();
                sender.sendMessage(Color("&6Reloaded Config"));
                break;
            case "scare":
                if(args.length < 2) {
                    sender.sendMessage(Color("&4/spook scare <player>"));
                    return true;
                }
                Player target = pl.getServer().getPlayer(args[1]);
                if(target == null) {
                    sender.sendMessage(Color("&4Player "+args[1]+" &4is not online!"));
                    return true;
                }
                // Extra words are joined with single spaces, which leaves one trailing space on
                // the last part.
                if (args.length <= 2) {
                    scare(target);
                } else {
                    StringBuilder sb = new StringBuilder();
                    for(int i = 2; i < args.length; i++) {
                        sb.append(args[i]).append(' ');
                    }
                    startCustom(target, sb);
                }
                break;
            default:
                sender.sendMessage(Color("&4/spook scare <player>"));
                break;
        }
        return true;
    }

    // Custom text is "title|subtitle"; the first part is the title, the last one the subtitle.
    private void startCustom(Player target, StringBuilder sb) {
        // For "&cBoo|&7run" the title is "&cBoo" and the subtitle is "&7run "; with more pipes,
        // the middle parts are dropped and the last one wins.
        String[] split = sb.toString().split("\\|");
        String title = null;
        String subtitle = null;
        for(String s : split) {
            if(title == null) {
                title = s;
            } else {
                subtitle = s;
            }
        }
        // Without a pipe, only the title is shown.
        if(subtitle == null) subtitle = "";
        TitleAPI.sendTitle(target, pl.appear, pl.stay, pl.dissapear, Color(title), Color(subtitle));
        target.spawnParticle(Particle.MOB_APPEARANCE, target.getLocation(), 1);
        target.playSound(target.getLocation(), Sound.ENTITY_ELDER_GUARDIAN_AMBIENT, 5f, 5f);
    }

    private void scare(Player p) {
        TitleAPI.sendTitle(p, pl.appear, pl.stay, pl.dissapear, pl.title, pl.subtitle);
        p.spawnParticle(Particle.MOB_APPEARANCE, p.getLocation(), 1);
        p.playSound(p.getLocation(), Sound.ENTITY_ELDER_GUARDIAN_AMBIENT, 5f, 5f);
    }

    private String Color(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
