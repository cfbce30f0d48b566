/*
 * Maps App objects to the SQLite table App and back. parseAllConfigs registers the six columns in
 * one fixed order and splits them into two groups: the key pair local_version_code and
 * package_name, and the four remaining columns. bindInsertArgs, bindUpdateArgs and bindPkArgs bind
 * values in exactly those orders, and createTable declares the columns in the same order. Adding
 * or moving a column means changing all of these together, or values land in the wrong
 * placeholders.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class App_RORM extends TableInfo<App> {

	/**
	 * These column names are used in parseAllConfigs, parseFromCursor and the CREATE TABLE text;
	 * they are snake_case while the App fields are camelCase, and allFieldColumnConfigMapper
	 * records which field goes with which column.
	 */
	public final static String LOCAL_VERSION_CODE = "local_version_code";
	public final static String SERVER_VERSION_CODE = "server_version_code";
	public final static String LATEST_VERSION_CODE = "latest_version_code";
	public final static String PACKAGE_NAME = "package_name";
	public final static String UPDATE_TIME = "update_time";
	public final static String STATUS = "status";
 
	public App_RORM() {
		super(App.class);
	}

	@Override
	protected void parseAllConfigs() {
		tableName = "App";
		FieldInfo fieldInfo;
		// The eighth flag is true only for the two columns that are also added to pkColumnConfigs,
		// matching the composite PRIMARY KEY in createTable.
		fieldInfo = buildColumnConfig(LOCAL_VERSION_CODE, false, false, "",
				false, false, false, true, "LONG");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("localVersionCode", fieldInfo);
		pkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(SERVER_VERSION_CODE, false, false, "",
				false, false, false, false, "LONG");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("serverVersionCode", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
        fieldInfo = buildColumnConfig(LATEST_VERSION_CODE, false, false, "",
                false, false, false, false, "LONG");
        allColumnConfigs.add(fieldInfo);
        allFieldColumnConfigMapper.put("latestVersionCode", fieldInfo);
        noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(PACKAGE_NAME, false, false, "",
				false, false, false, true, "TEXT");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("packageName", fieldInfo);
		pkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(UPDATE_TIME, false, false, "", false,
				false, false, false, "TEXT");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("updateTime", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(STATUS, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("status", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
	}


	@Override
	public int bindInsertArgs(App m, StatementWrapper stmt, int index) {
		// index is incremented before each bind, so a caller passing 0 binds placeholders 1 to 6
		// in allColumnConfigs order and gets 6 back. A null field is bound as SQL NULL rather than
		// unboxed.
		index++;
		if (null == m.localVersionCode) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.localVersionCode);
		}
		index++;
		if (null == m.serverVersionCode) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.serverVersionCode);
		}

        index++;
        if (null == m.latestVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, m.latestVersionCode);
        }

		index++;
		if (null == m.packageName) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.packageName);
		}
		index++;
		if (null == m.updateTime) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.updateTime);
		}
		index++;
		if (null == m.status) {
			stmt.bindNull(index);
		} else {
			// status is an Integer; it is unboxed and widened to long for bindLong.
			stmt.bindLong(index, m.status);
		}
		return index;
	}

	@Override
	public int bindUpdateArgs(App m, StatementWrapper stmt, int index) {
		// Binds only the four non-key columns, in noPkColumnConfigs order, leaving the key to
		// bindPkArgs. Starting from 0 this returns 4, and passing that 4 to bindPkArgs binds the
		// key at 5 and 6.
		index++;
		if (null == m.serverVersionCode) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.serverVersionCode);
		}
        index++;
        if (null == m.latestVersionCode) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, m.latestVersionCode);
        }
		index++;
		if (null == m.updateTime) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.updateTime);
		}
		index++;
		if (null == m.status) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.status);
		}
		return index;
	}

	@Override
	public int bindPkArgs(App m, StatementWrapper stmt, int index) {
		// Binds localVersionCode then packageName, the same order as pkColumnConfigs and the
		// PRIMARY KEY clause.
		index++;
		if (null == m.localVersionCode) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.localVersionCode);
		}
		index++;
		if (null == m.packageName) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.packageName);
		}
		return index;
	}
	
	@Override
	public App parseFromCursor(Cursor cursor) {
		App ret = new App();
		int index;
		// getColumnIndex returns -1 when the cursor lacks the column, for example with a narrower
		// projection, so that field keeps its null default instead of failing.
		index = cursor.getColumnIndex(LOCAL_VERSION_CODE);
		if (-1 != index) {
			// getLong yields a primitive, so the isNull check is what keeps a stored NULL as null
			// instead of turning it into a number.
			ret.localVersionCode = (cursor.isNull(index)) ? null : cursor
					.getLong(index);
		}
		index = cursor.getColumnIndex(SERVER_VERSION_CODE);
		if (-1 != index) {
			ret.serverVersionCode = (cursor.isNull(index)) ? null : cursor
					.getLong(index);
		}
        index = cursor.getColumnIndex(LATEST_VERSION_CODE);
        if (-1 != index) {
            ret.latestVersionCode = (cursor.isNull(index)) ? null : cursor
                    .getLong(index);
        }
		index = cursor.getColumnIndex(PACKAGE_NAME);
		if (-1 != index) {
			ret.packageName = (cursor.isNull(index)) ? null : cursor
					.getString(index);
		}
		index = cursor.getColumnIndex(UPDATE_TIME);
		if (-1 != index) {
			ret.updateTime = (cursor.isNull(index)) ? null : cursor
					.getString(index);
		}
		index = cursor.getColumnIndex(STATUS);
		if (-1 != index) {
			ret.status = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		return ret;
	}

	@Override
	public void createTable(DatabaseWrapper db, boolean ifNotExists) {
		// The composite key lets the same package name appear once per distinct
		// local_version_code. Under SQLite's type affinity rules the LONG type name gives NUMERIC
		// affinity, which still stores whole numbers as integers.
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
				+ "`App` ( \n"
                + "`local_version_code` LONG,\n"
                + "`server_version_code` LONG,\n"
                + "`latest_version_code` LONG,\n"
                + "`package_name` TEXT,\n"
                + "`update_time` TEXT,\n"
                + "`status` INTEGER,\n"
                + " PRIMARY KEY (local_version_code, package_name));");
	}


}
