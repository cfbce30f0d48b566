/*
 * Shows the series of a course as a horizontal tab row above a two-row horizontal grid of series
 * cards, with an optional banner. onCreate reads the course id, starts loading through the
 * injected presenter and sets up both lists. The presenter later calls showBanner and
 * showCategories on this view. showCategories fills the tabs and shows the first category, and a
 * tab click rebuilds the grid for the chosen one. The span lookup and the item decoration read
 * whichever seriesAdapter is current.
 */
package tv.lanlelia.fitness.ui.series.list;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.c.delegate.AdapterDelegate;
import com.c.delegate.DelegateAdapter;
import com.c.delegate.DelegateViewHolder;
import com.c.delegate.PositionInfo;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.screen.ScreenScaler;

import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesListResponse;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.list.adapter.RectangleSeriesAdapter;
import tv.lanlelia.fitness.ui.series.list.adapter.SquareSeriesAdapter;
import tv.lanlelia.fitness.ui.series.list.adapter.TabAdapter;
import tv.lanlelia.fitness.ui.series.list.vm.CategoryItem;
import tv.lanlelia.fitness.util.LoginGuard;

public class SeriesListActivity extends BaseActivity implements TabAdapter.OnTabClickListener, SeriesListContract.View {

  SeriesListPresenter presenter;
  private FitRecyclerView seriesRecyclerView;

  private DelegateAdapter seriesAdapter;
  private RectangleSeriesAdapter featuredAdapter;
  private SquareSeriesAdapter squareAdapter;

  private FitRecyclerView tabRecyclerView;

  private DelegateAdapter tabAdapterManager;
  private TabAdapter tabAdapter;

  private List<CategoryItem> categories;

  private FitTextView titleView;
  private FitTextView englishTitleView;
  private FitImageView bannerView;
  private FitImageView bannerFocusView;
  private SeriesListResponse.Banner banner;

  private void bindViews() {
    titleView = findViewById(R.id.activity_series_list_title_tv);
    englishTitleView = findViewById(R.id.activity_series_list_title_english_tv);
    seriesRecyclerView = findViewById(R.id.activity_series_recycler_view);
    tabRecyclerView = findViewById(R.id.activity_series_tab_recycler_view);
  }

  /**
   * -1 until a tab is clicked, so the initial display of category 0 is not counted and a first
   * click on tab 0 still rebuilds the grid.
   */
  private int selectedIndex = -1;

  @Override
  public void onItemClick(View view, int position) {
    // Clicking the already selected tab leaves the current grid untouched.
    if (selectedIndex != position) {
      featuredAdapter = new RectangleSeriesAdapter();
      squareAdapter = new SquareSeriesAdapter();
      selectedIndex = position;
      featuredAdapter.setFocusDownView(view);
      CategoryItem item = categories.get(position);
      featuredAdapter.setItems(item.getRectangleSeries());
      squareAdapter.setItems(item.getSquareSeries());

      // A fresh DelegateAdapter and fresh delegates are built rather than updating items, which
      // also replaces the squareAdapter that getSpanSize compares against.
      seriesAdapter = new DelegateAdapter();
      seriesAdapter.setDelegates(featuredAdapter, squareAdapter);
      seriesRecyclerView.setAdapter(seriesAdapter);
    }
  }

  @Override
  public void showCategories(List<CategoryItem> categories) {
    this.categories = categories;
    tabAdapter.setItems(categories);
    tabAdapter.refresh();

    // Expects at least one category: the first is shown without a tab click, and get(0) throws on
    // an empty list.
    featuredAdapter = new RectangleSeriesAdapter();
    squareAdapter = new SquareSeriesAdapter();
    CategoryItem item = categories.get(0);
    featuredAdapter.setItems(item.getRectangleSeries());
    squareAdapter.setItems(item.getSquareSeries());

    seriesAdapter = new DelegateAdapter();
    seriesAdapter.setDelegates(featuredAdapter, squareAdapter);
    seriesRecyclerView.setAdapter(seriesAdapter);
  }

