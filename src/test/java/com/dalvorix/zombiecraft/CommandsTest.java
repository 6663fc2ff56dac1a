/*
 * Runs the plug-in's commands on a test server started once for the class, with Admin joined with
 * true and Guest with false; only Guest is refused for lacking permission. Each test dispatches a
 * command line and compares the reply with the expected text. The tests cover routing by name and
 * alias in any case, argument errors, points for players who are offline or gone through a
 * restart, and refusals by permission or sender kind. Server and database state are shared between
 * tests, so each test uses its own player names.
 */
package com.dalvorix.zombiecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collections;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3 to 10: the commands, their argument errors, routing and refusals. */
class CommandsTest extends PluginTest {

    static Player admin, guest;

    @BeforeAll
    static void startServer() throws Exception {
        start();
        admin = join("Admin", true);
        guest = join("Guest", false);
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        // Rewrites the config on disk, changing max from 20 to 30, before reloading. If the text
        // "max: 20" is missing, the file stays unchanged and the final assertion fails.
        Files.writeString(dataFile("config.yml").toPath(), Files.readString(dataFile("config.yml").toPath()).replace("max: 20", "max: 30"));
        assertEquals("ZombieCraft reloaded.", run(admin, "zc"));
        // After twenty ticks the action bar should show the thirst of 20 out of the reloaded
        // maximum of 30.
        server.tick(20);
        assertEquals("Thirst: 20/30", admin.getActionBar());
    }

    @Test
    void giveBandageAndMorphine() {
        // The items are given on the thread that runs the command, with no tick for a worker.
        server.dispatchCommand(admin, "givebandage Guest 3");
        assertEquals("Gave 3 bandage(s) to Guest.", last(admin));
        ItemStack bandage = guest.getInventory().getItem(0);
        assertEquals("§fBandage", bandage.getItemMeta().getDisplayName());
        assertEquals(3, bandage.getAmount());
        // An alias with a partial player name still reaches Guest and gives one morphine when no
        // amount is given. It lands in slot 1 because the bandages fill slot 0.
        server.dispatchCommand(admin, "darmorfina Gue");
        assertEquals("Gave 1 morphine to Guest.", last(admin));
        assertEquals("§fMorphine", guest.getInventory().getItem(1).getItemMeta().getDisplayName());
    }

    @Test
    void giveArgumentErrors() {
        for (String command : new String[] {"givebandage", "givemorphine"}) {
            // Both commands get the same four checks: no argument, an unknown player, a
            // non-number, and zero.
            assertEquals("Use: /" + command + " <player> [amount]", run(admin, command));
            assertEquals("Player not found.", run(admin, command + " Nobody"));
            assertEquals("That is not a valid number.", run(admin, command + " Guest two"));
            assertEquals("The amount must be above zero.", run(admin, command + " Guest 0"));
        }
    }

    /** A person saved in the database who is not online. */
    static void saveOffline(String name, int points) throws Exception {
        // Opens its own connection to the plug-in's database file. The five values follow the
        // table's column order: name, points, then 20 and two false flags.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + dataFile("zombiecraft.db"))) {
            var insert = connection.prepareStatement("INSERT INTO ZombieCraft_Persons VALUES (?, ?, ?, ?, ?)");
            insert.setString(1, name);
            insert.setInt(2, points);
            insert.setInt(3, 20);
            insert.setBoolean(4, false);
            insert.setBoolean(5, false);
            insert.executeUpdate();
        }
    }

    @Test
    void pointsOfSelfOfSavedPersonAndOfNobody() throws Exception {
        saveOffline("Offline", 12);
        // Admin has no points yet, so the self form reports 0. The saved Offline row is read
        // through the alias pontos.
        assertEquals("You have 0 points.", run(admin, "points"));
        assertEquals("Offline has 12 points.", run(admin, "pontos Offline"));
        assertEquals("Player not found.", run(admin, "points Nobody"));
    }

    @Test
    void addRemoveAndSetByNameAndAlias() {
        join("Counted", false);
        assertEquals("Added 15 points to Counted.", run(admin, "points add Counted 15"));
        assertEquals("Counted has 15 points.", run(admin, "points Counted"));
        // Removing 20 from 15 leaves 0, not -5, so removal stops at zero.
        assertEquals("Removed 20 points from Counted.", run(admin, "pontos remover Counted 20"));
        assertEquals("Counted has 0 points.", run(admin, "points Counted"));
        // An upper-case command and an upper-case sub-command alias still route, because child
        // keys are lower-cased.
        assertEquals("Set the points of Counted to 9.", run(admin, "PONTOS SETAR Counted 9"));
        assertEquals("Counted has 9 points.", run(admin, "points Counted"));
        assertEquals("Added 1 points to Counted.", run(admin, "pontos adicionar Counted 1"));
        assertEquals("Set the points of Counted to 0.", run(admin, "points set Counted 0"));
        assertEquals("Counted has 0 points.", run(admin, "points Counted"));
    }

    @Test
    void pointsOfAPersonNotOnlineOutliveARestart() throws Exception {
        saveOffline("Away", 0);
        // Away is offline; 0 + 10 - 4 gives 6. The same answer after the restart shows the change
        // reached the database.
        assertEquals("Added 10 points to Away.", run(admin, "points add Away 10"));
        assertEquals("Removed 4 points from Away.", run(admin, "pontos remover Away 4"));
        assertEquals("Away has 6 points.", run(admin, "points Away"));
        // After stop and start, the static players point at the old server, so both are joined
        // again.
        stop();
        start();
        admin = join("Admin", true);
        guest = join("Guest", false);
        assertEquals("Away has 6 points.", run(admin, "points Away"));
    }

    @Test
    void pointsArgumentErrors() {
        for (String sub : new String[] {"add", "remove", "set"}) {
            assertEquals("Use: /points " + sub + " <player> <amount>", run(admin, "points " + sub + " Guest"));
            // One argument too many gets the same usage text as one too few.
            assertEquals("Use: /points " + sub + " <player> <amount>", run(admin, "points " + sub + " Guest 1 2"));
            assertEquals("Player not found.", run(admin, "points " + sub + " Nobody 1"));
            assertEquals("That is not a valid number.", run(admin, "points " + sub + " Guest 1.5"));
        }
        // add and remove need an amount above zero, while set accepts zero and refuses only
        // negatives.
        assertEquals("The amount must be above zero.", run(admin, "points add Guest 0"));
        assertEquals("The amount must be above zero.", run(admin, "points remove Guest -1"));
        assertEquals("The amount cannot be negative.", run(admin, "points set Guest -1"));
    }

    @Test
    void permissionAndPlayerOnlyRefusals() {
        for (String command : new String[] {"zc", "givebandage Guest", "darmorfina Guest", "points", "points add Guest 1", "pontos remover Guest 1", "points setar Guest 1"})
            assertEquals("You do not have permission to do that.", run(guest, command), command);
        // All three are player-only, and the target test runs first, so the console gets the
        // target message three times.
        for (String command : new String[] {"zombiecraft", "points", "points set Guest 1"})
            server.dispatchCommand(server.getConsoleSender(), command);
        server.tick(1);
        assertEquals(Collections.nCopies(3, "§cThis command can only be run by the player."), server.getConsoleSender().getReceivedMessages());
        // None of the console's attempts changed Guest's points.
        assertEquals("Guest has 0 points.", run(admin, "points Guest"));
    }
}
