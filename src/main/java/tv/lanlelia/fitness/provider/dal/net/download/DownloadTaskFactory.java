/*
 * Builds a DownloadTask for a download entry by delegating to DownloadTask.create.
 */
package tv.lanlelia.fitness.provider.dal.net.download;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

public class DownloadTaskFactory {

    public DownloadTask createTask(FitDownloadEntry entry) {
        return DownloadTask.create(entry);
    }

}
