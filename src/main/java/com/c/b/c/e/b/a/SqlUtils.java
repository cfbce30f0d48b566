/*
 * Static helpers for building SQL: values are converted for the database with booleans stored as 1
 * or 0, ? placeholders and backtick-quoted names are appended to the caller's StringBuilder, and
 * the columns for an insert are chosen.
 */
package com.c.b.c.e.b.a;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.c.b.e.ClassUtils;

import java.util.List;

public class SqlUtils {

    public static Object toDbValue(Object object) {
        final Object dbValue;
        if (object == null) {
            dbValue = null;
        } else if (ClassUtils.isBooleanClass(object.getClass())) {
            dbValue = ((Boolean) object) ? 1 : 0;
        } else {
            dbValue = object;
        }
        return dbValue;
    }

    public static StringBuilder appendPlaceholders(StringBuilder builder, int size) {
        for (int i = 0; i < size; ++i) {
            // Every placeholder but the last gets a trailing comma, so size 3 appends ?,?,? and
            // size 0 or less appends nothing.
            if (i < size - 1) {
                builder.append("?,");
            } else {
                builder.append('?');
            }

        }
        return builder;
    }

    public static StringBuilder appendQuotedName(StringBuilder builder, String name) {
        builder.append("`");
        builder.append(name);
        builder.append("`");
        return builder;

    }

    public static <T> List<FieldInfo> getInsertColumns(TableInfo<T> table) {
        List<FieldInfo> pkList = table.getPkColumnConfigs();

        // A lone primary key that is both serialized and deserialized is left out of the insert;
        // any other key setup uses every column.
        if (1 == pkList.size()) {
            FieldInfo fieldInfo = pkList.get(0);

            if (fieldInfo.isSerialize() && fieldInfo.isDeserialize()) {
                return table.getNoPkColumnConfigs();
            }
        }
        return table.getAllColumnConfigs();
    }

}
