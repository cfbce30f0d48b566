/*
 * Base of the database manager: its constructor collects the table mappings that a subclass
 * registers and hands them to the shared OrmRuntime, and subclasses open a session for each
 * database name.
 */
package com.c.b.core;

import com.c.b.core.session.DatabaseSession;
import com.mirezo.json.reflect.model.TableInfo;

import java.util.HashMap;

/**
 * Base of the app's database manager: its table mappings are registered with the runtime on
 * construction, and it opens the database of each name it is switched to.
 */
public abstract class BaseDatabaseManager {

    /**
     * registerTables runs inside this constructor, before the subclass's field initializers and
     * constructor body, so it must not read subclass instance fields. setTables then replaces any
     * mappings the runtime held.
     */
    protected BaseDatabaseManager() {
        HashMap<Class<?>, TableInfo<?>> tables = new HashMap<>();
        registerTables(tables);
        OrmRuntime.getInstance().setTables(tables);
    }

    /**
     * Puts the mapping of each model class.
     */
    protected abstract void registerTables(HashMap<Class<?>, TableInfo<?>> tables);

    public abstract boolean reopen();

    public abstract boolean switchDatabase(String name);

    protected abstract DatabaseSession createSession(String dbName);
}
