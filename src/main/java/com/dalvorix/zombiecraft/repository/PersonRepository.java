/*
 * Persistence operations for persons, which are looked up and removed by name.
 */
package com.dalvorix.zombiecraft.repository;

public interface PersonRepository<P> {

    P find(String name);
    void subscribe(P person);
    void update(P person);
    void delete(P person);
    void createNonexistentTable();
}
