package tv.lanlelia.fitness.provider.app.di.network;

import a.a.b_2;
import a.a.d_2;

public final class GsonFactory implements b_2 {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails on the first
        // getGson call.
        assert module != null;

        this.module = module;
    }

    public static b_2<com.c.a.a.a.c.c_2> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    @Override
    public Object a() {
        return this.getGson();
    }

    public com.c.a.a.a.c.c_2 getGson() {
        return d_2.a(this.module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
