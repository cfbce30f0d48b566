/*
 * Process-wide selector of which database file the ORM runtime uses. It registers each model's
 * table mapping and remembers the current database name. On a switch it builds a
 * DatabaseHelper-backed session for the new name and opens it on OrmRuntime. reopen clears the
 * remembered name so that the same file gets a fresh session.
 */
package tv.lanlelia.fitness.provider.dal.db.helper;

import com.c.b.core.BaseDatabaseManager;
import com.c.b.core.OrmRuntime;
import com.c.b.core.session.DatabaseSession;
import com.c.b.core.session.OpenHelperSession;

import java.util.HashMap;

import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.dal.db.model.App;
import tv.lanlelia.fitness.provider.dal.db.model.App_RORM;
import tv.lanlelia.fitness.provider.dal.db.model.Course;
import tv.lanlelia.fitness.provider.dal.db.model.Course_RORM;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry_RORM;
import tv.lanlelia.fitness.provider.dal.db.model.PlanInfoEntry;
import tv.lanlelia.fitness.provider.dal.db.model.PlanInfoEntry_RORM;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.db.model.UserPreference;
import tv.lanlelia.fitness.provider.dal.db.model.UserPreference_RORM;
import tv.lanlelia.fitness.provider.dal.db.model.User_RORM;

public class DatabaseManager extends BaseDatabaseManager {
    
    /**
     * Name of the database whose session is set on OrmRuntime; it is null until the first switch
     * and while reopen runs.
     */
    private String currentDbName;
    
    private DatabaseManager() {
    }
    
    // registers the table mapping of each model class
    @Override
    protected void registerTables(HashMap map) {
        map.put(User.class, new User_RORM());
        map.put(UserPreference.class, new UserPreference_RORM());
        map.put(App.class, new App_RORM());
        map.put(FitDownloadEntry.class, new FitDownloadEntry_RORM());
        map.put(Course.class, new Course_RORM());
        map.put(PlanInfoEntry.class, new PlanInfoEntry_RORM());
    }
    
    private static class Holder {
        /**
         * Built when Holder is first loaded, on the first getInstance call, so class
         * initialization creates it exactly once.
         */
        private static DatabaseManager instance = new DatabaseManager();
    }
    
    public static synchronized DatabaseManager getInstance() {
        return Holder.instance;
    }
    
    // reopens the current database
    @Override
    public boolean reopen() {
        // The current name is forgotten first, so switchDatabase builds a new session for the same
        // file; with no database selected yet there is nothing to reopen.
        String name = currentDbName;
        currentDbName = null;
        return name != null && switchDatabase(name);
    }
    
    // switches to the named database; false if it is already the current one
    @Override
    public boolean switchDatabase(String name) {
        // A null name throws here. Calling switchDatabase("a") twice returns false the second time
        // and keeps the existing session.
        if (name.equals(currentDbName)) {
            return false;
        }
        // The name is recorded before the session is built, so if a later step throws, a retry
        // with the same name returns false.
        currentDbName = name;
        OrmRuntime.getInstance().setSession(createSessionImpl(name));
        OrmRuntime.getInstance().openSession();
        return true;
    }
    
    @Override
    protected DatabaseSession createSession(String dbName) {
        return createSessionImpl(dbName);
    }
    
    protected OpenHelperSession createSessionImpl(String dbName) {
        // The helper uses the application from AppSession and the default schema version.
        DatabaseHelper helper = new DatabaseHelper(AppSession.getInstance().getApplication(), dbName);
        return new OpenHelperSession(helper);
    }

}
