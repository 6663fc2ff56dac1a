/*
 * Returns a String value with every & turned into §, the colour-code marker used in Minecraft
 * text; non-String or null input yields null.
 */
package com.dalvorix.zombiecraft.configuration.adapter.object.impl;

import com.dalvorix.zombiecraft.configuration.adapter.object.ConfigurationObjectAdapter;

public class StringObjectAdapter implements ConfigurationObjectAdapter<String> {

    @Override
    public String adapter(Object from) {
        try {
            return ((String) from).replace("&", "§");
        } catch (Exception ignored) { }

        return null;
    }

}
