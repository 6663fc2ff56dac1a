/*
 * An adapter whose input is any Object, as returned by a YAML lookup.
 */
package com.dalvorix.zombiecraft.configuration.adapter.object;

import com.dalvorix.zombiecraft.configuration.adapter.ConfigurationAdapter;

public interface ConfigurationObjectAdapter<T> extends ConfigurationAdapter<Object, T> { }
