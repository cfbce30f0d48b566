/*
 * Adapts NetworkModule.provideRequestFactory into a Dagger Factory. create wraps the module, and
 * each get calls the module again, which returns a new RequestFactory per call. DaggerAppComponent
 * wraps this factory in DoubleCheck so that one instance is reused. A null result throws
 * NullPointerException.
 */
package tv.lanlelia.fitness.provider.app.di.network;

import com.mirezo.net.http.model.request.RequestFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails on the first
        // getRequestFactory call.
        assert module != null;

        this.module = module;
    }

    public static Factory<RequestFactory> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Object get() {
        return this.getRequestFactory();
    }

    public RequestFactory getRequestFactory() {
        return Preconditions.checkNotNull(this.module.provideRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
