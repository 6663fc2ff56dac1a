/*
 * Tests player items and states under a config edited before start: the starting thirst drops from
 * 20 to 12, and a time value rises from 30 to 3600. The tests cover bandages that heal and cure
 * infection with a cooldown, morphine for a leg broken by a fall, a broken leg that cancels upward
 * moves and sprinting, an exp bar that reflects sneaking and sprinting, drinking up to the thirst
 * cap, and grass turning to dirt underfoot. Each test joins its own player so state left by other
 * tests does not affect it.
 */
package com.dalvorix.zombiecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11, 12, 13, 15, 16, 18 and 22: bandage, morphine, broken leg, exp bar, drinking, grass. */
class PlayerListenerTest extends PluginTest {

    static Player admin;

    @BeforeAll
    static void startServer() throws Exception {
        // A starting thirst of 12 is why the melon in the drinking test, worth 4, lands at 16.
        writeConfig(config -> config.replace("  default: 20", "  default: 12").replace("time: 30", "time: 3600"));
        start();
        server.tick(20);
        admin = join("Admin", true);
    }

    @Test
    void bandageHealsCuresInfectionAndCoolsDown() {
        Player player = join("Wounded", false);
        run(admin, "givebandage Wounded 2");
        call(new EntityDamageByEntityEvent(server.getWorld().spawn(at(0, 64, 0), Zombie.class), player, DamageCause.ENTITY_ATTACK, 2));
        // Starting at health 10, the bandage's heal brings the player to the 16 checked below, so
        // each bandage restores 6.
        player.setHealth(10);
        // Stepping on a pressure plate is no right click.
        call(new PlayerInteractEvent(player, Action.PHYSICAL));
        assertEquals(2, player.getItemInHand().getAmount());
        assertEquals("You used a bandage.", rightClick(player));
        assertEquals(16, player.getHealth());
        assertFalse(player.hasPotionEffect(PotionEffectType.POISON));
        assertEquals(1, player.getItemInHand().getAmount());
        // Either 9 or 10 seconds is accepted, because the time left depends on when the check
        // runs.
        assertTrue(rightClick(player).matches("Wait (9|10)s to use a bandage again\\."));
        assertEquals(1, player.getItemInHand().getAmount());
    }

    @Test
    void bandageRefusedWhenHealthyAndCappedAtMaxHealth() {
        Player player = join("Healthy", false);
        run(admin, "givebandage Healthy 1");
        // At full health the bandage is refused and kept, so the later use still has it.
        assertEquals("You are healthy.", rightClick(player));
        player.setHealth(18);
        assertEquals("You used a bandage.", rightClick(player));
        // 18 plus 6 is capped at the maximum of 20. The last bandage is used up, leaving the hand
        // empty.
        assertEquals(20, player.getHealth());
        assertNull(player.getItemInHand());
    }

    @Test
    void fallBreaksTheLegAndMorphineHealsIt() {
        Player player = join("Faller", false);
        run(admin, "givemorphine Faller 2");
        assertEquals("Your leg is fine.", rightClick(player));
        // 3.9 blocks does not break the leg, and 4 does, so the break starts somewhere in between.
        fall(player, 3.9);
        assertFalse(player.hasPotionEffect(PotionEffectType.SLOW));
        fall(player, 4);
        assertEquals("You broke your leg! Use morphine to heal it.", last(player));
        assertTrue(player.hasPotionEffect(PotionEffectType.SLOW));
        assertEquals("You used morphine; your leg is healed.", rightClick(player));
        assertFalse(player.hasPotionEffect(PotionEffectType.SLOW));
        // The fall of 5 breaks the leg again, but the second morphine is still on cooldown, so it
        // stays in hand.
        fall(player, 5);
        assertTrue(rightClick(player).startsWith("Wait "));
        assertEquals(1, player.getItemInHand().getAmount());
    }

    @Test
    void brokenLegStopsJumpingAndSprinting() {
        Player player = join("Limper", false);
        // Before the break an upward move is allowed; after it, moving up is cancelled while
        // moving down is not.
        assertFalse(call(new PlayerMoveEvent(player, at(0.5, 64, 0.5), at(0.5, 65, 0.5))).isCancelled());
        fall(player, 6);
        assertTrue(call(new PlayerMoveEvent(player, at(0.5, 64, 0.5), at(0.5, 65, 0.5))).isCancelled());
        assertFalse(call(new PlayerMoveEvent(player, at(0.5, 64, 0.5), at(0.5, 63, 0.5))).isCancelled());
        player.setSprinting(true);
        // With a broken leg, the sprint toggle forces sprinting off, and the exp bar stays at the
        // resting 0.5 instead of the sprint value.
        call(new PlayerToggleSprintEvent(player, true));
        assertFalse(player.isSprinting());
        assertEquals(0.5F, player.getExp());
    }

    @Test
    void expBarShowsSneakAndSprint() {
        Player player = join("Runner", false);
        call(new PlayerToggleSneakEvent(player, true));
        // Sneaking shows 0.3 and sprinting 1.0, and stopping either one returns the bar to 0.5.
        assertEquals(0.3F, player.getExp());
        call(new PlayerToggleSneakEvent(player, false));
        assertEquals(0.5F, player.getExp());
        call(new PlayerToggleSprintEvent(player, true));
        assertEquals(1.0F, player.getExp());
        call(new PlayerToggleSprintEvent(player, false));
        assertEquals(0.5F, player.getExp());
    }

    @Test
    void drinkingRestoresThirstUpToTheMaxAndIsRefusedWhenFull() {
        Player player = join("Drinker", false);
        // The melon adds 4 to the starting 12, giving 16 out of 20.
        assertFalse(call(new PlayerItemConsumeEvent(player, new ItemStack(Material.MELON))).isCancelled());
        server.tick(20);
        assertEquals("Thirst: 16/20", player.getActionBar());
        // A potion fills thirst to the cap of 20. Once it is full, the next drink is cancelled
        // with a message.
        call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION)));
        server.tick(20);
        assertEquals("Thirst: 20/20", player.getActionBar());
        assertTrue(call(new PlayerItemConsumeEvent(player, new ItemStack(Material.POTION))).isCancelled());
        assertEquals("You are not thirsty.", last(player));
    }

    @Test
    void walkingOverGrassTurnsItToDirt() {
        Player player = join("Walker", false);
        server.getWorld().getBlockAt(0, 63, 0).setType(Material.GRASS);
        // This move only rises 0.4 within the same block and leaves the grass alone. Crossing into
        // the next block turns the block under the starting point to dirt.
        call(new PlayerMoveEvent(player, at(0.5, 64, 0.5), at(0.5, 64.4, 0.5)));
        assertEquals(Material.GRASS, server.getWorld().getBlockAt(0, 63, 0).getType());
        call(new PlayerMoveEvent(player, at(0.5, 64, 0.5), at(1.5, 64, 0.5)));
        assertEquals(Material.DIRT, server.getWorld().getBlockAt(0, 63, 0).getType());
    }
}
