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
 * Wires one PrefsHelper provider, which is shared by getApiClient and by member injection of
 * PrefsStoreImpl.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<PrefsHelper> apiClientProvider;

    private MembersInjector<PrefsStoreImpl> configInjector;

    private AppComponentImpl(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // DoubleCheck creates the PrefsHelper on the first get and returns that same instance
        // afterwards.
        this.apiClientProvider =
                DoubleCheck.provider(GlobalPrefsFactory.create(builder.networkModule));

        // Uses the same cached provider, so registered holders receive the instance getApiClient
        // returns.
        this.configInjector = ConfigHolderInjector.create(apiClientProvider);
    }

    @Override
    public void register(PrefsStoreImpl configHolder) {
        configInjector.injectMembers(configHolder);
    }

    @Override
    public PrefsHelper getApiClient() {
        return apiClientProvider.get();
    }

    public static final class AppComponentBuilder {
        private GlobalPrefsModule networkModule;

        private AppComponentBuilder() {
        }

        public AppComponent build() {
            // Uses a default module when setNetworkModule was never called.
            if (networkModule == null) {
                this.networkModule = new GlobalPrefsModule();
            }
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder setNetworkModule(GlobalPrefsModule networkModule) {
            // A null argument throws NullPointerException here, not at build.
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
