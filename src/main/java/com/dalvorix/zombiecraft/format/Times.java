package com.dalvorix.zombiecraft.format;

/**
 * Formats a time left for the cooldown messages.
 */
public class Times {

    /**
     * Whole seconds rounded up, with minutes and hours when there are any: 90500 ms gives "1m 31s".
     */
    public static String remaining(long millis) {
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600, minutes = seconds % 3600 / 60;
        String text = (seconds % 60) + "s";
        if (minutes > 0 || hours > 0) text = minutes + "m " + text;
        if (hours > 0) text = hours + "h " + text;
        return text;
    }
}
