package tv.lanlelia.fitness.provider.app.di.network;

import a.a.b_2;
import a.a.d_2;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

public final class ApiServiceFactory implements b_2 {
    private final NetworkModule module;

    public ApiServiceFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first getApiService call.
        assert module != null;

        this.module = module;
    }

    public static b_2<DownloadManager> create(NetworkModule module) {
        return new ApiServiceFactory(module);
    }

    @Override
    public Object a() {
        return this.getApiService();
    }

    public DownloadManager getApiService() {
        return d_2.a(this.module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
