// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;

/** A world of blocks by position (air where none was set), its entities and the effects played in it. */
public class World {

    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<String> playedEffects = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(Block block) {
        return blocks.getOrDefault(key(block), Material.AIR);
    }

    public void setType(Block block, Material type) {
        blocks.put(key(block), type);
    }

    private static String key(Block block) {
        return block.getX() + "," + block.getY() + "," + block.getZ();
    }

    public List<Entity> getEntities() {
        return entities;
    }

    /** Adds the entity; a creature is announced with a CreatureSpawnEvent and taken back if that is cancelled. */
    public <T extends Entity> T addEntity(T entity) {
        entities.add(entity);
        if (entity instanceof LivingEntity) {
            CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) entity);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) entity.remove();
        }
        return entity;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            return addEntity(type.getConstructor(Location.class).newInstance(location));
        } catch (ReflectiveOperationException exception) {
            throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), exception);
        }
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return type == EntityType.ZOMBIE ? spawn(location, Zombie.class) : addEntity(new LivingEntity(type, location));
    }

    public void playEffect(Location location, Effect effect, int data) {
        playedEffects.add(effect + " " + data + " at " + location.getBlock());
    }

    public List<String> getPlayedEffects() {
        return playedEffects;
    }
}
