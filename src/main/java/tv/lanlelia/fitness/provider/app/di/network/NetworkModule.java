/*
 * Builds the network-layer objects. Each method constructs a new instance with no arguments on
 * every call, so sharing depends on the DoubleCheck wrapping in DaggerAppComponent.
 */
package tv.lanlelia.fitness.provider.app.di.network;

import com.mirezo.net.http.model.request.RequestFactory;

import tv.lanlelia.fitness.provider.dal.net.download.DownloadTaskFactory;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;

public class NetworkModule {

    public RequestFactory provideRequestFactory() {
        return new RequestFactory();
    }

    public DownloadTaskFactory provideDownloadTaskFactory() {
        return new DownloadTaskFactory();
    }

    public DownloadManager provideDownloadManager() {
        return new DownloadManager();
    }
}
