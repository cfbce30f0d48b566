/*
 * Declares DAO access to download entries, including a lookup by their fit id.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.api;

import tv.lanlelia.fitness.provider.dal.db.dao.Dao;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

public interface DownloadEntryDao extends Dao<FitDownloadEntry> {
    FitDownloadEntry findByFitId(String fitId);
}
