// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.event;

/**
 * Every event carries its cancelled flag here, which is shorter than one per event; the plugin
 * manager honours it only for events that implement Cancellable. It hands an event to each handler
 * whose parameter type the event is an instance of, so handler lists are not consulted.
 */
public abstract class Event {

    private boolean cancelled;

    public abstract HandlerList getHandlers();

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
