/*
 * Loads the plugin into the stub Server over a temporary folder and fires console lines of action,
 * player and permissions, asserting whether each event is cancelled and which message the player
 * got. job expects that with an action's status flag on, every player without block_blocker.ignore
 * is refused and a listed player is refused even with it. With the flag off, only the listed
 * player is refused.
 */
package brariria.block_blocker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class Block_BlockerTest {

    @TempDir
    File plugins;

    //Start The Server With A Config: Alex Listed For Placing, Bob For Breaking
    private Server start(boolean placing, boolean breaking) throws Exception {
        File config = new File(plugins, "Block_Blocker/config.yml");
        config.getParentFile().mkdirs();
        // The file is written before load, so saveDefaultConfig finds it and keeps it; each
        // message text equals its action word, which check relies on.
        Files.writeString(config.toPath(), "status: {block_placing: " + placing + ", block_breaking: " + breaking + "}\n"
                + "blocked_placing_players: [Alex]\nblocked_breaking_players: [Bob]\n"
                + "messages: {try_block_place: place, try_block_break: break, try_bucket_place: empty, try_bucket_fill: fill, try_ignite: ignite}\n");
        Server server = new Server();
        server.load(getClass().getClassLoader(), plugins);
        return server;
    }

    //A Refused Line Gets Its Action's Message
    private void check(Server server, String line, boolean refused) {
        Event event = server.fire(line);
        assertEquals(refused, event.isCancelled(), line);
        // A refused "place Alex" must leave exactly ["place"] in Alex's messages; an allowed line
        // must leave none.
        assertEquals(refused ? List.of(line.split(" ")[0]) : List.of(), event.getPlayer().messages, line);
    }

    private void job(String action, boolean placing) throws Exception {
        String listed = placing ? " Alex" : " Bob";
        // Only the flag for this action's own kind is on, so a refusal cannot come from the other
        // flag.
        Server on = start(placing, !placing);
        check(on, action + " Steve", true);
        check(on, action + " Steve block_blocker.ignore", false);
        check(on, action + listed + " block_blocker.ignore", true);
        Server off = start(!placing, placing);
        check(off, action + listed, true);
        check(off, action + " Steve", false);
    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        JavaPlugin plugin = new Server().load(getClass().getClassLoader(), plugins);
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(), Files.readAllBytes(new File(plugins, "Block_Blocker/config.yml").toPath()));
        assertEquals(false, plugin.getConfig().get("status.block_placing"));
        assertEquals(false, plugin.getConfig().get("status.block_breaking"));
    }

    @Test
    void place() throws Exception {
        job("place", true);
    }

    @Test
    void blockBreak() throws Exception {
        job("break", false);
    }

    @Test
    void bucketEmpty() throws Exception {
        job("empty", true);
    }

    @Test
    void bucketFill() throws Exception {
        job("fill", false);
    }

    @Test
    void ignite() throws Exception {
        job("ignite", false);
        // A bare "ignite" has a null player, so check is not used here; the breaking flag, not the
        // placing one, decides the outcome.
        assertTrue(start(false, true).fire("ignite").isCancelled());
        assertFalse(start(true, false).fire("ignite").isCancelled());
    }

}
