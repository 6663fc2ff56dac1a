/*
 * Returns the value when it is already an Integer; a value of any other type fails the cast and
 * yields null.
 */
package com.dalvorix.zombiecraft.configuration.adapter.object.impl;

import com.dalvorix.zombiecraft.configuration.adapter.object.ConfigurationObjectAdapter;

public class IntegerObjectAdapter implements ConfigurationObjectAdapter<Integer> {

    @Override
    public Integer adapter(Object from) {
        try {
            return (Integer) from;
        } catch (Exception ignored) { }

        return null;
    }

}
