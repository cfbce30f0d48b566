/*
 * Adapts AppModule.provideMainApi to Dagger's Factory, asking the module again on every get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.MainApi;

public final class ProvideMainApiFactory implements Factory<MainApi> {
    private final AppModule module;

    public ProvideMainApiFactory(AppModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // on get.
        assert module != null;
        this.module = module;
    }

    public static Factory<MainApi> create(AppModule module) {
        return new ProvideMainApiFactory(module);
    }

    @Override
    public MainApi get() {
        // No caching, so each call returns a new ModulesApi. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideMainApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
