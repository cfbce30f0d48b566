/*
 * Wraps AppModule.providePlanApi as a Dagger Factory and delegates to the module on every get.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanApi;

public final class ProvidePlanApiFactory implements Factory<PlanApi> {
    private final AppModule module;

    public ProvidePlanApiFactory(AppModule module) {
        // Checked only when assertions are on; a null module otherwise surfaces as an exception in
        // get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PlanApi> create(AppModule module) {
        return new ProvidePlanApiFactory(module);
    }

    @Override
    public PlanApi get() {
        // Each call yields a new PlanApi. A null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.providePlanApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
