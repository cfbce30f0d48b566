/*
 * Contract pairing a plan schedule fetch, keyed by a long plan id, with a call that stores a
 * FitDownloadEntry.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;

public interface PlanScheduleApi {

    /**
     * saveDownloadEntry returns nothing, while getPlanSchedule returns an Observable.
     */
    void saveDownloadEntry(FitDownloadEntry downloadEntry);

    Observable<PlanSchedule> getPlanSchedule(long planId);

}
