/*
 * Keeps per-UUID, per-key expiry timestamps in a static map. setDelay starts a cooldown from the
 * current time, and hasDelay reports whether that moment is still ahead.
 */
package com.dalvorix.zombiecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Delay {

    private static final Map<UUID, Map<String, Long>> DELAY = new HashMap<>();

    public static long getDelay(UUID id, String key) {
        return DELAY.computeIfAbsent(id, uuid -> new HashMap<>()).getOrDefault(key, 0L);
    }

    public static void setDelay(UUID id, String key, long duration) {
        DELAY.computeIfAbsent(id, uuid -> new HashMap<>()).put(key, System.currentTimeMillis() + duration);
    }

    public static void removeDelay(UUID id, String key) {
        DELAY.computeIfAbsent(id, uuid -> new HashMap<>()).remove(key);
    }

    public static boolean hasDelay(UUID id, String key) {
        // A key that was never set reads as 0, which is never above the current time, so it counts
        // as having no delay.
        return getDelay(id, key) > System.currentTimeMillis();
    }

}
