/*
 * Forwards each call unchanged to the one SQLiteStatement it wraps; the order of use is bind,
 * execute, then close.
 */
package com.orm.store.core.sqlite.statement;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement that the table mappings bind a row into. Positions are 1-based.
 */
public class StatementWrapper {

    private final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    /**
     * SQLiteStatement rejects a null value here, so a null string must go through bindNull.
     */
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    /**
     * Runs the statement with its current bindings. A later execute can follow after rebinding for
     * the next row.
     */
    public void execute() {
        statement.execute();
    }

    /**
     * Releases the compiled statement; it cannot be used afterwards.
     */
    public void close() {
        statement.close();
    }
}
