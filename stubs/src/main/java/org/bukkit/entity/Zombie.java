// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends LivingEntity {

    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }
}
