/*
 * A process-wide singleton that holds the model-to-table mappings and the current session and
 * database, which every DAO and builder reads. The required order is setTables first, then
 * setSession, then openSession (or attachDatabase while creating or upgrading). Until one of the
 * last two runs, getDatabase returns null. All methods synchronize on the one instance, so the
 * mappings and the current database change as a unit.
 */
package com.c.b.core;

import com.c.b.core.session.DatabaseSession;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the registered table mappings and the current database, which the DAOs work on.
 * Switching the session closes the previous one.
 */
public final class OrmRuntime {

    private static final OrmRuntime INSTANCE = new OrmRuntime();

    private final Map<Class<?>, TableInfo<?>> tables = new HashMap<>();

    private DatabaseSession session;

    private DatabaseWrapper database;

    private OrmRuntime() {
    }

    public static OrmRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the entries into the runtime's own map after clearing it, so later changes to the
     * caller's map are not seen here.
     */
    public synchronized void setTables(Map<Class<?>, TableInfo<?>> tables) {
        this.tables.clear();
        this.tables.putAll(tables);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> TableInfo<T> getTableInfo(Class<T> modelClass) {
        return (TableInfo<T>) tables.get(modelClass);
    }

    /**
     * Closes the previous session first and clears the current database. openSession must then run
     * before DAOs compile statements, or they get a null database.
     */
    public synchronized void setSession(DatabaseSession session) {
        if (this.session != null) {
            this.session.close();
        }
        this.session = session;
        this.database = null;
    }

    /**
     * Opens the current session's database and makes it current.
     */
    public synchronized void openSession() {
        // Requires setSession to have run first. With no session set, this throws a
        // NullPointerException.
        database = session.getDatabase();
    }

    /**
     * Makes a database current while it is being created or upgraded.
     */
    public synchronized void attachDatabase(DatabaseWrapper database) {
        this.database = database;
    }

    /**
     * Creates the table of every registered mapping on the given database rather than the current
     * one. This lets the tables be built during creation, before any database is current.
     */
    public synchronized void createTables(DatabaseWrapper database, boolean ifNotExists) {
        for (TableInfo<?> table : tables.values()) {
            table.createTable(database, ifNotExists);
        }
    }

    public synchronized DatabaseWrapper getDatabase() {
        return database;
    }
}
