// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit;

public enum Material {

    AIR, GRASS, DIRT, STONE, PAPER, STRING, SUGAR, GLASS_BOTTLE, POTION, MELON, ROTTEN_FLESH, BONE;

    /** The constant of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
