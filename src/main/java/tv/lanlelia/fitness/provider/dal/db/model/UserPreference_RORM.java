/*
 * Maps UserPreference to a two-column SQLite table, UserPreference, where each preference is a
 * TEXT key, which is the primary key, plus a TEXT value. parseAllConfigs registers both column
 * configs and createTable builds the DDL. Insert binds key then value, update binds value alone
 * and bindPkArgs binds key alone. Calling bindUpdateArgs from 0 and then bindPkArgs with its
 * returned index therefore places the value at 1 and the key at 2.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class UserPreference_RORM extends TableInfo<UserPreference> {

    /**
     * From start_index 0, key goes to 1 and value to 2, and 2 is returned; a null string is stored
     * as SQL NULL.
     */
    @Override
    public int bindInsertArgs(UserPreference object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.key == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.key);
        }
        index += 1;
        if (object.value == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.value);
        }
        return index;
    }

    @Override
    public int bindUpdateArgs(UserPreference object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.value == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.value);
        }
        return index;
    }

    /**
     * Binds the key alone at start_index + 1. Starting from bindUpdateArgs' return value places it
     * after the value.
     */
    @Override
    public int bindPkArgs(UserPreference object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.key == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.key);
        }
        return index;
    }

    /**
     * A column absent from the cursor leaves its field as the no-arg constructor set it; SQL NULL
     * reads back as null.
     */
    @Override
    public UserPreference parseFromCursor(Cursor cursor) {
        UserPreference obj = new UserPreference();
        int index = -1;
        if (-1 != (index = cursor.getColumnIndex("key") ) ) {
            obj.key = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("value") ) ) {
            obj.value = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return obj;
    }

    /**
     * key is the only column given true as the eighth argument, and it goes into pkColumnConfigs.
     * value goes into noPkColumnConfigs, the list whose order bindUpdateArgs follows.
     */
    @Override
    protected void parseAllConfigs() {

        tableName = "UserPreference";

        //key
        FieldInfo key = buildColumnConfig("key", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(key);
        allFieldColumnConfigMapper.put("key", key);
        pkColumnConfigs.add(key);


        //value
        FieldInfo value = buildColumnConfig("value", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(value);
        allFieldColumnConfigMapper.put("value", value);
        noPkColumnConfigs.add(value);

    }

    public static final String KEY = "key";

    public static final String VALUE = "value";



    public UserPreference_RORM() {
        super(UserPreference.class);
    }

    /**
     * Backticks quote the table and column names. ifNotExists true adds IF NOT EXISTS, so an
     * existing table is kept.
     */
    @Override
    public void createTable(DatabaseWrapper database, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        if (ifNotExists) {
            sb.append("IF NOT EXISTS ");
        }
        sb.append("`UserPreference` ( ");
            sb.append("\n`key` TEXT PRIMARY KEY ,");
            sb.append("\n`value` TEXT");
        sb.append(");");

        database.execSQL(sb.toString());
    }

}
