/*
 * A contract for one database file: getDatabase opens it (creating or upgrading as needed), and
 * close releases it.
 */
package com.c.b.core.session;

import com.orm.store.core.sqlite.database.DatabaseWrapper;

/**
 * One database file as the ORM uses it.
 */
public interface DatabaseSession {

    /**
     * Opens the database, creating or upgrading it first if needed.
     */
    DatabaseWrapper getDatabase();

    void close();
}
