/*
 * Builds a Person from the current row of a result set, reading the name, points and thirst
 * columns and folding the two boolean columns into a map keyed by Option.
 */
package com.dalvorix.zombiecraft.connection.adapter.def;

import com.dalvorix.zombiecraft.connection.adapter.ConnectionAdapter;
import com.dalvorix.zombiecraft.model.person.Person;
import com.dalvorix.zombiecraft.model.person.option.Option;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class PersonAdapter implements ConnectionAdapter<Person> {

    @Override
    public Person adapter(ResultSet resultSet) throws SQLException {
        String name = resultSet.getString("name");
        // SQL NULL reads as 0 in points and thirst and as false in the flag columns, because
        // getInt and getBoolean return those defaults.
        int points = resultSet.getInt("points");
        int thirst = resultSet.getInt("thirst");
        boolean breakLeg = resultSet.getBoolean("break_leg");
        boolean infected = resultSet.getBoolean("infected");
        // The anonymous HashMap subclass fills itself in an instance initializer, so every Person
        // gets a map with both BREAK_LEG and INFECTED keys.
        return new Person(name, points, thirst, new HashMap<Option, Boolean>() {{
                put(Option.BREAK_LEG, breakLeg);
                put(Option.INFECTED, infected);
        }});
    }
}
