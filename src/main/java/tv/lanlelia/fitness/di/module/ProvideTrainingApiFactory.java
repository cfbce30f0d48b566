/*
 * Wraps AppModule.provideTrainingApi as a Dagger Factory without caching what the module returns.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.TrainingApi;

public final class ProvideTrainingApiFactory implements Factory<TrainingApi> {
    private final AppModule module;

    public ProvideTrainingApiFactory(AppModule module) {
        // The assert has no effect unless assertions are enabled; a null module then fails in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<TrainingApi> create(AppModule module) {
        return new ProvideTrainingApiFactory(module);
    }

    @Override
    public TrainingApi get() {
        // Each call returns a new MyTrainingApi. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideTrainingApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
