/*
 * Finds a Person by player name, checking the in-memory controller first and the repository
 * second. A repository hit is added to the controller's list, so later lookups skip the database.
 */
package com.dalvorix.zombiecraft.api;

import com.dalvorix.zombiecraft.ZombieCraft;
import com.dalvorix.zombiecraft.controller.PersonController;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.repository.PersonRepository;

import org.bukkit.entity.Player;

public class PersonAPI {

    /**
     * These fields are read once, when the class is first used. That must happen after onEnable
     * has set the controller and repository, or they stay null.
     */
    private static final ZombieCraft ZOMBIE_CRAFT = ZombieCraft.getPlugin();
    private static final PersonController PERSON_CONTROLLER = ZOMBIE_CRAFT.getPersonController();
    private static final PersonRepository<Person> PERSON_REPOSITORY = ZOMBIE_CRAFT.getPersonRepository();

    public static Person getPerson(String name) {
        Person person = PERSON_CONTROLLER.getPerson(name);

        if(person != null) {
            return person;
        }

        // This lookup runs on the calling thread, and a name found in neither place returns null
        // without adding anything.
        person = PERSON_REPOSITORY.find(name);

        if(person != null) {
            PERSON_CONTROLLER.getPersons().add(person);
        }

        return person;
    }

    public static Person getPerson(Player player) {
        return getPerson(player.getName());
    }

}
