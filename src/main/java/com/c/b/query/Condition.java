/*
 * A single column-equals-value WHERE term. Builders append its "col"=? text and bind the value,
 * converted by SqlUtils.toDbValue, at the matching placeholder.
 */
package com.c.b.query;

import com.c.b.c.e.b.a.SqlUtils;

/**
 * A WHERE condition on one column, its value bound as a parameter.
 */
public final class Condition {

    private final String column;

    private final Object value;

    private Condition(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    public static Condition eq(String column, Object value) {
        return new Condition(column, value);
    }

    StringBuilder appendTo(StringBuilder sql) {
        return SqlUtils.appendQuotedName(sql, column).append("=?");
    }

    /**
     * The conversion runs on each call, on the value as stored at creation.
     */
    Object getValue() {
        return SqlUtils.toDbValue(value);
    }
}
