// Stand-in for the Bukkit 1.12 API (no registry serves it): only what ZombieCraft calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Calls the @EventHandler methods, private ones too, whose parameter the event is an instance of. */
public class PluginManager {

    private record Handler(Listener listener, Method method, Class<?> eventType, EventHandler info) { }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            synchronized (handlers) {
                handlers.add(new Handler(listener, method, method.getParameterTypes()[0], info));
                handlers.sort(Comparator.comparing(handler -> handler.info().priority()));
            }
        }
    }

    /** In priority order; a cancelled event skips the handlers that ignore cancelled ones. A handler's error is printed and the rest still run. */
    public void callEvent(Event event) {
        List<Handler> snapshot;
        synchronized (handlers) {
            snapshot = new ArrayList<>(handlers);
        }
        for (Handler handler : snapshot) {
            if (!handler.eventType().isInstance(event)) continue;
            if (handler.info().ignoreCancelled() && event instanceof Cancellable cancellable && cancellable.isCancelled()) continue;
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException exception) {
                System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.listener().getClass().getName());
                exception.getCause().printStackTrace();
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        }
    }

    public void clear() {
        synchronized (handlers) {
            handlers.clear();
        }
    }
}
