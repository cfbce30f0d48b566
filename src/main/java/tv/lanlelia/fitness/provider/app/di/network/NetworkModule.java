package tv.lanlelia.fitness.provider.app.di.network;

import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

/**
 * Every provide method builds a new instance on each call; any sharing depends on how the
 * component wraps its factory.
 */
public class NetworkModule {

    public com.c.a.a.a.c.c_2 provideGson() {
        return new com.c.a.a.a.c.c_2();
    }

    public DownloadTaskFactory provideApiClient() {
        return new DownloadTaskFactory();
    }

    public DownloadManager provideApiService() {
        return new DownloadManager();
    }
}
