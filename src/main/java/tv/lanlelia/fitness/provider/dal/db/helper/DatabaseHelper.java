package tv.lanlelia.fitness.provider.dal.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    
    private com.c.b.c.d.a.b_2 database;
    
    public DatabaseHelper(Context context, String name) {
        // 3 is the schema version; a higher value makes SQLite call onUpgrade on existing files.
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
        database = new com.c.b.c.d.a.a_2(db);
        com.c.b.c.b.a_2.a().a(database);
        com.c.b.c.b.a_2.a().a(database, true);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        database = new com.c.b.c.d.a.a_2(db);
        com.c.b.c.b.a_2.a().a(database);
        // Upgrade reruns onCreate after wrapping the database, so both paths end with the same
        // setup.
        onCreate(db);
    }
}
