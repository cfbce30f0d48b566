/*
 * Turns every callback of the download observer into a post on the app's event bus. All five
 * callbacks post the same DownloadEvent type around the entry they were given. A subscriber
 * therefore cannot tell from the event type which callback fired and must read the entry instead.
 */
package tv.lanlelia.fitness.application.configuration.download;

import tv.lanlelia.fitness.provider.app.event.DownloadEvent;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadObserver;
import tv.lanlelia.fitness.provider.support.bus.EventBus;

/**
 * Hands every state of a download (queued, progress, paused, complete, failed) to the screens, as
 * a DownloadEvent on the app's event bus; the entry carries the state and the percent.
 */
public class DownloadEventDispatcher implements DownloadObserver {

    @Override
    public void onPause(FitDownloadEntry fitDownloadEntry) {
        post(fitDownloadEntry);
    }

    @Override
    public void onProgress(FitDownloadEntry fitDownloadEntry) {
        post(fitDownloadEntry);
    }

    @Override
    public void onComplete(FitDownloadEntry fitDownloadEntry) {
        post(fitDownloadEntry);
    }

    @Override
    public void onError(FitDownloadEntry fitDownloadEntry) {
        post(fitDownloadEntry);
    }

    @Override
    public void onQueued(FitDownloadEntry fitDownloadEntry) {
        post(fitDownloadEntry);
    }

    /**
     * Builds a new event for each call and posts it through the bus singleton. post is called on
     * whichever thread called the observer.
     */
    private void post(FitDownloadEntry fitDownloadEntry) {
        EventBus.getInstance().post(new DownloadEvent(fitDownloadEntry));
    }
}
