/*
 * Exposes ServiceModule.provideCurrentUserCache as a Dagger Factory; nothing caches the result, so
 * each get yields a new CurrentUserCache unless a caller wraps the factory.
 */
package tv.lanlelia.fitness.provider.di.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;

public final class ServiceModuleFactory implements Factory<CurrentUserCache> {
    private final ServiceModule module;

    public ServiceModuleFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CurrentUserCache> create(ServiceModule module) {
        return new ServiceModuleFactory(module);
    }

    @Override
    public CurrentUserCache get() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideCurrentUserCache(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
