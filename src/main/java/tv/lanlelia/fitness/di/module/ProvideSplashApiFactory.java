/*
 * Adapts AppModule.provideSplashApi to a Dagger Factory, so every get asks the module again.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.SplashApi;

public final class ProvideSplashApiFactory implements Factory<SplashApi> {
    private final AppModule module;

    public ProvideSplashApiFactory(AppModule module) {
        // Checked only with assertions enabled; otherwise a null module fails on the first get.
        assert module != null;
        this.module = module;
    }

    public static Factory<SplashApi> create(AppModule module) {
        return new ProvideSplashApiFactory(module);
    }

    @Override
    public SplashApi get() {
        // Each call yields a new SplashApiImpl. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideSplashApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
