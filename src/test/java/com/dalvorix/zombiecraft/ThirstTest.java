package com.dalvorix.zombiecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 17 and 19: thirst drains and hurts, and the action bar shows it. */
class ThirstTest extends PluginTest {

    @BeforeAll
    static void startServer() throws Exception {
        writeConfig(config -> config.replace("  default: 20", "  default: 3").replace("time: 30", "time: 1"));
        start();
    }

    @Test
    void thirstDrainsAndHurtsAtZeroExceptForExemptPlayers() {
        Player player = join("Sam", false), op = join("Opal", true), creative = join("Cid", false), dead = join("Dee", false);
        creative.setGameMode(GameMode.CREATIVE);
        dead.setHealth(0);
        server.tick(20);
        assertEquals("Thirst: 2/20", player.getActionBar());
        server.tick(20);
        assertEquals("Thirst: 1/20", player.getActionBar());
        server.tick(1);
        assertEquals(20, player.getHealth());
        server.tick(19);
        assertEquals("Thirst: 0/20", player.getActionBar());
        server.tick(1);
        assertEquals(19, player.getHealth());
        for (Player exempt : new Player[] {op, creative, dead}) assertEquals("Thirst: 3/20", exempt.getActionBar());
    }
}
