/*
 * Checks how the plug-in treats mobs and entity events under a config edited before start. The
 * edits turn on drop removal and add an entity name, a material name and a recipe ingredient that
 * match nothing on the server. Events are built by hand and passed to call, which returns the
 * event so its cancelled state and contents can be read. The tests cover infection from a zombie
 * hit, mobs kept from burning, other spawns replaced by zombies, cleared drops with a reward for
 * the killer, blood effects, squid blindness, and startup getting past the bad names.
 */
package com.dalvorix.zombiecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 14, 20 and 21: infection, mobs, blood and squids; config names that are no entity or material. */
class EntityListenerTest extends PluginTest {

    static Player admin;

    @BeforeAll
    static void startServer() throws Exception {
        // Each replace needs its anchor text to be in the default config. The inserted dragon,
        // lava_cake and unobtainium entries name nothing the server knows, which the last test
        // relies on.
        writeConfig(config -> config.replace("remove_drops: false", "remove_drops: true")
                .replace("  zombie: 5", "  dragon: 9\n  zombie: 5")
                .replace("  melon: 4", "  lava_cake: 4\n  melon: 4")
                .replace("recipes:", "recipes:\n  broken:\n    shape: 'XX'\n    ingredients:\n      X: unobtainium"));
        start();
        admin = join("Admin", true);
    }

    static Zombie zombie() {
        // Spawns a new zombie at a fixed spot on every call.
        return server.getWorld().spawn(at(3, 64, 3), Zombie.class);
    }

    @Test
    void zombieHitInfectsOnce() {
        Player player = join("Bitten", false);
        call(new EntityDamageByEntityEvent(zombie(), player, DamageCause.ENTITY_ATTACK, 2));
        assertTrue(player.hasPotionEffect(PotionEffectType.POISON));
        assertEquals("You were infected! Use a bandage to cure it.", last(player));
        // A second bite while already infected sends nothing new, so the player still has just the
        // one message from the first bite.
        call(new EntityDamageByEntityEvent(zombie(), player, DamageCause.ENTITY_ATTACK, 2));
        assertEquals(1, player.getReceivedMessages().size());
    }

    @Test
    void listedMobsNeverBurnAndOtherSpawnsBecomeZombies() throws Exception {
        Zombie zombie = zombie();
        zombie.setFireTicks(100);
        // Cancelling the event is not enough: the fire ticks set above must also be cleared to 0.
        assertTrue(call(new EntityCombustEvent(zombie, 8)).isCancelled());
        assertEquals(0, zombie.getFireTicks());
        Entity cow = server.getWorld().spawnEntity(at(5, 64, 5), EntityType.COW);
        List<Entity> entities = server.getWorld().getEntities();
        // The cow is never added. The last entity in the world is a zombie standing at the cow's x
        // of 5.
        assertFalse(entities.contains(cow));
        assertEquals(EntityType.ZOMBIE, entities.get(entities.size() - 1).getType());
        assertEquals(5, entities.get(entities.size() - 1).getLocation().getX());
        // With zombies not listed, a zombie that spawns is kept, not swapped for another one.
        Files.writeString(dataFile("config.yml").toPath(), Files.readString(dataFile("config.yml").toPath()).replace("available_entities:\n  - zombie", "available_entities:\n  - skeleton"));
        assertEquals("ZombieCraft reloaded.", run(admin, "zc"));
        // The list fetched before the reload is checked again, so the test expects it to include
        // later spawns.
        assertTrue(entities.contains(zombie()));
    }

    @Test
    void deathsDropNothingAndTheKillerEarnsTheReward() {
        Player killer = join("Hunter", false);
        // A zombie and a squid are each given rotten flesh and 5 exp, and all of it must be
        // cleared.
        for (LivingEntity victim : new LivingEntity[] {zombie(), new LivingEntity(EntityType.SQUID, at(0, 60, 0))}) {
            victim.setKiller(killer);
            EntityDeathEvent event = call(new EntityDeathEvent(victim, new ArrayList<>(List.of(new ItemStack(Material.ROTTEN_FLESH))), 5));
            assertEquals(0, event.getDroppedExp());
            assertTrue(event.getDrops().isEmpty());
        }
        // Hunter ends with 5 points after the two kills, which matches the "zombie: 5" entry in
        // the config.
        assertEquals("Hunter has 5 points.", run(admin, "points Hunter"));
    }

    @Test
    void bloodOnMeleeHitsAndSquidsBlind() {
        Player player = join("Fighter", false);
        call(new EntityDamageByEntityEvent(admin, player, DamageCause.ENTITY_ATTACK, 1));
        // A melee hit between players plays a STEP_SOUND effect at the victim's block position.
        assertTrue(server.getWorld().getPlayedEffects().contains("STEP_SOUND 152 at 0,64,0"));
        // Here the player is the attacker, and hitting a squid blinds the player.
        call(new EntityDamageByEntityEvent(player, new LivingEntity(EntityType.SQUID, at(0, 60, 0)), DamageCause.ENTITY_ATTACK, 1));
        assertTrue(player.hasPotionEffect(PotionEffectType.BLINDNESS));
    }

    @Test
    void configNamesThatAreNoEntityOrMaterialAreSkipped() {
        // Only the two valid recipes are present; the broken one was skipped and startup went on.
        assertEquals(2, server.getRecipes().size());
        Player player = join("Thirsty", false);
        server.tick(20);
        // A melon, whose config entry sits just after the unknown lava_cake entry, is eaten
        // without being cancelled and without any message to the player.
        assertFalse(call(new PlayerItemConsumeEvent(player, new ItemStack(Material.MELON))).isCancelled());
        assertTrue(player.getReceivedMessages().isEmpty());
    }
}
