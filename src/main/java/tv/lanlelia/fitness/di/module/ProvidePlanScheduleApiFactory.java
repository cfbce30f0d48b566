/*
 * Turns AppModule.providePlanScheduleApi into a Dagger Factory; each get asks the module again, so
 * no instance is kept here.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanScheduleApi;

public final class ProvidePlanScheduleApiFactory implements Factory<PlanScheduleApi> {
    private final AppModule module;

    public ProvidePlanScheduleApiFactory(AppModule module) {
        // Only checked with assertions enabled; otherwise a null module causes a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PlanScheduleApi> create(AppModule module) {
        return new ProvidePlanScheduleApiFactory(module);
    }

    @Override
    public PlanScheduleApi get() {
        // Each call produces a new repository. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providePlanScheduleApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
