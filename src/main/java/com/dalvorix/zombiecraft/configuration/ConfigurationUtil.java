package com.dalvorix.zombiecraft.configuration;

/**
 * Maps field names to configuration keys.
 */
public class ConfigurationUtil {

    /**
     * camelCase to lower-case words joined by "-": "playerNotFound" gives "player-not-found".
     */
    public static String transform(String fieldName) {
        return fieldName.replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
    }
}
