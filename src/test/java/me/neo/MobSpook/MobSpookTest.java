/*
 * Runs the stub server's main once per scenario. Commands go in as stdin lines, and all console
 * and player output comes back for exact comparison. Each run deletes the saved config, so the
 * plug-in starts from the bundled one. A test sets edit to swap in a new config after start-up.
 * The stdin wrapper writes it on the first read, which main makes only after enabling the plug-in,
 * so a later spook reload loads it.
 */
package me.neo.MobSpook;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.Test;

public class MobSpookTest {
    static final Path CONFIG = Path.of("plugins/MobSpook/config.yml"), BUNDLED = Path.of("src/main/resources/config.yml");
    /**
     * Eve's scare as the stub prints it: the title with its timings, then the particle, then the
     * sound with volume and pitch.
     */
    static final String EVE = "[Eve] Boo! | Happy Halloween (10/70/20)\n[Eve] MOB_APPEARANCE x1\n"
            + "[Eve] ENTITY_ELDER_GUARDIAN_AMBIENT 5.0 5.0\n", RELOADED = "[Console] \u00a76Reloaded Config\n";
    String edit; // written as the config file once the plug-in has started

    String run(String... lines) throws Exception {
        Files.deleteIfExists(CONFIG);
        System.setIn(new FilterInputStream(new ByteArrayInputStream(String.join("\n", lines).getBytes())) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                if (edit != null) Files.writeString(CONFIG, edit);
                edit = null;
                return super.read(b, off, len);
            }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(null);
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesTheBundledConfig() throws Exception {
        run();
        assertEquals(Files.readString(BUNDLED), Files.readString(CONFIG));
    }

    @Test
    public void scareShowsConfigOrCustomText() throws Exception {
        // The first scare uses the config's text, and the second shows & codes turned into § with
        // | splitting title from subtitle.
        assertEquals(EVE + EVE.replace("Boo! | Happy Halloween", "\u00a7cBoo | \u00a77hi you "),
                run("join Eve nether", "spook scare Eve", "spook scare Eve &cBoo|&7hi you"));
    }

    @Test
    public void reloadReadsTheEditedConfig() throws Exception {
        edit = Files.readString(BUNDLED).replace("Boo!", "Eek!");
        assertEquals(RELOADED + EVE.replace("Boo!", "Eek!"), run("join Eve nether", "spook reload", "spook scare Eve"));
    }

    @Test
    public void joinScaresInListedWorldsWhileActive() throws Exception {
        // A smaller min and max shorten the join scare's delay, and main waits for scheduled
        // tasks, so the timing check covers that delay.
        String config = Files.readString(BUNDLED).replace("min: 10", "min: 1").replace("max: 30", "max: 2");
        long start = System.currentTimeMillis();
        edit = config;
        // Expects one scare, for Eve joining world, while Bob joining nether prints nothing.
        assertEquals(RELOADED + EVE, run("spook reload", "join Eve world", "join Bob nether"));
        assertTrue(System.currentTimeMillis() - start >= 1000);
        edit = config.replace("active: true", "active: false");
        assertEquals(RELOADED, run("spook reload", "join Eve world"));
    }

    @Test
    public void guardsAnswerWithUsageOrNothing() throws Exception {
        String usage = "[Console] \u00a74/spook scare <player>\n";
        // The three malformed commands give usage and the offline name gives an error. Eve's own
        // command prints nothing, since the stub denies players every permission.
        assertEquals(usage + usage + usage + "[Console] \u00a74Player Nobody \u00a74is not online!\n",
                run("spook", "spook scare", "spook boo", "spook scare Nobody", "join Eve nether", "as Eve spook scare Eve"));
    }
}
