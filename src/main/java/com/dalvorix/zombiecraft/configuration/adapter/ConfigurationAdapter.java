/*
 * Converts a raw value of type F into a value of type T for a configuration field.
 */
package com.dalvorix.zombiecraft.configuration.adapter;

public interface ConfigurationAdapter<F, T> {

    T adapter(F from);

}
