/*
 * Builds UPDATE table SET col=?... for the columns given to set, plus an optional equality
 * condition, and runs it through execSQL with the values as bound arguments.
 */
package com.c.b.query;

import com.c.b.c.e.b.a.SqlUtils;
import com.c.b.e.a.CollectionUtils;
import com.orm.store.core.sqlite.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets the given columns of the rows of one table that match the condition.
 */
public class UpdateBuilder {

    private final String tableName;

    private final DatabaseWrapper database;

    /**
     * Insertion order makes the placeholders and the argument list line up. Setting a column again
     * replaces its value but keeps its first position.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Condition condition;

    public UpdateBuilder(String tableName, DatabaseWrapper database) {
        this.tableName = tableName;
        this.database = database;
    }

    public UpdateBuilder set(String column, Object value) {
        values.put(column, value);
        return this;
    }

    public UpdateBuilder where(Condition condition) {
        this.condition = condition;
        return this;
    }

    public void execute() {
        StringBuilder sql = SqlUtils.appendQuotedName(new StringBuilder("UPDATE "), tableName).append(" SET ");
        CollectionUtils.joinWithAppender(values.keySet(), ",", sql,
                (builder, column) -> SqlUtils.appendQuotedName(builder, column).append("=?"));
        // For example, set("a", 1).set("b", 2).where(eq("id", 3)) produces UPDATE "t" SET
        // "a"=?,"b"=? WHERE "id"=? with the arguments [1, 2, 3], after toDbValue.
        List<Object> args = new ArrayList<>();
        for (Object value : values.values()) {
            args.add(SqlUtils.toDbValue(value));
        }
        if (condition != null) {
            condition.appendTo(sql.append(" WHERE "));
            args.add(condition.getValue());
        }
        database.execSQL(sql.toString(), args.toArray());
    }
}
