/*
 * Adapts AppModule.provideSeriesApi to Dagger's Factory, delegating on every call to get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.SeriesApi;

public final class ProvideSeriesApiFactory implements Factory<SeriesApi> {
    private final AppModule module;

    public ProvideSeriesApiFactory(AppModule module) {
        // Active only when assertions are enabled; otherwise a null module shows up as an
        // exception in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<SeriesApi> create(AppModule module) {
        return new ProvideSeriesApiFactory(module);
    }

    @Override
    public SeriesApi get() {
        // No caching, so each call builds a new SeriesApi. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSeriesApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
