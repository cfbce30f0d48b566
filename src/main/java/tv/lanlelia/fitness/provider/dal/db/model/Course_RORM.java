/*
 * Maps Course objects to the SQLite table Course and back. parseAllConfigs registers ten columns,
 * with u_token as the single key and the other nine as non-key columns. bindInsertArgs binds all
 * ten, bindUpdateArgs the nine non-key ones and bindPkArgs the token, each in registration order,
 * while parseFromCursor looks columns up by name. The CREATE TABLE text lists the columns in that
 * same order, so a new column must be added to every one of these places at the same position.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class Course_RORM extends TableInfo<Course> {

	/**
	 * U_TOKEN differs from its field name token; allFieldColumnConfigMapper records that link
	 * between field and column.
	 */
	public final static String U_TOKEN = "u_token";
	public final static String TITLE = "title";
    public final static String TRAIN = "train";
	public final static String TOTAL = "total";
	public final static String PLANNUM = "plannum";
	public final static String DURATION = "duration";
	public final static String DONE = "done";
	public final static String ALLDONE = "alldone";
	public final static String GIFTPIC = "giftpic";
	public final static String GIFT = "gift";
 
	public Course_RORM() {
		super(Course.class);
	}

	@Override
	protected void parseAllConfigs() {
		tableName = "Course";
		FieldInfo fieldInfo;
		// Only this call sets the eighth flag to true, and only this column goes into
		// pkColumnConfigs, matching the PRIMARY KEY on u_token in createTable.
		fieldInfo = buildColumnConfig(U_TOKEN, false, false, "",
				false, false, false, true, "TEXT");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("token", fieldInfo);
		pkColumnConfigs.add(fieldInfo);
		// Every other column goes to noPkColumnConfigs, in the order bindUpdateArgs binds them.
		fieldInfo = buildColumnConfig(TITLE, false, false, "", false,
				false, false, false, "TEXT");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("title", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
        fieldInfo = buildColumnConfig(TRAIN, false, false, "", false,
                false, false, false, "INTEGER");
        allColumnConfigs.add(fieldInfo);
        allFieldColumnConfigMapper.put("train", fieldInfo);
        noPkColumnConfigs.add(fieldInfo);
        fieldInfo = buildColumnConfig(TOTAL, false, false, "", false,
                false, false, false, "INTEGER");
        allColumnConfigs.add(fieldInfo);
        allFieldColumnConfigMapper.put("total", fieldInfo);
        noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(PLANNUM, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("plannum", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(DURATION, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("duration", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(DONE, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("done", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(ALLDONE, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("alldone", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(GIFTPIC, false, false, "", false,
				false, false, false, "TEXT");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("giftpic", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		fieldInfo = buildColumnConfig(GIFT, false, false, "", false,
				false, false, false, "INTEGER");
		allColumnConfigs.add(fieldInfo);
		allFieldColumnConfigMapper.put("gift", fieldInfo);
		noPkColumnConfigs.add(fieldInfo);
		
	}

	@Override
	public int bindInsertArgs(Course m, StatementWrapper stmt, int index) {
		// index is incremented before each bind, so the caller passes the last used placeholder.
		// From 0 this binds token at 1 through gift at 10 and returns 10. Nulls are bound as SQL
		// NULL, which also avoids unboxing a null Integer.
		index++;
		if (null == m.token) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.token);
		}
		index++;
		if (null == m.title) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.title);
		}
        index++;
        if (null == m.train) {
            stmt.bindNull(index);
        } else {
            // Integer counters are unboxed and widened to long for bindLong; every int fits in a
            // long, so no value is lost.
            stmt.bindLong(index, m.train);
        }
        index++;
        if (null == m.total) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, m.total);
        }
		index++;
		if (null == m.plannum) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.plannum);
		}
		index++;
		if (null == m.duration) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.duration);
		}
		index++;
		if (null == m.done) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.done);
		}
		index++;
		if (null == m.alldone) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.alldone);
		}
		index++;
		if (null == m.giftpic) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.giftpic);
		}
		index++;
		if (null == m.gift) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.gift);
		}
		
		return index;
	}

	@Override
	public int bindUpdateArgs(Course m, StatementWrapper stmt, int index) {
		// Skips token, the key, and binds the nine remaining columns. Starting from 0 it returns
		// 9, and handing 9 to bindPkArgs places the token at 10.
		index++;
		if (null == m.title) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.title);
		}
        index++;
        if (null == m.train) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, m.train);
        }
        index++;
        if (null == m.total) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, m.total);
        }
		index++;
		if (null == m.plannum) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.plannum);
		}
		index++;
		if (null == m.duration) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.duration);
		}
		index++;
		if (null == m.done) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.done);
		}
		index++;
		if (null == m.alldone) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.alldone);
		}
		index++;
		if (null == m.giftpic) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.giftpic);
		}
		index++;
		if (null == m.gift) {
			stmt.bindNull(index);
		} else {
			stmt.bindLong(index, m.gift);
		}
		return index;
	}

	@Override
	public int bindPkArgs(Course m, StatementWrapper stmt, int index) {
		// Binds just the token, one placeholder after the index passed in.
		index++;
		if (null == m.token) {
			stmt.bindNull(index);
		} else {
			stmt.bindString(index, m.token);
		}
		return index;
	}
	
	@Override
	public Course parseFromCursor(Cursor cursor) {
		Course ret = new Course();
		int index;
		// A column the cursor lacks makes getColumnIndex return -1 and leaves the field null, so a
		// cursor with a partial projection still yields a Course with only those fields filled.
		index = cursor.getColumnIndex(U_TOKEN);
		if (-1 != index) {
			ret.token = (cursor.isNull(index)) ? null : cursor
					.getString(index);
		}
		index = cursor.getColumnIndex(TITLE);
		if (-1 != index) {
			ret.title = (cursor.isNull(index)) ? null : cursor
					.getString(index);
		}
        index = cursor.getColumnIndex(TRAIN);
        if (-1 != index) {
            // getInt returns a primitive int, so the isNull check is what keeps a stored NULL as a
            // null Integer rather than a number.
            ret.train = cursor.isNull(index) ? null : cursor.getInt(index);
        }
        index = cursor.getColumnIndex(TOTAL);
        if (-1 != index) {
            ret.total = cursor.isNull(index) ? null : cursor.getInt(index);
        }
		index = cursor.getColumnIndex(PLANNUM);
		if (-1 != index) {
			ret.plannum = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		index = cursor.getColumnIndex(DURATION);
		if (-1 != index) {
			ret.duration = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		index = cursor.getColumnIndex(DONE);
		if (-1 != index) {
			ret.done = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		index = cursor.getColumnIndex(ALLDONE);
		if (-1 != index) {
			ret.alldone = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		index = cursor.getColumnIndex(GIFTPIC);
		if (-1 != index) {
			ret.giftpic = (cursor.isNull(index)) ? null : cursor
					.getString(index);
		}
		index = cursor.getColumnIndex(GIFT);
		if (-1 != index) {
			ret.gift = (cursor.isNull(index)) ? null : cursor
					.getInt(index);
		}
		return ret;
	}

	@Override
	public void createTable(DatabaseWrapper db, boolean ifNotExists) {
		// u_token is declared inline as the primary key, while App uses a separate composite
		// PRIMARY KEY clause. With ifNotExists true, an existing Course table is left as it is,
		// even if its columns differ.
		db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
				+ "`Course` ( \n"
                + "`u_token` TEXT PRIMARY KEY ,\n"
                + "`title` TEXT,\n"
                + "`train` INTEGER,\n"
                + "`total` INTEGER,\n"
                + "`plannum` INTEGER,\n"
                + "`duration` INTEGER,\n"
                + "`done` INTEGER,\n"
                + "`alldone` INTEGER,\n"
                + "`giftpic` TEXT,\n"
                + "`gift` INTEGER);");
	}


}
