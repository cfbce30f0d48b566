/*
 * Exposes AppModule.provideUserApi as a Dagger Factory that calls the module on every get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;

public final class ProvideUserApiFactory implements Factory<UserApi> {
    private final AppModule module;

    public ProvideUserApiFactory(AppModule module) {
        // Enforced only when assertions are enabled; otherwise a null module fails later, in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<UserApi> create(AppModule module) {
        return new ProvideUserApiFactory(module);
    }

    @Override
    public UserApi get() {
        // Each call builds a new UserApiImpl. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideUserApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
