/*
 * Holds a table's name and its column configs in four collections that the subclass fills, and
 * declares the per-row work the subclass implements: binding insert, update and key arguments to a
 * statement, reading a cursor row and creating the table. The getters return the live lists, so
 * callers share them with this object. Bind methods chain: a call given index 0 that binds three
 * columns uses positions 1 to 3 and returns 3, and the next call, given 3, starts at 4.
 */
package com.mirezo.json.reflect.model;

import android.database.Cursor;

import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Table mapping of one model class, written out by its *_RORM subclass: the table name, the
 * column configs and the binding and reading of rows. The subclass fills the lists in
 * parseAllConfigs, which runs once on construction. The bind methods bind at the 1-based
 * positions after the given index and return the last position used.
 */
public abstract class TableInfo<T> {

    /**
     * Null until the subclass sets it. getTableName returns it as is.
     */
    protected String tableName;

    /**
     * Every column config of the table. The key and non-key lists below fix the bind order for
     * bindPkArgs and bindUpdateArgs.
     */
    protected final List<FieldInfo> allColumnConfigs = new ArrayList<>();

    protected final List<FieldInfo> pkColumnConfigs = new ArrayList<>();

    protected final List<FieldInfo> noPkColumnConfigs = new ArrayList<>();

    /**
     * Column configs keyed by Java field name.
     */
    protected final Map<String, FieldInfo> allFieldColumnConfigMapper = new HashMap<>();

    /**
     * The model class is given for the subclass's sake; the registry keys the tables by it.
     */
    protected TableInfo(Class<T> modelClass) {
        // parseAllConfigs runs inside this constructor, before the subclass's own field
        // initializers and constructor body. It can rely on the collections declared here, which
        // already exist, but not on subclass fields.
        parseAllConfigs();
    }

    /**
     * Must fill the lists and the map and set tableName. It is called once, from the constructor.
     */
    protected abstract void parseAllConfigs();

    /**
     * Builds the config of one column. Whether it is a key is told by the list the caller adds it
     * to, and its SQL type is in the given CREATE TABLE statement. A key that is both serialized
     * and deserialized is left out of the insert columns (SqlUtils.getInsertColumns), so a key
     * that bindInsertArgs binds must not be.
     */
    protected FieldInfo buildColumnConfig(String column, boolean serialize, boolean deserialize, String alias,
                                          boolean required, boolean omitted, boolean ignored,
                                          boolean primaryKey, String sqlType) {
        // Returns a new FieldInfo on each call. It is added to no list or map here; the caller
        // does that.
        FieldInfo fieldInfo = new FieldInfo();
        fieldInfo.setName(column);
        fieldInfo.setSerialize(serialize);
        fieldInfo.setDeserialize(deserialize);
        fieldInfo.setAlias(alias);
        fieldInfo.setRequired(required);
        fieldInfo.setOmitted(omitted);
        fieldInfo.setIgnored(ignored);
        return fieldInfo;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * The live list, not a copy, so changes made by a caller change this table's mapping.
     */
    public List<FieldInfo> getAllColumnConfigs() {
        return allColumnConfigs;
    }

    public List<FieldInfo> getPkColumnConfigs() {
        return pkColumnConfigs;
    }

    public List<FieldInfo> getNoPkColumnConfigs() {
        return noPkColumnConfigs;
    }

    /**
     * Binds every insert column, in table order.
     */
    public abstract int bindInsertArgs(T model, StatementWrapper statement, int index);

    /**
     * Binds the non-key columns, in the order of noPkColumnConfigs.
     */
    public abstract int bindUpdateArgs(T model, StatementWrapper statement, int index);

    /**
     * Binds the key columns, in the order of pkColumnConfigs.
     */
    public abstract int bindPkArgs(T model, StatementWrapper statement, int index);

    /**
     * Reads the cursor's current row.
     */
    public abstract T parseFromCursor(Cursor cursor);

    /**
     * Runs the table creation on the given database. The rest of the behaviour lives in each
     * subclass.
     */
    public abstract void createTable(DatabaseWrapper database, boolean ifNotExists);
}
