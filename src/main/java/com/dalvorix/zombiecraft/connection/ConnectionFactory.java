/*
 * Supplies a JDBC connection and lets callers open, close and check it.
 */
package com.dalvorix.zombiecraft.connection;

import java.sql.Connection;

public interface ConnectionFactory {

    Connection getConnection();

    void connect();

    void disconnect();

    boolean hasConnection();

}
