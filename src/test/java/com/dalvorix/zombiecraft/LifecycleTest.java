/*
 * Covers the plug-in's start and stop. The tests check the files in its data folder, the command
 * labels and aliases in the command map, a new player's database row, the two recipes read from
 * config, the periodic save, and what a player keeps across a restart. Values are checked through
 * row, which only shows what has been written to the database; a points change shows up there only
 * after a save or a stop.
 */
package com.dalvorix.zombiecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1, 2, 23 and 24: start and stop, join, recipes, saving. */
class LifecycleTest extends PluginTest {

    @BeforeAll
    static void startServer() throws Exception {
        start();
    }

    @Test
    void enableWritesItsFilesAndRegistersCommands() throws Exception {
        assertTrue(dataFile("config.yml").isFile());
        assertTrue(dataFile("messages.yml").isFile());
        assertTrue(dataFile("zombiecraft.db").isFile());
        // Every root and every alias must be in the command map.
        for (String label : List.of("zombiecraft", "zc", "givebandage", "darbandagem", "givemorphine", "darmorfina", "points", "pontos"))
            assertNotNull(server.getCommandMap().getCommand(label), label);
    }

    @Test
    void newPlayerGetsARowWithDefaults() throws Exception {
        Player player = join("Newcomer", false);
        assertEquals("0", row("Newcomer", "points"));
        assertEquals("20", row("Newcomer", "thirst"));
        assertEquals("0", row("Newcomer", "infected"));
        // A new player's exp bar starts at 0.5, the resting value the sneak and sprint tests in
        // PlayerListenerTest return to.
        assertEquals(0.5F, player.getExp());
    }

    @Test
    void recipesComeFromConfig() {
        assertEquals(2, server.getRecipes().size());
        // Recipes follow the config order: the bandage first, the morphine second.
        ShapedRecipe bandage = (ShapedRecipe) server.getRecipes().get(0);
        assertEquals("§fBandage", bandage.getResult().getItemMeta().getDisplayName());
        assertEquals(List.of("SSS", "SPS", "SSS"), Arrays.asList(bandage.getShape()));
        assertEquals(Material.STRING, bandage.getIngredientMap().get('S').getType());
        assertEquals(Material.PAPER, bandage.getIngredientMap().get('P').getType());
        assertEquals("§fMorphine", server.getRecipes().get(1).getResult().getItemMeta().getDisplayName());
    }

    @Test
    void personsAreSavedEveryUpdatePeriod() throws Exception {
        Player player = join("Saver", true);
        run(player, "points set Saver 42");
        // Right after the command the row still shows 0, because the new value is not saved yet.
        assertEquals("0", row("Saver", "points"));
        // 6000 ticks is 300 seconds at 20 ticks per second, enough time for a save to run.
        server.tick(20 * 300);
        assertEquals("42", row("Saver", "points"));
    }

    @Test
    void personSurvivesRestartAndInfectionReturnsSilently() throws Exception {
        Player player = join("Keeper", true);
        run(player, "points add Keeper 15");
        call(new EntityDamageByEntityEvent(server.getWorld().spawn(at(0, 64, 0), Zombie.class), player, DamageCause.ENTITY_ATTACK, 2));
        fall(player, 10);
        // Stopping writes the player's state, so the points and the infection flag are already in
        // the rows.
        stop();
        assertEquals("15", row("Keeper", "points"));
        assertEquals("1", row("Keeper", "infected"));

        start();
        player = join("Keeper", true);
        // On the new join, the infection comes back as poison, this time with no infection
        // message.
        assertTrue(player.hasPotionEffect(PotionEffectType.POISON));
        assertTrue(player.getReceivedMessages().isEmpty());
        assertEquals("You have 15 points.", run(player, "points"));
        run(player, "givemorphine Keeper");
        // Morphine answers "leg is healed" rather than "Your leg is fine", so the broken leg from
        // the fall also survived the restart.
        assertEquals("You used morphine; your leg is healed.", rightClick(player));
    }
}
