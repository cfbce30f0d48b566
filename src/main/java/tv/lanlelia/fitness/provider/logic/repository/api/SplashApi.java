package tv.lanlelia.fitness.provider.logic.repository.api;

import b.a.g_2;

public interface SplashApi {

    /**
     * This yields the image address as a plain String.
     */
    g_2<String> getSplashImage();

}
