/*
 * Opens one JDBC connection to an SQLite file whose path is fixed at construction and holds on to
 * it. connect creates the parent folders and opens the connection, getConnection hands out that
 * same object, disconnect closes it, and hasConnection reports whether it is open. getConnection
 * returns null until a connect succeeds, and SQL errors are printed rather than thrown.
 */
package com.dalvorix.zombiecraft.connection.sql;

import com.dalvorix.zombiecraft.connection.ConnectionFactory;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * One connection to the SQLite file <folder>/<name>.db, made with the folder if it is missing.
 */
public class SqliteConnectionFactory implements ConnectionFactory {

    private final File file;
    private Connection connection;

    public SqliteConnectionFactory(File folder, String name) {
        this.file = new File(folder, name + ".db");
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public void connect() {
        try {
            // mkdirs also makes any missing parents and just returns false when the folder exists,
            // so repeated connect calls are harmless here.
            file.getParentFile().mkdirs();
            // If this throws, the field keeps its earlier value, so after a failed first attempt
            // hasConnection stays false.
            connection = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void disconnect() {
        try {
            if (connection != null) connection.close();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public boolean hasConnection() {
        try {
            // isClosed can itself throw, and that case is reported as no connection.
            return connection != null && !connection.isClosed();
        } catch (SQLException exception) {
            return false;
        }
    }
}
