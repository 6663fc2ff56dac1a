/*
 * Reacts to entity events to shape the zombie world: configured entity types never burn, unlisted
 * creatures in configured worlds become zombies, deaths give no experience and may drop nothing
 * while crediting the killer with points, and player damage can trigger a blood effect, a broken
 * leg or an infection. Broken legs and infections are not applied here; the handlers fire
 * PlayerBreakLegEvent and PlayerInfectedEvent, which PlayerListener handles. Settings are read
 * from the plugin on each event.
 */
package com.dalvorix.zombiecraft.listener;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.api.PersonAPI;
import com.dalvorix.zombiecraft.event.player.PlayerBreakLegEvent;
import com.dalvorix.zombiecraft.event.player.PlayerInfectedEvent;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.model.person.option.Option;

import org.bukkit.Effect;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EntityListener implements Listener
{
    private final ZombieCraft plugin;

    @EventHandler
    private void onEntityCombust(final EntityCombustEvent event)
    {
        // Listed types are kept from burning both by clearing any fire ticks already set and by
        // cancelling the combustion.
        if (!plugin.getSettings().getAvailableEntities().contains(event.getEntityType())) return;
        final Entity entity = event.getEntity();
        entity.setFireTicks(0);
        event.setCancelled(true);
    }

    @EventHandler
    private void onCreatureSpawn(final CreatureSpawnEvent event)
    {
        if (event.isCancelled()) return;
        final LivingEntity entity = event.getEntity();
        // In listed worlds, any spawned creature whose type is not listed is swapped for a zombie
        // at the same spot. A zombie, such as the one spawned here, is never swapped.
        if (plugin.getSettings().getAvailableWorlds().contains(entity.getWorld().getName()) && !plugin.getSettings().getAvailableEntities().contains(entity.getType()) && entity.getType() != EntityType.ZOMBIE)
        {
            entity.remove();
            entity.getWorld().spawn(entity.getLocation(), Zombie.class);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    private void onEntityDeath(final EntityDeathEvent event)
    {
        // Experience is zeroed for every death. At LOWEST priority this runs before other
        // handlers, which may still change drops or experience afterwards.
        event.setDroppedExp(0);
        if (plugin.getSettings().isRemoveDrops()) event.getDrops().clear();
        final Player killer = event.getEntity().getKiller();
        if (killer != null)
        {
            final Person person = PersonAPI.getPerson(killer);
            // Types missing from the rewards map give 0, so the killer's points stay the same.
            person.setPoints(person.getPoints() + plugin.getSettings().getRewards().getOrDefault(event.getEntityType(), 0));
        }
    }

    @EventHandler
    private void onEntityDamage(final EntityDamageEvent event)
    {
        final Entity entity = event.getEntity();
        if (entity.getType() != EntityType.PLAYER) return;
        if (plugin.getSettings().isBlood() && event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) entity.getWorld().playEffect(entity.getLocation(), Effect.STEP_SOUND, 152);
        // Fall damage at or above the configured threshold, e.g. 6 against a threshold of 5, fires
        // the break-leg event. PlayerListener then sets BREAK_LEG and applies slowness.
        if (event.getCause() == EntityDamageEvent.DamageCause.FALL && event.getDamage() >= plugin.getSettings().getBreakLegDamage())
            new PlayerBreakLegEvent((Player) entity).callEvent();
    }

    @EventHandler
    private void onEntityDamageByEntity(final EntityDamageByEntityEvent event)
    {
        if (event.isCancelled()) return;
        final Entity entity = event.getEntity();
        final Entity damager = event.getDamager();
        // Blindness on squid hit
        if (entity.getType() == EntityType.SQUID && damager.getType() == EntityType.PLAYER)
        {
            final Player player = (Player) damager;
            // 120 ticks is six seconds at 20 ticks per second, and amplifier 1 is blindness level
            // II.
            player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 120, 1));
        }
        // Zombie attack on player
        if (entity.getType() == EntityType.PLAYER && damager.getType() == EntityType.ZOMBIE && plugin.getSettings().getInfectableEntities().contains(damager.getType()))
        {
            Person person = PersonAPI.getPerson(entity.getName());
            // Players already marked infected are skipped, so the infection event and its message
            // do not repeat on every hit.
            if (person.getOption(Option.INFECTED)) return;
            // The third argument true makes PlayerListener send the infection message, unlike the
            // silent re-application on join.
            new PlayerInfectedEvent((Player) entity, damager, true).callEvent();
        }
    }

    public EntityListener(final ZombieCraft plugin)
    {
        this.plugin = plugin;
    }
}
