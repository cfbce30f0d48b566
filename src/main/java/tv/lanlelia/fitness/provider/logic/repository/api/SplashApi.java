/*
 * Contract for fetching the splash image location as a String stream.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import io.reactivex.Observable;

public interface SplashApi {

    Observable<String> getSplashImage();

}
