package com.dalvorix.zombiecraft.connection.adapter;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Function;

public interface ConnectionAdapter<I> extends Function<ResultSet, I> {

    I adapter(ResultSet resultSet) throws SQLException;

    /**
     * Any exception from adapter, checked or unchecked, is printed and turned into a null result.
     */
    @Override
    default I apply(ResultSet resultSet) {
        try {
            return adapter(resultSet);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
