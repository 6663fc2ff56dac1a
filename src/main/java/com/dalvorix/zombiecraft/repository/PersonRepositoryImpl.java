/*
 * Stores Person records as rows of one SQL table through the ConnectionHandler helpers, with a
 * PersonAdapter turning result rows back into persons. The table is created on construction if it
 * is missing, so later find, subscribe, update and delete calls have a table to work on. Each
 * statement binds its values through ? placeholders in the order they are passed.
 */
package com.dalvorix.zombiecraft.repository;

import com.dalvorix.zombiecraft.connection.ConnectionFactory;
import com.dalvorix.zombiecraft.connection.ConnectionHandler;
import com.dalvorix.zombiecraft.connection.adapter.def.PersonAdapter;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.model.person.option.Option;

public class PersonRepositoryImpl extends ConnectionHandler<Person> implements PersonRepository<Person> {
    
    private static final String TABLE_NAME = "ZombieCraft_Persons";
    private final PersonAdapter personAdapter;

    public PersonRepositoryImpl(ConnectionFactory connectionFactory) {
        super(connectionFactory);
        this.personAdapter = new PersonAdapter();
        
        createNonexistentTable();
    }

    @Override
    public Person find(String name) {
        return find("SELECT * FROM " + TABLE_NAME + " WHERE name = ?", this.personAdapter, name);
    }

    @Override
    public void subscribe(Person person) {
        // Argument order must match the column list, and both option flags are read from the
        // person's map.
        executeUpdate("INSERT INTO " + TABLE_NAME + " (name, points, thirst, break_leg, infected) VALUES (?, ?, ?, ?, ?)", person.getName(), person.getPoints(), person.getThirst(), person.getOption(Option.BREAK_LEG), person.getOption(Option.INFECTED));
    }

    @Override
    public void update(Person person) {
        // The name comes last to fill the WHERE placeholder, and update never changes the name
        // itself.
        executeUpdate("UPDATE " + TABLE_NAME + " SET points = ?, thirst = ?, break_leg = ?, infected = ? WHERE name = ?", person.getPoints(), person.getThirst(), person.getOption(Option.BREAK_LEG), person.getOption(Option.INFECTED), person.getName());
    }

    @Override
    public void delete(Person person) {
        executeUpdate("DELETE FROM " + TABLE_NAME + " WHERE name = ?", person.getName());
    }

    @Override
    public void createNonexistentTable() {
        // IF NOT EXISTS lets repeated construction leave existing rows untouched.
        executeUpdate("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (name VARCHAR(16), points INTEGER(255), thirst INTEGER(255), break_leg VARCHAR(6), infected VARCHAR(6))");
    }
}
