/*
 * Holds one player's name, points, thirst and option flags. The name and the option map are fixed
 * after construction, while points, thirst and the flag values change through setters.
 */
package com.dalvorix.zombiecraft.model.person;

import com.dalvorix.zombiecraft.model.person.option.Option;

import java.util.Map;

import lombok.Getter;

@Getter
public class Person {

    private final String name;
    private int points = 0;
    private int thirst = 20;
    private final Map<Option, Boolean> options;

    /**
     * The check is inclusive: with 10 points, hasPoints(10) is true and hasPoints(11) is false.
     */
    public boolean hasPoints(int points) {
        return this.points >= points;
    }
    public boolean getOption(Option option) {
        return this.options.get(option);
    }

    public void changeOption(Option option, boolean value) {
        this.options.put(option, value);
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setThirst(int thirst) {
        this.thirst = thirst;
    }

    public Person(String name, int points, int thirst, Map<Option, Boolean> options) {
        this.name = name;
        this.points = points;
        this.thirst = thirst;
        // Stores the given map itself, so changeOption writes into the caller's map.
        this.options = options;
    }
}
