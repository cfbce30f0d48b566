package tv.lanlelia.fitness.ui.series.detail;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.ui.series.detail.vm.SeriesDetailItem;

public interface SeriesDetailContract {

  /**
   * Extends FeedbackView so that the view can be passed to the SeriesDetailPresenter constructor,
   * which casts it back.
   */
  interface View extends FeedbackView {

    void showCourses(List<SeriesDetailItem> items);

    void showUser(User user);

    void showDetail(SeriesDetail detail);
  }

  /**
   * Declares no methods of its own.
   */
  interface Presenter extends SharedReleasable {

  }
}
