package tv.lanlelia.fitness.provider.app.di.network;

import a.a.b_2;
import a.a.d_2;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;

public final class ApiClientFactory implements b_2 {
    private final NetworkModule module;

    public ApiClientFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first getApiClient call.
        assert module != null;

        this.module = module;
    }

    public static b_2<DownloadTaskFactory> create(NetworkModule module) {
        return new ApiClientFactory(module);
    }

    @Override
    public Object a() {
        return this.getApiClient();
    }

    public DownloadTaskFactory getApiClient() {
        return d_2.a(this.module.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
