/*
 * Lists the flags a Person can carry, each stored as a boolean.
 */
package com.dalvorix.zombiecraft.model.person.option;

public enum Option {

    BREAK_LEG, INFECTED
}
