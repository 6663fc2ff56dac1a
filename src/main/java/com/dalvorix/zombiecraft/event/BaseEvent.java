package com.dalvorix.zombiecraft.event;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * The plug-in's own events; the server hands each to the handlers of its type.
 */
public abstract class BaseEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    public void callEvent() {
        Bukkit.getPluginManager().callEvent(this);
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
