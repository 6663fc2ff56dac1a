package com.dalvorix.zombiecraft.connection;

import com.dalvorix.zombiecraft.connection.adapter.ConnectionAdapter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ConnectionHandler<I> {

    private final ConnectionFactory connectionFactory;

    /**
     * Returns null when preparing or running the query throws SQLException; the error is only
     * printed, not rethrown. The statement stays open until the caller closes the result set.
     */
    public ResultSet executeQuery(String query, Object... fields) {
        // If the factory returns null, prepareStatement throws a NullPointerException. That is not
        // a SQLException, so it is not caught here and reaches the caller.
        Connection connection = connectionFactory.getConnection();
        try {
            PreparedStatement statement = connection.prepareStatement(query);
            // The statement can't be closed before it is returned, so it closes itself once the
            // caller closes the returned result set.
            statement.closeOnCompletion();
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    // JDBC placeholders are 1-based, so fields[0] binds to the first ? and
                    // fields[2] to the third.
                    statement.setObject(i + 1, fields[i]);
                }
            }
            return statement.executeQuery();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public void executeUpdate(String query, Object... fields) {
        Connection connection = connectionFactory.getConnection();
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    statement.setObject(i + 1, fields[i]);
                }
            }
            // The affected-row count is discarded, and a SQLException is printed while the method
            // returns normally.
            statement.executeUpdate();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns what the adapter builds from the first row, or null if there is no row, the query
     * throws SQLException or the adapter fails.
     */
    public I find(String query, ConnectionAdapter<I> adapter, Object... fields) {
        Connection connection = connectionFactory.getConnection();
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    statement.setObject(i + 1, fields[i]);
                }
            }
            try (ResultSet results = statement.executeQuery()) {
                // Only the first row is read; with three matching rows, the second and third are
                // ignored.
                return results.next() ? adapter.apply(results) : null;
            }
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public List<I> findAll(String query, ConnectionAdapter<I> adapter, Object... fields) {
        List<I> identities = new ArrayList<>();
        Connection connection = connectionFactory.getConnection();
        try (PreparedStatement statement = connection.prepareStatement(query)) {
            if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    statement.setObject(i + 1, fields[i]);
                }
            }
            // The result set has no try-with-resources of its own, but closing a JDBC statement
            // also closes its current result set, so it is closed when the statement is.
            ResultSet results = statement.executeQuery();
            while (results.next()) {
                I identity = adapter.apply(results);
                // The adapter's apply returns null when its adapter method throws, so a row that
                // fails to map is skipped and the loop goes on.
                if (identity == null) {
                    continue;
                }
                identities.add(identity);
            }
        } catch (SQLException exception) {
            // An exception partway through keeps the rows already added, so the list may be
            // partial, but it is never null.
            exception.printStackTrace();
        }
        return identities;
    }

    public ConnectionHandler(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }
}
