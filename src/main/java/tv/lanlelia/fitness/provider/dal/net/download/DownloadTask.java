package tv.lanlelia.fitness.provider.dal.net.download;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.download.core.DownloadJob;
import tv.lanlelia.fitness.provider.dal.net.download.core.Downloader;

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
     * Each call starts a new DownloadJob, so calling twice on one task starts two jobs for the
     * same entry.
     */
    public DownloadJob execute(Downloader.DownloadListener listener) {
        return new DownloadJob().start(this, entry, listener);
    }

}
