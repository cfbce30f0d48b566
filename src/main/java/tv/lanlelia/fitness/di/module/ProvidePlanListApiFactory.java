/*
 * Exposes AppModule.providePlanListApi as a Dagger Factory, with no caching between calls to get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanListApi;

public final class ProvidePlanListApiFactory implements Factory<PlanListApi> {
    private final AppModule module;

    public ProvidePlanListApiFactory(AppModule module) {
        // The assert is skipped when assertions are disabled; a null module then fails on the
        // first get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PlanListApi> create(AppModule module) {
        return new ProvidePlanListApiFactory(module);
    }

    @Override
    public PlanListApi get() {
        // Returns whatever the module builds, a new object per call. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePlanListApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
