/*
 * Reads config sections into lookup maps and item stacks, and parses integers without throwing.
 * Each reader fetches the config from the running plugin instance at call time, so results follow
 * the last reloadConfig. Bad entries are skipped with a console note or turned into a null result
 * rather than raising to the caller.
 */
package com.dalvorix.zombiecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Helper {

    public static Integer parseInt(String input) {
        // Text that is not an int, such as "12a", an out-of-range "3000000000" or null, makes
        // Integer.parseInt throw NumberFormatException. That is caught and turned into null, so
        // callers must check for null.
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    public static Map<EntityType, Integer> getReward() {
        ZombieCraft plugin = ZombieCraft.getPlugin();
        FileConfiguration config = plugin.getConfig();
        ConfigurationSection section = config.getConfigurationSection("reward");
        Map<EntityType, Integer> reward = new HashMap<>();

        if (section != null) {
            // getKeys(false) yields only the direct children of the section, so nested keys are
            // not read as entity names.
            for (String key : section.getKeys(false)) {
                try {
                    // The key is upper-cased before it is matched against the enum, so "zombie"
                    // maps to ZOMBIE. An unknown name throws, and the catch below skips only that
                    // key and keeps loading the rest.
                    EntityType entityType = EntityType.valueOf(key.toUpperCase());
                    int points = section.getInt(key);

                    reward.put(entityType, points);
                } catch (Exception ignored) {
                    System.out.println("Could not load \"" + key + "\" reward, check it.");
                }
            }
        }

        return reward;
    }

    public static Map<Material, Integer> getConsumibles() {
        ZombieCraft plugin = ZombieCraft.getPlugin();
        FileConfiguration config = plugin.getConfig();
        ConfigurationSection section = config.getConfigurationSection("consumibles");
        Map<Material, Integer> consumibles = new HashMap<>();

        if (section != null) {
            for (String key : section.getKeys(false)) {
                try {
                    // The same upper-casing lets "apple" match APPLE, and an unknown material
                    // skips just that entry.
                    Material material = Material.valueOf(key.toUpperCase());
                    int restore = section.getInt(key);

                    consumibles.put(material, restore);
                } catch (Exception ignored) {
                    System.out.println("Could not load \"" + key + "\" consumible, check it.");
                }
            }
        }

        return consumibles;
    }

    public static ItemStack getItem(String path) {
        ZombieCraft plugin = ZombieCraft.getPlugin();
        FileConfiguration config = plugin.getConfig();

        try {
            // A missing ".id" makes getString return null, and the toUpperCase call on it throws.
            // The catch below turns that into a null return, so callers of getItem must handle
            // null.
            ItemStack itemStack = new ItemStack(Material.getMaterial(config.getString(path + ".id").toUpperCase()));
            ItemMeta itemMeta = itemStack.getItemMeta();

            if (config.contains(path + ".name")) {
                // Each '&' in the configured text is replaced with the section sign, which the
                // client reads as a formatting code. For example, "&cBandage" becomes "§cBandage".
                itemMeta.setDisplayName(config.getString(path + ".name").replace("&", "§"));
            }

            if (config.contains(path + ".lore")) {
                itemMeta.setLore(
                        config.getStringList(path + ".lore").stream().map(line -> line.replace("&", "§")).collect(Collectors.toList())
                );
            }

            // getItemMeta returns a copy, so the edits above only reach the stack once they are
            // set back here.
            itemStack.setItemMeta(itemMeta);

            return itemStack;
        } catch (Exception ignored) {
            return null;
        }
    }

}
