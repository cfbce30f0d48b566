/*
 * Opens the app's SQLite file. On creation or a version change, it wraps the raw database,
 * attaches the wrapper to the ORM runtime and creates the registered tables.
 */
package tv.lanlelia.fitness.provider.dal.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.c.b.core.OrmRuntime;
import com.orm.store.core.sqlite.database.DatabaseWrapper;

public class DatabaseHelper extends SQLiteOpenHelper {
    
    private DatabaseWrapper database;
    
    public DatabaseHelper(Context context, String name) {
        // Without an explicit version the schema version is 3; raising it is what makes
        // SQLiteOpenHelper call onUpgrade.
        this(context, name, 3);
    }
    
    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }
    
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        database = new DatabaseWrapper(db);
        OrmRuntime.getInstance().attachDatabase(database);
        OrmRuntime.getInstance().createTables(database, true);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database = new DatabaseWrapper(db);
        OrmRuntime.getInstance().attachDatabase(database);
        // Upgrade reuses the create path, which builds and attaches its own wrapper again; no
        // per-version migration happens here.
        onCreate(db);
    }
}
