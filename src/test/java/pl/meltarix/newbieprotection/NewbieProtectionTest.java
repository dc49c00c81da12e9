/*
 * Drives the built plug-in end to end: start writes an edited config.yml into a temporary server
 * folder, loads target/classes into a new CraftServer, and each test then joins players, runs
 * commands and deals damage. Checks read the text line recorded for each packet on a player's
 * connection, and the name tag made from a team's prefix and suffix. Every start makes a new
 * server, and join history lives in that server object, so a name that joined before a restart
 * counts as a first join afterwards.
 */
package pl.meltarix.newbieprotection;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NewbieProtectionTest {

    /**
     * The lines a player receives when protection ends, in order: title timings, title, subtitle,
     * then the chat message.
     */
    private static final List<String> ENDED = asList("times 20/60/20", "title: §cProtection over", "subtitle: §7You can fight now", "chat: §cYour protection has ended.");

    /**
     * JUnit gives each test a fresh empty directory, used as the server folder that start writes
     * plugins/NewbieProtection into.
     */
    @TempDir
    Path folder;

    /**
     * The server last started; start stops the previous one so its timer thread does not keep
     * ticking into the next setup.
     */
    private CraftServer server;

    /** Loads the plug-in from target/classes as the server loads a jar, with pairs of text replaced in config.yml. */
    private void start(final String... replacements) throws IOException {
        if (this.server != null) this.server.stop();
        String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);
        // Arguments come in pairs of old and new text; an odd count fails on the missing partner.
        for (int i = 0; i < replacements.length; i += 2) {
            // Each replaced text must occur in the shipped config.yml, so a changed default fails
            // here instead of the test silently running on defaults.
            assertTrue(config.contains(replacements[i]), replacements[i]);
            config = config.replace(replacements[i], replacements[i + 1]);
        }
        final Path dataFolder = Files.createDirectories(this.folder.resolve("plugins/NewbieProtection"));
        // Written before the plug-in loads, so a saveDefaultConfig call finds the file present and
        // keeps the edited version.
        Files.write(dataFolder.resolve("config.yml"), config.getBytes(StandardCharsets.UTF_8));
        this.server = new CraftServer(this.folder.toFile());
        // loadPlugin reads plugin.yml from this folder, so the compiled classes and resources must
        // already be there.
        this.server.loadPlugin(new File("target/classes"));
    }

    /**
     * The live list the connection appends to; tests clear it so later asserts see only new
     * packets.
     */
    private static List<String> received(final CraftPlayer player) {
        return player.getHandle().playerConnection.received;
    }

    @AfterEach
    void stop() {
        this.server.stop();
    }

    @Test
    void newPlayerIsProtectedOnceWithNameTagAndStartTitle() throws IOException {
        start();
        // A first join gets the welcome title with the default 20/60/20 timings.
        assertEquals(asList("times 20/60/20", "title: §aWelcome!", "subtitle: §7You are protected from PvP"), received(this.server.join("Steve")));
        assertEquals("§a[Newbie] Steve", this.server.nameTag("Steve"));
        this.server.console("quit Steve");
        // Steve already joined on this server, so this join counts as returning and brings no
        // packets.
        assertEquals(asList(), received(this.server.join("Steve")));

        // With a suffix tag and stay 0, the stay comes out as 10, and the 22-character view '
        // §a[Newbie] 0123456789' is cut to its first 16 characters, ' §a[Newbie] 0123'.
        start("type: PREFIX", "type: SUFFIX", "view: '&a[Newbie] '", "view: ' &a[Newbie] 0123456789'", "stay: 60", "stay: 0");
        assertEquals("times 20/10/20", received(this.server.join("Steve")).get(0));
        assertEquals("Steve §a[Newbie] 0123", this.server.nameTag("Steve"));

        // With the name tag and start title switched off, a first join leaves the plain name, yet
        // ending protection still sends the end notices, so protection was given.
        start("nameTag:\n  status: true", "nameTag:\n  status: false", "start:\n    status: true", "start:\n    status: false");
        final CraftPlayer steve = this.server.join("Steve");
        assertEquals("Steve", this.server.nameTag("Steve"));
        this.server.dispatchCommand(steve, "protection off");
        assertEquals(ENDED, received(steve));
    }

    @Test
    void protectionCommandShowsTimeLeftAndEndsProtection() throws IOException {
        // 3605 seconds reads as 1h 0m 5s: 3605/3600 is 1 hour, 3605/60%60 is 0 minutes, 3605%60 is
        // 5 seconds; a second passing first gives 4s, which the pattern below also accepts.
        start("protectionTime: 300", "protectionTime: 3605");
        final List<String> console = new ArrayList<>();
        // console::add is a CommandSender that is not a Player, so the command refuses it.
        this.server.dispatchCommand(console::add, "protection");
        assertEquals(asList("Command only for players"), console);

        final CraftPlayer steve = this.server.join("Steve");
        received(steve).clear();
        this.server.dispatchCommand(steve, "protection");
        assertTrue(received(steve).get(0).matches("chat: §aYou are protected for §f1h 0m [45]s"), received(steve).get(0));
        assertEquals("chat: §7End it with §f/protection off", received(steve).get(1));

        received(steve).clear();
        // Goes through console parsing, where the text after the slash is the command; the
        // upper-case OFF shows the argument is matched regardless of case.
        this.server.console("Steve /protection OFF");
        assertEquals(ENDED, received(steve));
        assertEquals("Steve", this.server.nameTag("Steve"));
        received(steve).clear();
        this.server.dispatchCommand(steve, "protection");
        assertEquals(asList("chat: §cYou have no protection."), received(steve));

        // With the command switched off in config, a protected player's /protection off yields no
        // packet at all.
        start("protectionCommandStatus: true", "protectionCommandStatus: false");
        final CraftPlayer alex = this.server.join("Alex");
        received(alex).clear();
        this.server.dispatchCommand(alex, "protection off");
        assertEquals(asList(), received(alex));
    }

    @Test
    void countdownInActionBarUntilProtectionExpires() throws Exception {
        // A 2 second protection must expire well inside the 8 second polling loop below.
        start("protectionTime: 300", "protectionTime: 2");
        // Bob, offline, comes first in the protection map: the task must skip him
        this.server.join("Bob");
        this.server.console("quit Bob");
        final CraftPlayer steve = this.server.join("Steve");
        // The countdown runs on the scheduler thread, so this polls every 100 ms until the end
        // subtitle arrives or 8 seconds pass.
        for (int i = 0; i < 80 && !received(steve).contains(ENDED.get(2)); i++) {
            Thread.sleep(100);
        }
        final List<String> received = received(steve);
        // The first three packets are the welcome title, so the fourth is the first countdown in
        // the action bar.
        assertTrue(received.get(3).startsWith("actionbar: §aProtection: §f"), received.toString());
        // An empty action bar clears the countdown; the one before it must read 0s and the end
        // title must follow right after.
        final int cleared = received.indexOf("actionbar: ");
        assertEquals("actionbar: §aProtection: §f0s", received.get(cleared - 1));
        assertEquals(ENDED.subList(0, 3), received.subList(cleared + 1, cleared + 4));
        assertEquals("Steve", this.server.nameTag("Steve"));
    }

    @Test
    void protectedPlayersNeitherHitNorAreHit() throws IOException {
        start();
        final CraftPlayer steve = this.server.join("Steve");
        final CraftPlayer alex = this.server.join("Alex");
        // Alex gives up his protection so that blocked hits can be checked from both sides.
        this.server.dispatchCommand(alex, "protection off");
        received(steve).clear();
        received(alex).clear();

        final List<String> someoneHave = asList("times 20/60/20", "title: §cThis player is protected", "subtitle: §7New players cannot be hit");
        // An unprotected player hitting a protected one is cancelled, and the hitter is told why.
        assertFalse(this.server.damage(alex, steve));
        assertEquals(someoneHave, received(alex));
        received(alex).clear();
        // An arrow counts as its shooter's hit, so Alex gets the same notice.
        this.server.console("shoot Alex Steve");
        assertEquals(someoneHave, received(alex));

        // A protected player cannot hit others either, and is told how to end protection.
        assertFalse(this.server.damage(steve, alex));
        assertEquals(asList("times 20/60/20", "title: §cYou are protected", "subtitle: §7End it with /protection off"), received(steve));

        received(steve).clear();
        received(alex).clear();
        // A damager that is neither player nor projectile is blocked against a protected player
        // but not against an unprotected one.
        assertFalse(this.server.damage(UUID::randomUUID, steve));
        assertTrue(this.server.damage(UUID::randomUUID, alex));

        this.server.dispatchCommand(steve, "protection off");
        received(alex).clear();
        // Once Steve ends his protection, hits on him go through and send no notice.
        assertTrue(this.server.damage(alex, steve));
        assertEquals(asList(), received(alex));
    }

}
