package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;

public interface PlanScheduleApi {

    /**
     * saveDownloadEntry returns nothing, while getPlanSchedule returns a g_2.
     */
    void saveDownloadEntry(FitDownloadEntry downloadEntry);

    g_2<PlanSchedule> getPlanSchedule(long planId);

}
