/*
 * Repository base holding a download-entry DAO and a download manager; both fields stay null until
 * the user component's inject call in the constructor fills them.
 */
package tv.lanlelia.fitness.provider.http.api;

import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.net.download2.DownloadManager;
import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;

public class ApiServiceBase extends BaseRepository {
    private static final String TAG = ApiServiceBase.class.getSimpleName();

    DownloadEntryDao downloadEntryDao;

    DownloadManager downloadManager;

    public ApiServiceBase() {
        getUserComponent().inject(this);
    }

}
