/*
 * Backs a session with an SQLiteOpenHelper. Each getDatabase call wraps the helper's writable
 * database, which may trigger the helper's create or upgrade callbacks, and close closes the
 * helper.
 */
package com.c.b.core.session;

import android.database.sqlite.SQLiteOpenHelper;

import com.orm.store.core.sqlite.database.DatabaseWrapper;

/**
 * A session on the database that an SQLiteOpenHelper opens, creates and upgrades.
 */
public class OpenHelperSession implements DatabaseSession {

    private final SQLiteOpenHelper helper;

    public OpenHelperSession(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public DatabaseWrapper getDatabase() {
        // A new wrapper is made on every call. OrmRuntime.openSession keeps the one it receives as
        // the current database.
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }
}
