package tv.lanlelia.fitness.ui.series.video;

/**
 * Groups the view and presenter types for the series video screen. Neither adds members.
 */
public interface SeriesVideoContract {

    interface View2 extends com.dalsaria.c.c.a_2 {
    }

    interface Presenter extends com.dalsaria.c.b.a_2 {
    }
}
