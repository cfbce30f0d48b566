/*
 * A DAO for one model class. It builds SQL from the class's table mapping, compiles it on
 * OrmRuntime's current database, binds the model's values in placeholder order, executes, and
 * closes the statement. Row writes go through compiled statements, while query() and update()
 * return builders for selects and bulk updates. The runtime must already have the class's mapping
 * and an open database.
 */
package com.c.b.dao;

import com.c.b.c.e.b.a.SqlUtils;
import com.c.b.core.OrmRuntime;
import com.c.b.e.a.CollectionUtils;
import com.c.b.query.QueryBuilder;
import com.c.b.query.UpdateBuilder;
import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.statement.StatementWrapper;

import java.util.List;

/**
 * DAO of one model class on the runtime's current database, through the class's table mapping.
 */
public class BaseDaoImpl<T> implements BaseDao<T> {

    private final Class<T> modelClass;

    /**
     * Only the class is kept. The mapping is looked up on each call, so a later setTables takes
     * effect for this DAO.
     */
    public BaseDaoImpl(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * Fails when a row with the same key exists, unlike save, which replaces it.
     */
    public void insert(T model) {
        insertRow("INSERT INTO ", model);
    }

    @Override
    public void save(T model) {
        insertRow("INSERT OR REPLACE INTO ", model);
    }

    /**
     * Writes the non-key columns of the row of the model's key.
     */
    public void update(T model) {
        // For example, with key "id" and columns "a" and "b", this produces UPDATE "t" SET
        // "a"=?,"b"=? WHERE "id"=? (quoting by SqlUtils).
        TableInfo<T> table = table();
        StringBuilder sql = SqlUtils.appendQuotedName(new StringBuilder("UPDATE "), table.getTableName()).append(" SET ");
        appendAssignments(sql, table.getNoPkColumnConfigs(), ",").append(" WHERE ");
        StatementWrapper statement = compile(appendAssignments(sql, table.getPkColumnConfigs(), " AND "));
        try {
            // bindUpdateArgs fills the SET placeholders from index 0 and its result is used as the
            // first key index. The key binding therefore must follow it, matching the placeholder
            // order in the SQL.
            table.bindPkArgs(model, statement, table.bindUpdateArgs(model, statement, 0));
            statement.execute();
        } finally {
            // The statement is closed even when binding or execution throws.
            statement.close();
        }
    }

    @Override
    public void delete(T model) {
        TableInfo<T> table = table();
        StringBuilder sql = SqlUtils.appendQuotedName(new StringBuilder("DELETE FROM "), table.getTableName()).append(" WHERE ");
        StatementWrapper statement = compile(appendAssignments(sql, table.getPkColumnConfigs(), " AND "));
        try {
            table.bindPkArgs(model, statement, 0);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    public QueryBuilder<T> query() {
        // The builder keeps the database current at this call. A later setSession does not
        // redirect a builder that already exists.
        return new QueryBuilder<>(table(), OrmRuntime.getInstance().getDatabase());
    }

    public UpdateBuilder update() {
        return new UpdateBuilder(table().getTableName(), OrmRuntime.getInstance().getDatabase());
    }

    private TableInfo<T> table() {
        return OrmRuntime.getInstance().getTableInfo(modelClass);
    }

    private void insertRow(String verb, T model) {
        TableInfo<T> table = table();
        // For columns "a" and "b" with the verb "INSERT INTO ", this produces INSERT INTO
        // "t"("a","b") VALUES(?,?), with one placeholder per insert column.
        List<FieldInfo> columns = SqlUtils.getInsertColumns(table);
        StringBuilder sql = SqlUtils.appendQuotedName(new StringBuilder(verb), table.getTableName()).append('(');
        CollectionUtils.joinWithAppender(columns, ",", sql,
                (builder, column) -> SqlUtils.appendQuotedName(builder, column.getName()));
        StatementWrapper statement = compile(SqlUtils.appendPlaceholders(sql.append(") VALUES("), columns.size()).append(')'));
        try {
            table.bindInsertArgs(model, statement, 0);
            statement.execute();
        } finally {
            statement.close();
        }
    }

    /**
     * Joins "name"=? for each column using split: a comma for SET lists and " AND " for key
     * matches.
     */
    private static StringBuilder appendAssignments(StringBuilder sql, List<FieldInfo> columns, String split) {
        return CollectionUtils.joinWithAppender(columns, split, sql,
                (builder, column) -> SqlUtils.appendQuotedName(builder, column.getName()).append("=?"));
    }

    private static StatementWrapper compile(StringBuilder sql) {
        // Needs a current database on the runtime; before openSession or attachDatabase,
        // getDatabase returns null.
        return OrmRuntime.getInstance().getDatabase().compileStatement(sql.toString());
    }
}
