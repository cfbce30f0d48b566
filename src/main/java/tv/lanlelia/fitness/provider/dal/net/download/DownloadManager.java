package tv.lanlelia.fitness.provider.dal.net.download;

import tv.lanlelia.fitness.provider.dal.net.download2.DownloadObserver;

/**
 * Process-wide holder for one DownloadObserver.
 */
public class DownloadManager {

    private DownloadObserver config;

    private DownloadManager() {

    }

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call.
     */
    private static class SingletonHolder {
        private static DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * config stays null until this is called. A later call replaces the earlier value.
     */
    public void setConfig(DownloadObserver config) {
        this.config = config;
    }

    public DownloadObserver getConfig() {
        return config;
    }

}
