/*
 * Maps FitDownloadEntry objects to and from the SQLite table FitDownloadEntry for the TableInfo
 * base class. parseAllConfigs registers the table name and one FieldInfo per column, createTable
 * issues the DDL, the three bind methods fill statement placeholders, and parseFromCursor rebuilds
 * an object from a row. The bind methods, the registered configs and the DDL share one column
 * order with id first, so values land in the right placeholders only if a statement lists its
 * columns in that order. Three fields use column names that differ from their field names: id is
 * stored as fit_id, currentLength as current_length and totalLength as total_length.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class FitDownloadEntry_RORM extends TableInfo<FitDownloadEntry> {

    /**
     * Binds all 14 columns, key first, to placeholders start_index + 1 onward and returns the last
     * position bound. With start_index 0 the values take positions 1 to 14 and 14 is returned, so
     * a caller can pass the result on as the next start_index. Each null String field is bound as
     * SQL NULL instead of being passed to bindString.
     */
    @Override
    public int bindInsertArgs(FitDownloadEntry object, StatementWrapper args, int start_index) {
        int index = start_index;
        // Each column first advances index, so the first value lands on start_index + 1, in line
        // with SQLite's 1-based placeholder numbering.
        index += 1;
        if (object.id == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.id);
        }
        index += 1;
        if (object.url == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.url);
        }
        index += 1;
        if (object.md5 == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.md5);
        }
        index += 1;
        args.bindLong(index, object.currentLength);
        index += 1;
        args.bindLong(index, object.totalLength);
        index += 1;
        args.bindLong(index, object.percent);
        index += 1;
        if (object.downloadPath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.downloadPath);
        }
        index += 1;
        args.bindLong(index, object.state);
        index += 1;
        // fileSize is bound as a double to match its DOUBLE column.
        args.bindDouble(index, object.fileSize);
        index += 1;
        if (object.tempPath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.tempPath);
        }
        index += 1;
        if (object.planTitle == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.planTitle);
        }
        index += 1;
        // The boolean is stored as 1 or 0 in an INTEGER column, and parseFromCursor turns it back
        // with == 1.
        args.bindLong(index, object.isZip ? 1L : 0L);
        index += 1;
        if (object.planId == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.planId);
        }
        index += 1;
        args.bindLong(index, object.position);
        return index;
    }

    /**
     * Binds the 13 non-key columns in the same order as noPkColumnConfigs and leaves id out. From
     * start_index 0 they take positions 1 to 13 and 13 is returned, which a caller can pass to
     * bindPkArgs so that the id lands at 14.
     */
    @Override
    public int bindUpdateArgs(FitDownloadEntry object, StatementWrapper args, int start_index) {
        int index = start_index;
        index += 1;
        if (object.url == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.url);
        }
        index += 1;
        if (object.md5 == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.md5);
        }
        index += 1;
        args.bindLong(index, object.currentLength);
        index += 1;
        args.bindLong(index, object.totalLength);
        index += 1;
        args.bindLong(index, object.percent);
        index += 1;
        if (object.downloadPath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.downloadPath);
        }
        index += 1;
        args.bindLong(index, object.state);
        index += 1;
        args.bindDouble(index, object.fileSize);
        index += 1;
        if (object.tempPath == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.tempPath);
        }
        index += 1;
        if (object.planTitle == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.planTitle);
        }
        index += 1;
        args.bindLong(index, object.isZip ? 1L : 0L);
        index += 1;
        if (object.planId == null) {
            args.bindNull(index);
        } else {
            args.bindString(index, object.planId);
        }
        index += 1;
        args.bindLong(index, object.position);
        return index;
    }

    /**
     * Binds the id alone at start_index + 1 and returns that position.
     */
    @Override
    public int bindPkArgs(FitDownloadEntry object, StatementWrapper args, int start_index) {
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
     * Builds a new entry with the no-arg constructor and copies in each column it finds by name in
     * the cursor's current row. If getColumnIndex returns -1 for a column, that field keeps the
     * value the constructor gave it, so a cursor that holds only a few columns yields a partly
     * filled object. SQL NULL is read as null.
     */
    @Override
    public FitDownloadEntry parseFromCursor(Cursor cursor) {
        FitDownloadEntry obj = new FitDownloadEntry();
        int index = -1;
        // The id field comes from column fit_id, not from a column named id.
        if (-1 != (index = cursor.getColumnIndex("fit_id") ) ) {
            obj.id = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("url") ) ) {
            obj.url = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("md5") ) ) {
            obj.md5 = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("current_length") ) ) {
            obj.currentLength = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        if (-1 != (index = cursor.getColumnIndex("total_length") ) ) {
            obj.totalLength = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        if (-1 != (index = cursor.getColumnIndex("percent") ) ) {
            obj.percent = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        if (-1 != (index = cursor.getColumnIndex("downloadPath") ) ) {
            obj.downloadPath = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("state") ) ) {
            obj.state = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        if (-1 != (index = cursor.getColumnIndex("fileSize") ) ) {
            obj.fileSize = cursor.isNull(index) ? null : cursor.getDouble(index);
        }
        if (-1 != (index = cursor.getColumnIndex("tempPath") ) ) {
            obj.tempPath = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("planTitle") ) ) {
            obj.planTitle = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("isZip") ) ) {
            // Only a stored 1 reads back as true; 0 or any other integer reads as false.
            obj.isZip = cursor.isNull(index) ? null : cursor.getInt(index) == 1;
        }
        if (-1 != (index = cursor.getColumnIndex("planId") ) ) {
            obj.planId = cursor.isNull(index) ? null : cursor.getString(index);
        }
        if (-1 != (index = cursor.getColumnIndex("position") ) ) {
            obj.position = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        return obj;
    }

    /**
     * Registers the table name and one FieldInfo per column, in the same order the bind methods
     * use. Each config goes into allColumnConfigs, into allFieldColumnConfigMapper keyed by the
     * Java field name, and into either pkColumnConfigs or noPkColumnConfigs. Apart from the column
     * name and type, the only argument that differs between columns is the eighth boolean, which
     * is true for id alone.
     */
    @Override
    protected void parseAllConfigs() {

        // This name must match the backticked table name in createTable.
        tableName = "FitDownloadEntry";

        //id
        FieldInfo id = buildColumnConfig("fit_id", false, false, "", false, false, false, true, "TEXT");
        allColumnConfigs.add(id);
        // The mapper key is the field name id while the column is fit_id, so a lookup by field
        // name reaches the renamed column.
        allFieldColumnConfigMapper.put("id", id);
        pkColumnConfigs.add(id);


        //url
        FieldInfo url = buildColumnConfig("url", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(url);
        allFieldColumnConfigMapper.put("url", url);
        // Every non-key column is added to noPkColumnConfigs in the same order that bindUpdateArgs
        // binds it, url first and position last.
        noPkColumnConfigs.add(url);


        //md5
        FieldInfo md5 = buildColumnConfig("md5", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(md5);
        allFieldColumnConfigMapper.put("md5", md5);
        noPkColumnConfigs.add(md5);


        //currentLength
        FieldInfo currentLength = buildColumnConfig("current_length", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(currentLength);
        allFieldColumnConfigMapper.put("currentLength", currentLength);
        noPkColumnConfigs.add(currentLength);


        //totalLength
        FieldInfo totalLength = buildColumnConfig("total_length", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(totalLength);
        allFieldColumnConfigMapper.put("totalLength", totalLength);
        noPkColumnConfigs.add(totalLength);


        //percent
        FieldInfo percent = buildColumnConfig("percent", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(percent);
        allFieldColumnConfigMapper.put("percent", percent);
        noPkColumnConfigs.add(percent);


        //downloadPath
        FieldInfo downloadPath = buildColumnConfig("downloadPath", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(downloadPath);
        allFieldColumnConfigMapper.put("downloadPath", downloadPath);
        noPkColumnConfigs.add(downloadPath);


        //state
        FieldInfo state = buildColumnConfig("state", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(state);
        allFieldColumnConfigMapper.put("state", state);
        noPkColumnConfigs.add(state);


        //fileSize
        FieldInfo fileSize = buildColumnConfig("fileSize", false, false, "", false, false, false, false, "DOUBLE");
        allColumnConfigs.add(fileSize);
        allFieldColumnConfigMapper.put("fileSize", fileSize);
        noPkColumnConfigs.add(fileSize);


        //tempPath
        FieldInfo tempPath = buildColumnConfig("tempPath", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(tempPath);
        allFieldColumnConfigMapper.put("tempPath", tempPath);
        noPkColumnConfigs.add(tempPath);


        //planTitle
        FieldInfo planTitle = buildColumnConfig("planTitle", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(planTitle);
        allFieldColumnConfigMapper.put("planTitle", planTitle);
        noPkColumnConfigs.add(planTitle);


        //isZip
        FieldInfo isZip = buildColumnConfig("isZip", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(isZip);
        allFieldColumnConfigMapper.put("isZip", isZip);
        noPkColumnConfigs.add(isZip);


        //planId
        FieldInfo planId = buildColumnConfig("planId", false, false, "", false, false, false, false, "TEXT");
        allColumnConfigs.add(planId);
        allFieldColumnConfigMapper.put("planId", planId);
        noPkColumnConfigs.add(planId);


        //position
        FieldInfo position = buildColumnConfig("position", false, false, "", false, false, false, false, "INTEGER");
        allColumnConfigs.add(position);
        allFieldColumnConfigMapper.put("position", position);
        noPkColumnConfigs.add(position);

    }

    /**
     * Column names for building queries; FIT_ID names the key column that holds the entry's id
     * field.
     */
    public static final String FIT_ID = "fit_id";

    public static final String URL = "url";

    public static final String MD5 = "md5";

    public static final String CURRENT_LENGTH = "current_length";

    public static final String TOTAL_LENGTH = "total_length";

    public static final String PERCENT = "percent";

    public static final String DOWNLOADPATH = "downloadPath";

    public static final String STATE = "state";

    public static final String FILESIZE = "fileSize";

    public static final String TEMPPATH = "tempPath";

    public static final String PLANTITLE = "planTitle";

    public static final String ISZIP = "isZip";

    public static final String PLANID = "planId";

    public static final String POSITION = "position";



    public FitDownloadEntry_RORM() {
        super(FitDownloadEntry.class);
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS, so running it against an existing
     * table does nothing. With false, SQLite raises an error if the table already exists.
     */
    @Override
    public void createTable(DatabaseWrapper database, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        if (ifNotExists) {
            sb.append("IF NOT EXISTS ");
        }
        sb.append("`FitDownloadEntry` ( ");
            // The key column is the only one with a constraint. The others have no NOT NULL or
            // DEFAULT, so the NULLs that the bind methods write for null strings are accepted.
            sb.append("\n`fit_id` TEXT PRIMARY KEY ,");
            sb.append("\n`url` TEXT,");
            sb.append("\n`md5` TEXT,");
            sb.append("\n`current_length` INTEGER,");
            sb.append("\n`total_length` INTEGER,");
            sb.append("\n`percent` INTEGER,");
            sb.append("\n`downloadPath` TEXT,");
            sb.append("\n`state` INTEGER,");
            sb.append("\n`fileSize` DOUBLE,");
            sb.append("\n`tempPath` TEXT,");
            sb.append("\n`planTitle` TEXT,");
            sb.append("\n`isZip` INTEGER,");
            sb.append("\n`planId` TEXT,");
            // The last column has no trailing comma, so the closing parenthesis appended next
            // forms valid SQL.
            sb.append("\n`position` INTEGER");
        sb.append(");");

        database.execSQL(sb.toString());
    }

}
