/*
 * Copies gameplay tuning values from the plugin's configuration into typed fields that other code
 * reads through getters. init has to run before the getters mean anything; until then objects are
 * null and numbers and flags are zero or false. Calling init again re-reads every field from
 * whatever plugin.getConfig() holds at that moment. Rewards, consumables and the bandage and
 * morphine items come from Helper rather than from the configuration object read here.
 */
package com.dalvorix.zombiecraft.factory;

import com.dalvorix.zombiecraft.Helper;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Settings {

    private boolean dropBone;
    private boolean blood;
    private boolean tracks;
    private double breakLegDamage;
    private boolean removeDrops;
    private int defaultPoints;
    private int update;
    private List<String> availableWorlds;
    private List<EntityType> availableEntities;
    private List<EntityType> infectableEntities;
    private Map<EntityType, Integer> rewards;
    private Map<Material, Integer> consumibles;
    private int thirstMax;
    private int thirstDefault;
    private int thirstTaskTime;
    private int thirstTaskValue;
    private double thirstDamage;
    private int bandageDelay;
    private int bandageRegenerate;
    private ItemStack bandageItem;
    private int morphineDelay;
    private boolean morphineCancelSprint;
    private boolean morphineCancelJump;
    private ItemStack morphineItem;

    /**
     * A missing path yields the configuration's default if one is set, otherwise false, 0, 0.0 or
     * an empty list. No range is checked, so values are stored as read even where thirst.default
     * exceeds thirst.max or a delay is negative.
     */
    public void init(Plugin plugin) {
        FileConfiguration configuration = plugin.getConfig();
        this.dropBone = configuration.getBoolean("settings.drop_bone");
        this.blood = configuration.getBoolean("settings.blood");
        this.tracks = configuration.getBoolean("settings.tracks");
        // This key uses hyphens while its neighbours use underscores, and paths must match the
        // file exactly.
        this.breakLegDamage = configuration.getDouble("settings.break-leg-damage");
        this.removeDrops = configuration.getBoolean("settings.remove_drops");
        this.defaultPoints = configuration.getInt("settings.default_points");
        this.update = configuration.getInt("settings.update");
        this.availableWorlds = configuration.getStringList("available_worlds");
        // toUpperCase lets an entry such as zombie match ZOMBIE. An unknown name makes
        // EntityType.valueOf throw IllegalArgumentException, which ends init here: the fields
        // above are already updated, and those below keep their previous values.
        this.availableEntities = configuration.getStringList("available_entities").stream().map(type -> EntityType.valueOf(type.toUpperCase())).collect(Collectors.toList());
        this.infectableEntities = configuration.getStringList("infectable_entities").stream().map(type -> EntityType.valueOf(type.toUpperCase())).collect(Collectors.toList());
        // These two maps are not read from the local configuration; Helper builds them.
        this.rewards = Helper.getReward();
        this.consumibles = Helper.getConsumibles();
        this.thirstMax = configuration.getInt("thirst.max");
        this.thirstDefault = configuration.getInt("thirst.default");
        this.thirstTaskTime = configuration.getInt("thirst.task.time");
        this.thirstTaskValue = configuration.getInt("thirst.task.value");
        this.thirstDamage = configuration.getDouble("thirst.damage");
        this.bandageDelay = configuration.getInt("bandage.delay");
        this.bandageRegenerate = configuration.getInt("bandage.regenerate");
        // Helper gets the config path as a string, not the configuration loaded above.
        this.bandageItem = Helper.getItem("bandage.item");
        this.morphineDelay = configuration.getInt("morphine.delay");
        this.morphineCancelSprint = configuration.getBoolean("morphine.cancel.sprint");
        this.morphineCancelJump = configuration.getBoolean("morphine.cancel.jump");
        this.morphineItem = Helper.getItem("morphine.item");
    }

    public boolean isDropBone() {
        return dropBone;
    }

    public boolean isBlood() {
        return blood;
    }

    public boolean isTracks() {
        return tracks;
    }

    public double getBreakLegDamage() {
        return breakLegDamage;
    }

    public boolean isRemoveDrops() {
        return removeDrops;
    }

    public int getDefaultPoints() {
        return defaultPoints;
    }

    public int getUpdate() {
        return update;
    }

    /**
     * The list and map getters return the stored objects themselves, so changes a caller makes to
     * them are seen by every other reader until init replaces them.
     */
    public List<String> getAvailableWorlds() {
        return availableWorlds;
    }

    public List<EntityType> getAvailableEntities() {
        return availableEntities;
    }

    public List<EntityType> getInfectableEntities() {
        return infectableEntities;
    }

    public Map<EntityType, Integer> getRewards() {
        return rewards;
    }

    public Map<Material, Integer> getConsumibles() {
        return consumibles;
    }

    public int getThirstMax() {
        return thirstMax;
    }

    public int getThirstDefault() {
        return thirstDefault;
    }

    public int getThirstTaskTime() {
        return thirstTaskTime;
    }

    public int getThirstTaskValue() {
        return thirstTaskValue;
    }

    public double getThirstDamage() {
        return thirstDamage;
    }

    public int getBandageDelay() {
        return bandageDelay;
    }

    public int getBandageRegenerate() {
        return bandageRegenerate;
    }

    public ItemStack getBandageItem() {
        return bandageItem;
    }

    public int getMorphineDelay() {
        return morphineDelay;
    }

    public boolean isMorphineCancelSprint() {
        return morphineCancelSprint;
    }

    public boolean isMorphineCancelJump() {
        return morphineCancelJump;
    }

    public ItemStack getMorphineItem() {
        return morphineItem;
    }
}
