/*
 * Holds one FitDownloadEntry in a final field. DownloadEventDispatcher builds one of these for
 * every observer callback and posts it on the event bus.
 */
package tv.lanlelia.fitness.provider.app.event;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

/**
 * Posted on each state of a download: the entry with its state and percent.
 */
public class DownloadEvent {

    private final FitDownloadEntry entry;

    public DownloadEvent(FitDownloadEntry entry) {
        this.entry = entry;
    }

    public FitDownloadEntry getEntry() {
        return entry;
    }
}
