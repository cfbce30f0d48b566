/*
 * Contract for fetching a MyTraining object as an Observable, with no arguments.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MyTraining;

public interface TrainingApi {

    Observable<MyTraining> getMyTraining();

}
