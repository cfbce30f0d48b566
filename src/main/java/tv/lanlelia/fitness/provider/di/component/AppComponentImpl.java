/*
 * Builds the application-level graph by hand: a builder supplies a GlobalPrefsModule, initialize
 * wraps its factory in a caching provider, and getGlobalPrefs and register both draw on that one
 * provider. Instances come only through builder() and build, because the constructor is private;
 * it runs initialize at once, so the component is ready when build returns.
 */
package tv.lanlelia.fitness.provider.di.component;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.prefs.GlobalPrefsFactory;
import tv.lanlelia.fitness.provider.prefs.GlobalPrefsModule;
import tv.lanlelia.fitness.provider.http.api.ConfigHolderInjector;
import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;

/**
 * Wires one PrefsHelper provider, which is shared by getGlobalPrefs and by member injection of
 * PrefsStoreImpl.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<PrefsHelper> globalPrefsProvider;

    private MembersInjector<PrefsStoreImpl> prefsStoreInjector;

    private AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // DoubleCheck.provider makes the first get create the PrefsHelper and every later get
        // return that same instance, guarded against concurrent first calls.
        this.globalPrefsProvider =
                DoubleCheck.provider(GlobalPrefsFactory.create(builder.globalPrefsModule));

        // Uses the same cached provider, so registered holders receive the instance getGlobalPrefs
        // returns.
        this.prefsStoreInjector = ConfigHolderInjector.create(globalPrefsProvider);
    }

    @Override
    public void register(PrefsStoreImpl prefsStore) {
        prefsStoreInjector.injectMembers(prefsStore);
    }

    @Override
    public PrefsHelper getGlobalPrefs() {
        return globalPrefsProvider.get();
    }

    public static final class AppComponentBuilder {
        private GlobalPrefsModule globalPrefsModule;

        private AppComponentBuilder() {
        }

        public AppComponent build() {
            // Uses a default module when setGlobalPrefsModule was never called.
            if (globalPrefsModule == null) {
                this.globalPrefsModule = new GlobalPrefsModule();
            }
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder setGlobalPrefsModule(GlobalPrefsModule globalPrefsModule) {
            // A null module fails here with NullPointerException rather than reaching build, which
            // would otherwise swap it for a default.
            this.globalPrefsModule = Preconditions.checkNotNull(globalPrefsModule);
            return this;
        }
    }
}
