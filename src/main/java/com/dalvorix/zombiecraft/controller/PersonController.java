package com.dalvorix.zombiecraft.controller;

import com.dalvorix.zombiecraft.model.person.Person;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The persons held in memory. The list is read by the async tasks while joins add to it.
 */
public class PersonController {

    private final List<Person> persons = new CopyOnWriteArrayList<>();

    /**
     * Names match whatever their case, as player names do; null when nobody is held by that name.
     */
    public Person getPerson(String name) {
        for (Person person : persons) {
            if (person.getName().equalsIgnoreCase(name)) return person;
        }
        return null;
    }

    public List<Person> getPersons() {
        return persons;
    }
}
