/*
 * Checks that MeiApplication.switchUser gives each user id its own database file, named by that
 * id, and that DatabaseManager.reopen replaces the ORM's open database with a new one. The private
 * helpers open the files directly with Android's SQLiteDatabase in read-only mode, so the checks
 * do not go through the DAOs or OrmRuntime.
 */
package tv.lanlelia.fitness.provider.dal.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.c.b.core.OrmRuntime;
import com.orm.store.core.sqlite.database.DatabaseWrapper;

import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void switchingUserOpensTheirOwnDatabaseWithTheSixTables() {
        // The first switch passes a User and the second passes null; the row count below shows
        // that only the first wrote a User row, into 7001.db.
        MeiApplication.instance.switchUser(7001L, new User(7001L));
        MeiApplication.instance.switchUser(7002L, null);

        // After the second switch, the session's user DAO works on 7002.db, so user 7001 is not
        // found there even though it is stored in 7001.db.
        assertNull(AppSession.getInstance().userComponent.getUserDao().findByUserId(7001L));
        assertEquals(6, tableCount("7002.db"));
        assertEquals(1, rowCount("7001.db"));
    }

    @Test
    public void reopenOpensTheCurrentDatabaseAgain() {
        MeiApplication.instance.switchUser(7003L, null);
        // The wrapper is kept so the test can show that reopen hands OrmRuntime a different
        // object.
        DatabaseWrapper before = OrmRuntime.getInstance().getDatabase();

        assertTrue(DatabaseManager.getInstance().reopen());
        assertNotSame(before, OrmRuntime.getInstance().getDatabase());
        assertEquals(6, tableCount("7003.db"));
    }

    private static int tableCount(String name) {
        // android_metadata is left out, so 6 counts only the app's own tables.
        return count(name, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'");
    }

    private static int rowCount(String name) {
        return count(name, "SELECT count(*) FROM `User`");
    }

    private static int count(String name, String sql) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath(name).getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            // count(*) always yields exactly one row, so the result of moveToFirst is not checked.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
