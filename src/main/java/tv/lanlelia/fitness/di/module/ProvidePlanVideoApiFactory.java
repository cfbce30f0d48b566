/*
 * Exposes AppModule.providePlanVideoApi as a Dagger Factory that keeps no instance of its own.
 */
package tv.lanlelia.fitness.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.logic.repository.api.PlanVideoApi;

public final class ProvidePlanVideoApiFactory implements Factory<PlanVideoApi> {
    private final AppModule module;

    public ProvidePlanVideoApiFactory(AppModule module) {
        // The assert is a no-op without assertions enabled; a null module then fails inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PlanVideoApi> create(AppModule module) {
        return new ProvidePlanVideoApiFactory(module);
    }

    @Override
    public PlanVideoApi get() {
        // Each call returns a new PlanVideoApi from the module. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePlanVideoApi(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
