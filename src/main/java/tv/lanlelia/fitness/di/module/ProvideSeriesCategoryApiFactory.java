/*
 * Exposes AppModule.provideSeriesCategoryApi through Dagger's Factory interface, calling the
 * module anew on each get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesCategoryApi;

public final class ProvideSeriesCategoryApiFactory implements Factory<SeriesCategoryApi> {
    private final AppModule module;

    public ProvideSeriesCategoryApiFactory(AppModule module) {
        // Assertions are off by default, so a null module usually passes here and fails only when
        // get runs.
        assert module != null;
        this.module = module;
    }

    public static Factory<SeriesCategoryApi> create(AppModule module) {
        return new ProvideSeriesCategoryApiFactory(module);
    }

    @Override
    public SeriesCategoryApi get() {
        // Returns a new SeriesCategoryApiImpl per call. A null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(module.provideSeriesCategoryApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
