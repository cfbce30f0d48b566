package tv.lanlelia.fitness.provider.app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

public final class ApiServiceFactory implements Factory {
    private final NetworkModule module;

    public ApiServiceFactory(NetworkModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException on the first getDownloadManager call.
        assert module != null;

        this.module = module;
    }

    public static Factory<DownloadManager> create(NetworkModule module) {
        return new ApiServiceFactory(module);
    }

    @Override
    public Object get() {
        return this.getDownloadManager();
    }

    public DownloadManager getDownloadManager() {
        return Preconditions.checkNotNull(this.module.provideDownloadManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
