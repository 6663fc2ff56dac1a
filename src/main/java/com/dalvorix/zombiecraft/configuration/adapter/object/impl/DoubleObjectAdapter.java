/*
 * Returns the value when it is already a Double; a value of any other type fails the cast and
 * yields null.
 */
package com.dalvorix.zombiecraft.configuration.adapter.object.impl;

import com.dalvorix.zombiecraft.configuration.adapter.object.ConfigurationObjectAdapter;

public class DoubleObjectAdapter implements ConfigurationObjectAdapter<Double> {

    @Override
    public Double adapter(Object from) {
        try {
            return (Double) from;
        } catch (Exception ignored) { }

        return null;
    }

}
