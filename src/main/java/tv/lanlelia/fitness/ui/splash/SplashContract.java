package tv.lanlelia.fitness.ui.splash;

public interface SplashContract {

    interface View2 extends com.dalsaria.c.c.a_2 {
        /**
         * Receives the cover url that the presenter loaded.
         */
        void showCover(String cover);
    }

    interface Presenter extends com.dalsaria.c.b.a_2 {
    }
}
