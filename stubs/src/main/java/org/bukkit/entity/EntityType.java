// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ZOMBIE, SQUID, COW, SKELETON
}
