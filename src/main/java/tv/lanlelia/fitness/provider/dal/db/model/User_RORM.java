/*
 * Maps User objects to and from a SQLite table named User with eleven columns, keyed by
 * unique_code. createTable issues the DDL, and parseAllConfigs registers each column in the
 * superclass's lists and field-name map. parseFromCursor builds a User from a query row. The bind
 * methods fill statement parameters from a User, each returning the last position it filled so a
 * following call can continue from there. The column order in the configs must match the order
 * each bind method uses.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import android.database.Cursor;

import com.mirezo.json.reflect.model.FieldInfo;
import com.mirezo.json.reflect.model.TableInfo;
import com.orm.store.core.sqlite.database.DatabaseWrapper;
import com.orm.store.core.sqlite.statement.StatementWrapper;

public class User_RORM extends TableInfo<User> {
  /**
   * createTable spells these same names as literals, so renaming a constant alone would leave the
   * table out of step with the cursor reads.
   */
  public static final String UNIQUE_CODE = "unique_code";

  public static final String USER_ID = "user_id";

  public static final String NAME = "name";

  public static final String TOKEN = "token";

  public static final String AVATAR = "avatar";

  public static final String TYPE = "type";

  public static final String TUTORNO = "tutorNo";

  public static final String EXPIRED = "expired";

  public static final String TRAINING_DAYS = "training_days";

  public static final String TRAINING_COUNT = "training_count";

  public static final String CALORIES = "calories";


  public User_RORM() {
    super(User.class);
  }

  @Override
  public void createTable(DatabaseWrapper db, boolean ifNotExists) {
    // ifNotExists only adds the IF NOT EXISTS clause. LONG is not one of SQLite's own type names,
    // so those columns get NUMERIC affinity, and whole numbers still read back intact through
    // getLong.
    db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "`User` ( \n`unique_code` TEXT PRIMARY KEY ,\n`user_id` LONG,\n`name` TEXT,\n`token` TEXT,\n`avatar` TEXT,\n`type` INTEGER,\n`tutorNo` TEXT,\n`expired` LONG,\n`training_days` INTEGER,\n`training_count` INTEGER,\n`calories` LONG);");
  }

  @Override
  protected void parseAllConfigs() {
    // Must equal the table name in the DDL above.
    tableName = "User";

    // Of the boolean flags, only the last differs between columns: true here, matching the one
    // column put in pkColumnConfigs. Each column is added to the full list, to the map keyed by
    // Java field name, and to either the key list or the non-key list.
    FieldInfo unique_codeConfig = buildColumnConfig(UNIQUE_CODE, false, false, "", false, false, false, true, "TEXT");
    allColumnConfigs.add(unique_codeConfig);
    allFieldColumnConfigMapper.put("uniqueCode", unique_codeConfig);
    pkColumnConfigs.add(unique_codeConfig);

    // The order of the noPkColumnConfigs adds below matches the order of bindUpdateArgs, and the
    // allColumnConfigs order matches bindInsertArgs.
    FieldInfo user_idConfig = buildColumnConfig(USER_ID, false, false, "", false, false, false, false, "LONG");
    allColumnConfigs.add(user_idConfig);
    allFieldColumnConfigMapper.put("userId", user_idConfig);
    noPkColumnConfigs.add(user_idConfig);

    FieldInfo nameConfig = buildColumnConfig(NAME, false, false, "", false, false, false, false, "TEXT");
    allColumnConfigs.add(nameConfig);
    allFieldColumnConfigMapper.put("name", nameConfig);
    noPkColumnConfigs.add(nameConfig);

    FieldInfo tokenConfig = buildColumnConfig(TOKEN, false, false, "", false, false, false, false, "TEXT");
    allColumnConfigs.add(tokenConfig);
    allFieldColumnConfigMapper.put("token", tokenConfig);
    noPkColumnConfigs.add(tokenConfig);

    FieldInfo avatarConfig = buildColumnConfig(AVATAR, false, false, "", false, false, false, false, "TEXT");
    allColumnConfigs.add(avatarConfig);
    allFieldColumnConfigMapper.put("avatar", avatarConfig);
    noPkColumnConfigs.add(avatarConfig);

    FieldInfo typeConfig = buildColumnConfig(TYPE, false, false, "", false, false, false, false, "INTEGER");
    allColumnConfigs.add(typeConfig);
    allFieldColumnConfigMapper.put("type", typeConfig);
    noPkColumnConfigs.add(typeConfig);

    FieldInfo tutorNoConfig = buildColumnConfig(TUTORNO, false, false, "", false, false, false, false, "TEXT");
    allColumnConfigs.add(tutorNoConfig);
    allFieldColumnConfigMapper.put("tutorNo", tutorNoConfig);
    noPkColumnConfigs.add(tutorNoConfig);

    FieldInfo expiredConfig = buildColumnConfig(EXPIRED, false, false, "", false, false, false, false, "LONG");
    allColumnConfigs.add(expiredConfig);
    allFieldColumnConfigMapper.put("expired", expiredConfig);
    noPkColumnConfigs.add(expiredConfig);

    FieldInfo training_daysConfig = buildColumnConfig(TRAINING_DAYS, false, false, "", false, false, false, false, "INTEGER");
    allColumnConfigs.add(training_daysConfig);
    // The map key is the camelCase field name, while the column name uses underscores, so the two
    // must not be swapped.
    allFieldColumnConfigMapper.put("trainingDays", training_daysConfig);
    noPkColumnConfigs.add(training_daysConfig);

    FieldInfo training_countConfig = buildColumnConfig(TRAINING_COUNT, false, false, "", false, false, false, false, "INTEGER");
    allColumnConfigs.add(training_countConfig);
    allFieldColumnConfigMapper.put("trainingCount", training_countConfig);
    noPkColumnConfigs.add(training_countConfig);

    FieldInfo caloriesConfig = buildColumnConfig(CALORIES, false, false, "", false, false, false, false, "LONG");
    allColumnConfigs.add(caloriesConfig);
    allFieldColumnConfigMapper.put("calories", caloriesConfig);
    noPkColumnConfigs.add(caloriesConfig);

  }

  @Override
  public User parseFromCursor(Cursor cursor) {
    // A fresh User is built for each call; any field whose column is missing from the cursor keeps
    // its default.
    User obj = new User();
    int index;

    index = cursor.getColumnIndex(UNIQUE_CODE);
    // getColumnIndex returns -1 when the query did not select this column, so a cursor with only
    // some of the columns still parses.
    if (-1 != index)  {
      // Checking isNull first keeps an SQL NULL as a Java null; a plain getString, getLong or
      // getInt call would not reliably give null.
      obj.uniqueCode = cursor.isNull(index) ? null : cursor.getString(index);
    }

    index = cursor.getColumnIndex(USER_ID);
    if (-1 != index)  {
      obj.userId = cursor.isNull(index) ? null : cursor.getLong(index);
    }

    index = cursor.getColumnIndex(NAME);
    if (-1 != index)  {
      obj.name = cursor.isNull(index) ? null : cursor.getString(index);
    }

    index = cursor.getColumnIndex(TOKEN);
    if (-1 != index)  {
      obj.token = cursor.isNull(index) ? null : cursor.getString(index);
    }

    index = cursor.getColumnIndex(AVATAR);
    if (-1 != index)  {
      obj.avatar = cursor.isNull(index) ? null : cursor.getString(index);
    }

    index = cursor.getColumnIndex(TYPE);
    if (-1 != index)  {
      // type is read as an int, although the bind methods store it with bindLong.
      obj.type = cursor.isNull(index) ? null : cursor.getInt(index);
    }

    index = cursor.getColumnIndex(TUTORNO);
    if (-1 != index)  {
      obj.tutorNo = cursor.isNull(index) ? null : cursor.getString(index);
    }

    index = cursor.getColumnIndex(EXPIRED);
    if (-1 != index)  {
      obj.expired = cursor.isNull(index) ? null : cursor.getLong(index);
    }

    index = cursor.getColumnIndex(TRAINING_DAYS);
    if (-1 != index)  {
      obj.trainingDays = cursor.isNull(index) ? null : cursor.getInt(index);
    }

    index = cursor.getColumnIndex(TRAINING_COUNT);
    if (-1 != index)  {
      obj.trainingCount = cursor.isNull(index) ? null : cursor.getInt(index);
    }

    index = cursor.getColumnIndex(CALORIES);
    if (-1 != index)  {
      obj.calories = cursor.isNull(index) ? null : cursor.getLong(index);
    }

    return obj;
  }


  // Binding positions are 1-based: each value goes to the next position after pos.
  @Override
  public int bindPkArgs(User object, StatementWrapper bindTo, int pos) {
    {
      // Binds only the key, so with pos 0 unique_code goes to position 1 and the method returns 1.
      String item;

      item = object.uniqueCode;
      ++pos;
      // A null key is bound as NULL rather than skipped, so the position count stays aligned.
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

    }
    return pos;
  }

  @Override
  public int bindUpdateArgs(User object, StatementWrapper bindTo, int pos) {
    {
      String item;
      // Binds the ten non-key columns in noPkColumnConfigs order. Starting from pos 0, userId
      // lands at 1 and calories at 10, and the method returns 10. A bindPkArgs call given 10 would
      // then put unique_code at 11.
      Long userIdItem;

      userIdItem = object.userId;
      ++pos;
      if (userIdItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, userIdItem);
      }

      item = object.name;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      item = object.token;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      item = object.avatar;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      Integer typeItem;

      typeItem = object.type;
      ++pos;
      if (typeItem == null) {
        bindTo.bindNull(pos);
      } else {
        // Integer fields are widened to long for bindLong; SQLite keeps integers in one storage
        // class, so getInt reads them back.
        bindTo.bindLong(pos, typeItem);
      }

      item = object.tutorNo;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      Long expiredItem;

      expiredItem = object.expired;
      ++pos;
      if (expiredItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, expiredItem);
      }

      Integer trainingDaysItem;

      trainingDaysItem = object.trainingDays;
      ++pos;
      if (trainingDaysItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, trainingDaysItem);
      }

      Integer trainingCountItem;

      trainingCountItem = object.trainingCount;
      ++pos;
      if (trainingCountItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, trainingCountItem);
      }

      Long caloriesItem;

      caloriesItem = object.calories;
      ++pos;
      if (caloriesItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, caloriesItem);
      }

    }
    // This is the last position filled, not the number of values bound, unless pos started at 0.
    return pos;
  }

  @Override
  public int bindInsertArgs(User object, StatementWrapper bindTo, int pos) {
    {
      // Binds all eleven columns in table order, starting with unique_code. From pos 0 the
      // positions run 1 to 11 and the method returns 11.
      String item;
      Long userIdItem;

      item = object.uniqueCode;
      ++pos;
      // Every field, the key included, is bound as NULL when null; each column still takes a
      // position, so the eleven positions stay in sequence.
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      userIdItem = object.userId;
      ++pos;
      if (userIdItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, userIdItem);
      }

      item = object.name;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      item = object.token;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      item = object.avatar;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      Integer typeItem;

      typeItem = object.type;
      ++pos;
      if (typeItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, typeItem);
      }

      item = object.tutorNo;
      ++pos;
      if (item == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindString(pos, item);
      }

      Long expiredItem;

      expiredItem = object.expired;
      ++pos;
      if (expiredItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, expiredItem);
      }

      Integer trainingDaysItem;

      trainingDaysItem = object.trainingDays;
      ++pos;
      if (trainingDaysItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, trainingDaysItem);
      }

      Integer trainingCountItem;

      trainingCountItem = object.trainingCount;
      ++pos;
      if (trainingCountItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, trainingCountItem);
      }

      Long caloriesItem;

      caloriesItem = object.calories;
      ++pos;
      if (caloriesItem == null) {
        bindTo.bindNull(pos);
      } else {
        bindTo.bindLong(pos, caloriesItem);
      }

    }
    // The returned value is the incoming pos plus eleven.
    return pos;
  }

}
