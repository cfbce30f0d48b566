package tv.lanlelia.fitness.provider.app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;

public final class ApiClientFactory implements Factory {
    private final NetworkModule module;

    public ApiClientFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first getDownloadTaskFactory call.
        assert module != null;

        this.module = module;
    }

    public static Factory<DownloadTaskFactory> create(NetworkModule module) {
        return new ApiClientFactory(module);
    }

    @Override
    public Object get() {
        return this.getDownloadTaskFactory();
    }

    public DownloadTaskFactory getDownloadTaskFactory() {
        return Preconditions.checkNotNull(this.module.provideDownloadTaskFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
