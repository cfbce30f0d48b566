package tv.lanlelia.fitness.ui.series.detail;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.ui.series.detail.vm.SeriesDetailItem;

public interface SeriesDetailContract {

  /**
   * Extends a_2 so that a Viewer can be passed to the SeriesDetailPresenter constructor, which
   * casts it back.
   */
  interface Viewer extends com.dalsaria.c.c.a_2 {

    void showCourses(List<SeriesDetailItem> items);

    void showUser(User user);

    void showDetail(SeriesDetail detail);
  }

  /**
   * Declares no methods of its own.
   */
  interface Presenter extends com.dalsaria.c.b.a_2 {

  }
}
