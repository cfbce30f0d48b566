/*
 * Request builder that also holds the entry being fetched; DownloadTask creates one per attempt
 * and sets the entry, the URL and any range header before calling build.
 */
package tv.lanlelia.fitness.provider.dal.net.download2;

import com.mirezo.net.http.model.request.RequestBuilder;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

public class DownloadRequest extends RequestBuilder {

    private FitDownloadEntry entry;

    public static DownloadRequest create() {
        return new DownloadRequest();
    }

    public void setEntry(FitDownloadEntry entry) {
        this.entry = entry;
    }
}
