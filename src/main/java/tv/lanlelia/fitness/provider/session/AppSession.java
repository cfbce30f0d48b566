/*
 * A process-wide session that holds the Application and two component graphs. Calls must come in
 * order: setApplication stores the Application and builds the app-level component,
 * initUserComponent then builds the user component on top of it, and only after that can
 * getCurrentUser read the cached user.
 */
package tv.lanlelia.fitness.provider.session;

import android.annotation.SuppressLint;
import android.app.Application;

import tv.lanlelia.fitness.provider.di.component.AppComponent;
import tv.lanlelia.fitness.provider.di.component.AppComponentImpl;
import tv.lanlelia.fitness.provider.prefs.GlobalPrefsModule;
import tv.lanlelia.fitness.provider.app.di.component.DaggerAppComponent;
import tv.lanlelia.fitness.provider.dal.db.model.User;

public class AppSession {
    private boolean debug;
    private Application application;
    public tv.lanlelia.fitness.provider.app.di.component.AppComponent userComponent;
    public AppComponent appComponent;

    private static class SessionHolder {
        @SuppressLint("StaticFieldLeak")
        private static AppSession instance = new AppSession();
    }

    public static AppSession getInstance() {
        return SessionHolder.instance;
    }

    private AppSession() {
    }

    /**
     * Returns its argument unchanged, including null.
     */
    public Long identity(Long id) {
        return id;
    }

    public AppSession setApplication(Application application) {
        this.application = application;
        // Rebuilt on every call, so a second setApplication replaces the component and any prefs
        // instance it had cached.
        appComponent = AppComponentImpl.builder()
                .setGlobalPrefsModule(new GlobalPrefsModule())
                .build();

        return this;
    }

    public AppSession setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void initUserComponent() {
        userComponent = DaggerAppComponent.builder()
                .setAppComponent(appComponent)
                .build();
    }

    public Application getApplication() {
        return application;
    }

    public User getCurrentUser() {
        // Throws NullPointerException if initUserComponent has not run, since userComponent is
        // still null.
        return userComponent.getCurrentUserCache().getUser();
    }
}
