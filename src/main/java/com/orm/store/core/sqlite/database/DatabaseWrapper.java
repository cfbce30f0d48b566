/*
 * Wraps one SQLiteDatabase and forwards each call to it unchanged. Compiled statements come back
 * wrapped in StatementWrapper.
 */
package com.orm.store.core.sqlite.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orm.store.core.sqlite.statement.StatementWrapper;

/**
 * The ORM's handle on one open SQLite database.
 */
public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * For statements that carry no values apart from those written into sql itself.
     */
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    /**
     * Runs a statement that returns no rows, binding args to its placeholders in order.
     */
    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    /**
     * The caller owns the returned cursor and must close it. The args fill the ? placeholders as
     * strings, in order.
     */
    public Cursor rawQuery(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    /**
     * Compiles a new statement on every call. The caller must close the returned wrapper when done
     * with it.
     */
    public StatementWrapper compileStatement(String sql) {
        return new StatementWrapper(database.compileStatement(sql));
    }
}
