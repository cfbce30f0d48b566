package tv.lanlelia.fitness.provider.dal.net.download;

import tv.lanlelia.fitness.provider.dal.net.download2.DownloadObserver;

/**
 * Process-wide holder for one DownloadObserver.
 */
public class DownloadManager {

    private DownloadObserver observer;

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
     * observer stays null until this is called. A later call replaces the earlier value.
     */
    public void setObserver(DownloadObserver observer) {
        this.observer = observer;
    }

    public DownloadObserver getObserver() {
        return observer;
    }

}
