/*
 * Maps PlanInfoEntry to the SQLite table PlanInfoEntry, with id as its TEXT primary key and title
 * and cahcePath as plain TEXT columns. parseAllConfigs registers the column configs and
 * createTable builds the DDL. The bind methods fill statement placeholders in the column order id,
 * title, cahcePath, and parseFromCursor reads a row back by column name. Update binding skips id,
 * which bindPkArgs binds on its own.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class PlanInfoEntry_RORM extends TableInfo<PlanInfoEntry> {

    /**
     * Binds id, title and cahcePath to start_index + 1 through start_index + 3, with null strings
     * bound as SQL NULL, and returns the last position. From 0 that fills positions 1 to 3 and
     * returns 3.
     */
    @Override
    public int bindInsertArgs(PlanInfoEntry object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.id == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.id);
        }
        index += 1;
        if (object.title == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.title);
        }
        index += 1;
        if (object.cahcePath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.cahcePath);
        }
        return index;
    }

    /**
     * Binds only the non-key columns title and cahcePath. From start_index 0 it fills 1 and 2 and
     * returns 2, so bindPkArgs can then place the id at 3.
     */
    @Override
    public int bindUpdateArgs(PlanInfoEntry object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.title == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.title);
        }
        index += 1;
        if (object.cahcePath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.cahcePath);
        }
        return index;
    }

    /**
     * Binds the id alone at start_index + 1 and returns that position.
     */
    @Override
    public int bindPkArgs(PlanInfoEntry object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.id == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.id);
        }
        return index;
    }

    /**
     * A column missing from the cursor leaves its field null, because PlanInfoEntry gives its
     * fields no initial values. A SQL NULL also reads back as null.
     */
    @Override
    public PlanInfoEntry parseFromCursor(Cursor cursor) {
        PlanInfoEntry obj = new PlanInfoEntry();
        int index = -1;
        if (-1 != (index = cursor.getColumnIndex("id") ) ) {
            obj.id = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("title") ) ) {
            obj.title = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("cahcePath") ) ) {
            obj.cahcePath = cursor.isNull(index) ? null : cursor.getString(index);
        }
        return obj;
    }

    /**
     * Here every column name equals its field name, so the mapper keys and the column names are
     * the same. Only id gets true as the eighth argument, and only id goes into pkColumnConfigs.
     */
    @Override
    protected void parseAllConfigs() {

        tableName = "PlanInfoEntry";

        //id
        FieldInfo id = buildColumnConfig("id", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(id);
        allFieldColumnConfigMapper.put("id", id);
        pkColumnConfigs.add(id);


        //title
        FieldInfo title = buildColumnConfig("title", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(title);
        allFieldColumnConfigMapper.put("title", title);
        noPkColumnConfigs.add(title);


        //cahcePath
        FieldInfo cahcePath = buildColumnConfig("cahcePath", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(cahcePath);
        allFieldColumnConfigMapper.put("cahcePath", cahcePath);
        noPkColumnConfigs.add(cahcePath);

    }

    public static final String ID = "id";

    public static final String TITLE = "title";

    public static final String CAHCEPATH = "cahcePath";



    public PlanInfoEntry_RORM() {
        super(PlanInfoEntry.class);
    }

    /**
     * ifNotExists true adds IF NOT EXISTS, so an existing table is left as it is. The column order
     * here is the insert bind order.
     */
    @Override
    public void createTable(DatabaseWrapper database, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        if (ifNotExists) {
            sb.append("IF NOT EXISTS ");
        }
        sb.append("`PlanInfoEntry` ( ");
            sb.append("\n`id` TEXT PRIMARY KEY ,");
            sb.append("\n`title` TEXT,");
            sb.append("\n`cahcePath` TEXT");
        sb.append(");");

        database.execSQL(sb.toString());
    }

}
