/*
 * Callbacks the application implements; the listener in DownloadManager forwards each task event
 * here unchanged, so the five methods match DownloadListener.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

/**
 * 下载监听接口
 */
public interface DownloadObserver {

    void onPause(FitDownloadEntry fitDownloadEntry);

    void onProgress(FitDownloadEntry fitDownloadEntry);

    void onComplete(FitDownloadEntry fitDownloadEntry);

    void onError(FitDownloadEntry fitDownloadEntry);

    void onQueued(FitDownloadEntry fitDownloadEntry);
}
