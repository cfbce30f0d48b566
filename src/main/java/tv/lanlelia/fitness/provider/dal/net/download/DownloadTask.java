package tv.lanlelia.fitness.provider.dal.net.download;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

/**
 * Pairs one FitDownloadEntry with the listener given at execute time.
 */
public final class DownloadTask extends com.mirezo.net.http.model.request.Request {

    public static final String TAG = DownloadTask.class.getSimpleName();

    private FitDownloadEntry entry;

    /**
     * Instances are made only through create.
     */
    private DownloadTask(FitDownloadEntry entry) {
        this.entry = entry;
    }

    public static DownloadTask create(FitDownloadEntry entry) {
        return new DownloadTask(entry);
    }

    /**
     * Each call starts a new download2.DownloadTask, so calling twice on one task starts two jobs for the
     * same entry.
     */
    public tv.lanlelia.fitness.provider.dal.net.download2.DownloadTask execute(
            tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager.DownloadListener listener) {
        return new tv.lanlelia.fitness.provider.dal.net.download2.DownloadTask().start(this, entry, listener);
    }

}
