/*
 * Builds a SELECT over one table with at most one equality condition and an optional LIMIT, both
 * bound as string parameters, and maps the first cursor row through the table's mapping.
 */
package com.c.b.query;

import android.database.Cursor;

import com.c.b.c.e.b.a.SqlUtils;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects rows of one table.
 */
public class QueryBuilder<T> {

    private final TableInfo<T> table;

    private final DatabaseWrapper database;

    private Condition condition;

    private Integer limit;

    public QueryBuilder(TableInfo<T> table, DatabaseWrapper database) {
        this.table = table;
        this.database = database;
    }

    /**
     * Replaces any earlier condition; only one condition is kept.
     */
    public QueryBuilder<T> where(Condition condition) {
        this.condition = condition;
        return this;
    }

    public QueryBuilder<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Returns the first matching row, or null when none matches.
     */
    public T first() {
        StringBuilder sql = SqlUtils.appendQuotedName(new StringBuilder("SELECT * FROM "), table.getTableName());
        // rawQuery takes string arguments only, so the condition value and the limit are converted
        // with String.valueOf.
        List<String> args = new ArrayList<>();
        if (condition != null) {
            condition.appendTo(sql.append(" WHERE "));
            args.add(String.valueOf(condition.getValue()));
        }
        if (limit != null) {
            // For example, where(eq("id", 5)).limit(1) produces SELECT * FROM "t" WHERE "id"=?
            // LIMIT ? with the arguments ["5", "1"].
            sql.append(" LIMIT ?");
            args.add(String.valueOf(limit));
        }
        Cursor cursor = database.rawQuery(sql.toString(), args.toArray(new String[0]));
        try {
            // Without a limit, every matching row is fetched but only the first is parsed. The
            // cursor is closed even if parsing throws.
            return cursor.moveToFirst() ? table.parseFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
