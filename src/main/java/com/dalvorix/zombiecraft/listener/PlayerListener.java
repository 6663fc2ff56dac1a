/*
 * Handles the player side of the survival rules: bandage and morphine items cure infection and
 * broken legs under per-player cooldowns, drinks restore thirst up to a cap, walking tramples
 * grass, a broken leg can block jumping and sprinting, and the experience bar is set to fixed
 * values on join, sneak and sprint. State lives on each Person's options and thirst, reached
 * through PersonAPI, while cooldowns are kept in Delay under the keys "bandage" and "morphine".
 * The custom break-leg and infection events, fired from EntityListener and on join, are turned
 * into options, endless potion effects and messages here.
 */
package com.dalvorix.zombiecraft.listener;

import com.dalvorix.zombiecraft.Delay;
import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.event.player.PlayerBreakLegEvent;
import com.dalvorix.zombiecraft.event.player.PlayerInfectedEvent;
import com.dalvorix.zombiecraft.format.Times;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.model.person.option.Option;

import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerListener implements Listener
{
    private final ZombieCraft plugin;

    @EventHandler(priority = EventPriority.HIGHEST)
    private void onPlayerJoin(final PlayerJoinEvent event)
    {
        final Player player = event.getPlayer();
        final Person person = PersonAPI.getPerson(player);
        // Infection is stored on the Person, so the poison effect is re-added on join; passing
        // false keeps the infection message from being sent again.
        if (person.getOption(Option.INFECTED)) new PlayerInfectedEvent(player, null, false).callEvent();
        player.setExp(0.5F);
    }

    @EventHandler
    private void onPlayerInteract(final PlayerInteractEvent event)
    {
        final Player player = event.getPlayer();
        final ItemStack item = player.getItemInHand();
        final Action action = event.getAction();
        // Only right-click actions reach the item checks; left clicks and PHYSICAL actions such as
        // stepping on pressure plates are ignored.
        if (item == null || action == Action.LEFT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR || action == Action.PHYSICAL) return;
        final Person person = PersonAPI.getPerson(player);
        if (item.isSimilar(plugin.getSettings().getBandageItem()))
        {
            // Cancelling stops the held item's normal use, even when the bandage turns out to be
            // unusable below.
            event.setCancelled(true);
            if (player.getHealth() >= player.getMaxHealth() && !person.getOption(Option.INFECTED)) // Nothing to heal and no infection to cure
            {
                player.sendMessage(plugin.getMessages().getYouAreHealthy());
                return;
            }
            // Time check
            final int bandageDelay = plugin.getSettings().getBandageDelay();
            if (bandageDelay > 0)
            {
                if (Delay.hasDelay(player.getUniqueId(), "bandage"))
                {
                    player.sendMessage(plugin.getMessages().getBandageUseFail().replace("{remaining}", Times.remaining(Delay.getDelay(player.getUniqueId(), "bandage") - System.currentTimeMillis())));
                    return;
                }
                // The cooldown is set before the item is consumed, and only after the healthy
                // check, so a refused use never starts a cooldown.
                Delay.setDelay(player.getUniqueId(), "bandage", TimeUnit.SECONDS.toMillis(bandageDelay));
            }
            // Use
            if (item.getAmount() > 1) item.setAmount(item.getAmount() - 1);
            else player.setItemInHand(null);
            person.changeOption(Option.INFECTED, false);
            // Healing is capped at max health: with 16 of 20 health and a regenerate value of 8,
            // 24 exceeds 20, so health becomes 20.
            if (player.getHealth() + plugin.getSettings().getBandageRegenerate() > player.getMaxHealth()) player.setHealth(player.getMaxHealth());
            else player.setHealth(player.getHealth() + plugin.getSettings().getBandageRegenerate());
            // Removing poison undoes the endless effect added by onPlayerInfected.
            player.removePotionEffect(PotionEffectType.POISON);
            player.sendMessage(plugin.getMessages().getBandageUseSuccess());
        }
        if (item.isSimilar(plugin.getSettings().getMorphineItem()))
        {
            event.setCancelled(true);
            if (!person.getOption(Option.BREAK_LEG))
            {
                player.sendMessage(plugin.getMessages().getLegIsWork());
                return;
            }
            // Time check
            final int morphineDelay = plugin.getSettings().getMorphineDelay();
            if (morphineDelay > 0)
            {
                if (Delay.hasDelay(player.getUniqueId(), "morphine"))
                {
                    player.sendMessage(plugin.getMessages().getMorphineUseFail().replace("{remaining}", Times.remaining(Delay.getDelay(player.getUniqueId(), "morphine") - System.currentTimeMillis())));
                    return;
                }
                // This follows the same flow as the bandage: a zero or negative delay skips the
                // cooldown entirely.
                Delay.setDelay(player.getUniqueId(), "morphine", TimeUnit.SECONDS.toMillis(morphineDelay));
            }
            // Use
            if (item.getAmount() > 1) item.setAmount(item.getAmount() - 1);
            else player.setItemInHand(null);
            person.changeOption(Option.BREAK_LEG, false);
            // Removes the endless slowness added by onPlayerBreakLeg.
            player.removePotionEffect(PotionEffectType.SLOW);
            player.sendMessage(plugin.getMessages().getMorphineUseSuccess());
        }
    }

    @EventHandler
    private void onPlayerMove(final PlayerMoveEvent event)
    {
        final Location from = event.getFrom(), to = event.getTo();
        // Only horizontal movement tramples; moves that change only height or view direction leave
        // the block alone.
        if (from.getX() == to.getX() && from.getZ() == to.getZ()) return;
        final Player player = event.getPlayer();
        final Block block = player.getLocation().clone().subtract(0.0D, 1.0D, 0.0D).getBlock();
        // The block below the player's feet is checked, so grass turns to dirt wherever they walk
        // on it.
        if (block.getType() == Material.GRASS) block.setType(Material.DIRT);
    }

    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    private void onPlayerJump(final PlayerMoveEvent event)
    {
        if (!plugin.getSettings().isMorphineCancelJump()) return;
        final Location from = event.getFrom(), to = event.getTo();
        // Any rise in height counts as a jump, so with a broken leg even stepping up onto a slab
        // is cancelled.
        if (to.getY() > from.getY())
        {
            final Player player = event.getPlayer();
            final Person person = PersonAPI.getPerson(player);
            if (person.getOption(Option.BREAK_LEG)) event.setCancelled(true);
        }
    }

    @EventHandler
    private void onPlayerItemConsume(final PlayerItemConsumeEvent event)
    {
        final ItemStack item = event.getItem();
        if (item == null || event.isCancelled()) return;
        // -1 marks item types absent from the consumables map, which leaves normal eating
        // untouched.
        final int restore = plugin.getSettings().getConsumibles().getOrDefault(item.getType(), -1);
        if (restore == -1) return;
        // Set thirst value
        final Player player = event.getPlayer();
        final Person person = PersonAPI.getPerson(player);
        if (person.getThirst() >= plugin.getSettings().getThirstMax())
        {
            // At full thirst the item is not consumed.
            event.setCancelled(true);
            player.sendMessage(plugin.getMessages().getThirstIsFull());
            return;
        }
        // Thirst is capped: at 18 with a maximum of 20 and a restore of 5, it becomes 20 rather
        // than 23.
        if (person.getThirst() + restore > plugin.getSettings().getThirstMax()) person.setThirst(plugin.getSettings().getThirstMax());
        else person.setThirst(person.getThirst() + restore);
    }

    @EventHandler
    private void onPlayerToggleSneak(final PlayerToggleSneakEvent event)
    {
        if (event.isCancelled()) return;
        final Player player = event.getPlayer();
        // The experience bar shows 0.3 while sneaking and the 0.5 baseline otherwise.
        player.setExp(event.isSneaking() ? 0.3F : 0.5F);
    }

    @EventHandler
    private void onPlayerToggleSprint(final PlayerToggleSprintEvent event)
    {
        if (event.isCancelled()) return;
        final Player player = event.getPlayer();
        final Person person = PersonAPI.getPerson(player);
        if (plugin.getSettings().isMorphineCancelSprint() && person.getOption(Option.BREAK_LEG))
        {
            // Teleporting to the current spot and clearing the sprint flag stops the sprint;
            // returning early also keeps the exp bar from jumping to 1.0.
            player.teleport(player.getLocation());
            player.setSprinting(false);
            return;
        }
        player.setExp(event.isSprinting() ? 1.0F : 0.5F);
    }

    @EventHandler
    private void onPlayerBreakLeg(final PlayerBreakLegEvent event)
    {
        final Player player = event.getPlayer();
        final Person person = PersonAPI.getPerson(player.getName());
        person.changeOption(Option.BREAK_LEG, true);
        // A duration of Integer.MAX_VALUE keeps slowness (amplifier 2, level III) until morphine
        // removes it.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 2));
        player.sendMessage(plugin.getMessages().getLegBreak());
    }

    @EventHandler
    private void onPlayerInfected(final PlayerInfectedEvent event)
    {
        final Player player = event.getPlayer();
        final Person person = PersonAPI.getPerson(player.getName());
        person.changeOption(Option.INFECTED, true);
        // Poison lasts until a bandage removes it; the message is only sent when the event was
        // created with its sent flag set to true.
        player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, Integer.MAX_VALUE, 1));
        if (event.isSent()) player.sendMessage(plugin.getMessages().getInfected());
    }

    public PlayerListener(final ZombieCraft plugin)
    {
        this.plugin = plugin;
    }
}