  @Override
  public void showBanner(SeriesListResponse.Banner banner) {
    // The banner is stored only when it has an image URL. The bannerFocusView click handler reads
    // its link from this field.
    if (banner != null) {
      String bannerUrl = banner.getImageUrl();
      if (bannerUrl != null) {
        this.banner = banner;
        bannerFocusView.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
        Glide.with(this).load(bannerUrl).centerCrop().into(bannerView);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_series_list);
    // presenter stays null until injection, so setup and inject must come before attachTo.
    setupComponent();
    getActivityComponent().inject(this);
    presenter.attachTo(this);

    // 1. init data
    long courseId = getIntent().getLongExtra("courseId", -1);
    // A missing courseId extra yields -1, and the activity closes without loading.
    if (courseId == -1) {
      finish();
      return;
    }
    // Loading starts before the views and adapters below are set up. Since showCategories and
    // showBanner use those fields, results must not be delivered before onCreate finishes.
    presenter.loadSeries(courseId);

    // 2. bind views
    bindViews();

    // 3. setup RecyclerView
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    // The two spans act as rows in horizontal orientation, so the grid scrolls sideways with up to
    // two cells per column.
    gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // A square card takes one row, so two stack per column. Every other card, including the
        // featured one, fills both rows. A position without PositionInfo also gets 2.
        return seriesAdapter.getPositionInfo(position) != null && seriesAdapter.getDelegate(position) == squareAdapter ? 1 : 2;
      }
    });
    seriesRecyclerView.setLayoutManager(gridLayoutManager);
    seriesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        PositionInfo positionInfo = seriesAdapter.getPositionInfo(adapterPosition);
        if (positionInfo != null) {
          AdapterDelegate<DelegateViewHolder> adapter = seriesAdapter.getDelegate(adapterPosition);
          if (adapter instanceof RectangleSeriesAdapter) {
            // Only the first featured card gets extra right spacing.
            if (positionInfo.getContentPosition() == 0) {
              outRect.right = ScreenScaler.getInstance().scaleWidth(40);
            }
          } else if (adapter instanceof SquareSeriesAdapter) {
            // Every square card gets right spacing. Those at even content positions (0, 2, 4…)
            // also get top and bottom spacing, which places the upper cell of each column. All
            // values pass through ScreenScaler so they fit the screen size.
            outRect.right = ScreenScaler.getInstance().scaleWidth(30);
            if (positionInfo.getContentPosition() % 2 == 0) {
              outRect.top = ScreenScaler.getInstance().scaleHeight(8);
              outRect.bottom = ScreenScaler.getInstance().scaleHeight(40);
            }
          }
        }
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    tabRecyclerView.setLayoutManager(layoutManager);

    // Tabs use their own DelegateAdapter with one TabAdapter delegate, and clicks come back
    // through onItemClick.
    tabAdapterManager = new DelegateAdapter();
    tabAdapter = new TabAdapter();
    tabAdapter.setOnTabClickListener(this);
    tabAdapterManager.setDelegates(tabAdapter);
    tabRecyclerView.setAdapter(tabAdapterManager);

    // 4. setup Focus
    FocusLinearLayout focusRoot = findViewById(R.id.activity_series_list_root);

    // The helper object is not kept; its effect is the paint view and focus callback it installs
    // on focusRoot.
    new SeriesListFocusHelper(focusRoot);

    SeriesListFocusConfig.copyFocusNone().setEnabled(false);

    tabRecyclerView.requestFocus();

    // 5. set data
    titleView.setText(getIntent().getStringExtra("moduleName"));
    englishTitleView.setText(getIntent().getStringExtra("moduleEnglishName"));

    // 6. banner
    bannerView = findViewById(R.id.activity_series_list_banner_iv);
    bannerFocusView = findViewById(R.id.activity_series_list_banner_focus_iv);
    // The banner link opens only through LoginGuard.runIfVip, and only when it is non-empty.
    bannerFocusView.setOnClickListener(v -> LoginGuard.runIfVip(this, () -> {
      String link = banner.getLink();
      if (!CodeUtils.isEmpty(link)) {
        RouteActivity.start(this, link);
      }
    }, true));
  }

}
