package tv.lanlelia.fitness.ui.series.list;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesListResponse;
import tv.lanlelia.fitness.ui.series.list.vm.CategoryItem;

public interface SeriesListContract {


  interface Presenter extends SharedReleasable {
  }

  /**
   * SeriesListPresenter casts its FeedbackView to this type, so the bound view has to implement
   * View.
   */
  interface View extends FeedbackView {
    void showCategories(List<CategoryItem> categories);
    void showBanner(SeriesListResponse.Banner banner);
  }

}
