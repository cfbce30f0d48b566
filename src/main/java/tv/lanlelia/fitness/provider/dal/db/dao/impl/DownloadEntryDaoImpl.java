/*
 * Stores download entries and looks them up by the fit_id column. save is an upsert: it first
 * checks for an existing row, then updates or inserts.
 */
package tv.lanlelia.fitness.provider.dal.db.dao.impl;

import com.c.b.query.Condition;
import com.dalsaria.xlog.XLog;

import tv.lanlelia.fitness.provider.dal.db.dao.DaoImpl;
import tv.lanlelia.fitness.provider.dal.db.dao.api.DownloadEntryDao;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;

public class DownloadEntryDaoImpl extends DaoImpl<FitDownloadEntry> implements DownloadEntryDao {
    public DownloadEntryDaoImpl() {
        super(FitDownloadEntry.class);
    }

    @Override
    public FitDownloadEntry findByFitId(String fitId) {
        // Filters on the fit_id column and caps the result at one row; insertOrUpdate treats a
        // null result as "no such entry".
        return query().where(Condition.eq("fit_id", fitId)).limit(1).first();
    }

    public void insertOrUpdate(FitDownloadEntry fitDownloadEntry) {
        // The entry's getId() value is used as the fit_id key for this lookup. A found row selects
        // update; otherwise the entry is inserted.
        FitDownloadEntry entry = findByFitId(fitDownloadEntry.getId());
        if (entry != null) {
            update(fitDownloadEntry);
            XLog.info("jdoe", "insertOrUpdate: update" + fitDownloadEntry);
        } else {
            insert(fitDownloadEntry);
            XLog.info("jdoe", "insertOrUpdate: insert" + fitDownloadEntry);
        }
    }

    @Override
    public void save(FitDownloadEntry fitDownloadEntry) {
        // Routes save through insertOrUpdate so callers going through Dao get the same behaviour.
        insertOrUpdate(fitDownloadEntry);
    }

}
