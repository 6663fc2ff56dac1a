/*
 * Event built through BaseEvent that carries one Player, set in the constructor and only read
 * afterwards.
 */
package com.dalvorix.zombiecraft.event.player;

import com.dalvorix.zombiecraft.event.BaseEvent;

import org.bukkit.entity.Player;

public class PlayerBreakLegEvent extends BaseEvent {

    private final Player player;

    public Player getPlayer() {
        return player;
    }

    public PlayerBreakLegEvent(Player player) {
        this.player = player;
    }
}
