/*
 * Event built through BaseEvent that bundles a Player, an Entity and a boolean sent flag. All
 * three are set once in the constructor and read only through getters, and none of them is checked
 * for null.
 */
package com.dalvorix.zombiecraft.event.player;

import com.dalvorix.zombiecraft.event.BaseEvent;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInfectedEvent extends BaseEvent {

    private final Player player;
    private final Entity entity;
    private final boolean sent;

    public Player getPlayer() {
        return player;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isSent() {
        return sent;
    }

    public PlayerInfectedEvent(Player player, Entity entity, boolean sent) {
        this.player = player;
        this.entity = entity;
        this.sent = sent;
    }
}
