/*
 * Shows the detail screen of one training series, whose id comes in the series_id extra. onCreate
 * asks the presenter for the user, the detail and the course list, and also asks it to add the
 * series to the plan; the presenter answers through showUser, showDetail and showCourses. showUser
 * picks the layout: a two-row horizontal grid with a privilege title for VIP users, or a one-row
 * list under an inflated video preview for everyone else. showDetail fills the preview only when
 * that preview exists. A login event runs showUser again, while onResume, onPause and onDestroy
 * restart the preview, stop it and drop the event subscription.
 */
package tv.lanlelia.fitness.ui.series.detail;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.screen.ScreenScaler;

import java.util.List;

import javax.inject.Inject;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.control.view.FitVideoView;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.util.LoginGuard;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.support.bus.Subscription;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.series.detail.adapter.SeriesDetailAdapter;
import tv.lanlelia.fitness.ui.series.detail.vm.SeriesDetailItem;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusHelper;

public class SeriesDetailActivity extends BaseActivity
    implements View.OnClickListener, FocusChangeListener, SeriesDetailContract.View {

  @Inject SeriesDetailPresenter presenter;

  private FitVideoView videoView;

  FitRecyclerView recyclerView;

  private FitTextView titleView;

  private FitTextView courseView;

  private FitTextView summaryView;

  private FitTextView subtitleView;

  FitTextView privilegeTitleView;

  private FitImageView focusImage;

  private FitTextView buyMemberView;

  ViewStub viewStub;

  private SeriesDetailAdapter adapter;

  private String videoUrl;

  /**
   * The detail as loaded. It may come before the user: showUser then shows it in the preview.
   */
  private SeriesDetail detail;

  private long seriesId;

  User user;

  private Subscription<LoginStateEvent> loginEventSubscription;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_series_detail);
    setupComponent();
    getActivityComponent().inject(this);
    presenter.attachTo(this);
    // A missing series_id extra yields -1, and the screen closes before initView and before any
    // load request.
    seriesId = getIntent().getLongExtra("series_id", -1);
    if (seriesId == -1) {
      finish();
      return;
    }

    // initView must run first, because showUser and showDetail read viewStub and recyclerView,
    // which it looks up.
    initView();
    presenter.loadUser();
    presenter.loadDetail(seriesId);
    adapter = new SeriesDetailAdapter();
    // The SeriesDetailAdapter is the only delegate of the adapter that the recycler view gets.
    com.c.delegate.DelegateAdapter delegateAdapter = new com.c.delegate.DelegateAdapter();
    delegateAdapter.setDelegates(new com.c.delegate.AdapterDelegate[]{adapter});
    recyclerView.setAdapter(delegateAdapter);
    FocusLinearLayout rootView = findViewById(R.id.activity_series_detail_root);
    new SeriesListFocusHelper(rootView);
    SeriesListFocusConfig.getFocusNone().setEnabled(false);
    // Called on every opening; the presenter sends the request only for a logged-in user.
    presenter.addToPlan(seriesId);
    // Kept in a field so that onDestroy can unregister it.
    loginEventSubscription = EventBus.getInstance().register(LoginStateEvent.class);
    loginEventSubscription.observe().observeOn(RxSchedulers.mainThread())
        .subscribe(loginEventSubscription.new Subscriber<LoginStateEvent>() {
          @Override
          public void onEvent(LoginStateEvent event) {
            // Lays the screen out again for the new user, as showUser does on opening.
            showUser(event.getUser());
          }
        });
  }

  /**
   * Looks up the views that every layout has, and hides the privilege title until showUser
   * decides.
   */
  private void initView() {
    viewStub = findViewById(R.id.activity_series_detail_vs);
    privilegeTitleView = findViewById(R.id.activity_series_member_privilege_title_tv);
    privilegeTitleView.setVisibility(View.GONE);
    recyclerView = findViewById(R.id.activity_series_detail_recycler_view);
    // Gives each item a right gap of 30 and a bottom gap of 56, once for both layouts.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = ScreenScaler.getInstance().scaleWidth(30);
        outRect.bottom = ScreenScaler.getInstance().scaleHeight(56);
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Restarts the preview when returning. videoView is null, or hidden once a login event has
    // turned the layout to VIP, and videoUrl stays empty until showDetail runs.
    if (videoView != null && viewStub.getVisibility() == View.VISIBLE
        && !CodeUtils.isEmpty(videoUrl)) {
      videoView.stop();
      videoView.play(videoUrl);
    }
  }

  @Override public void showUser(User user) {
    this.user = user;
    // A user counts as VIP here only if isVip is true and the id is not 9999999; every other user
    // gets the preview layout.
    if (!CodeUtils.isEqual(9999999L, user.getUserId()) && user.isVip()) {
      // Hides the stub, or the preview it was inflated into, and lays the courses out as a
      // horizontal grid of two rows.
      viewStub.setVisibility(View.GONE);
      GridLayoutManager manager = new GridLayoutManager(this, 2);
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(manager);
      privilegeTitleView.setVisibility(View.VISIBLE);
      recyclerView.setGonMarginTop(160);
    } else {
      LinearLayoutManager manager = new LinearLayoutManager(this);
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      recyclerView.setLayoutManager(manager);
      privilegeTitleView.setVisibility(View.GONE);
      // Making the ViewStub visible inflates its layout, so the preview views below can be found
      // only after this line; later calls do not inflate it again.
      viewStub.setVisibility(View.VISIBLE);
      recyclerView.setGonMarginTop(720);
      focusImage = findViewById(R.id.activity_series_detail_video_focus_iv);
      focusImage.setOnClickListener(this);
      focusImage.setOnPalaemonFocusListener(this);
      videoView = findViewById(R.id.activity_series_detail_video_view);
      titleView = findViewById(R.id.activity_series_detail_title_tv);
      courseView = findViewById(R.id.activity_series_detail_course_tv);
      summaryView = findViewById(R.id.activity_series_detail_summary_tv);
      subtitleView = findViewById(R.id.activity_series_detail_subtitle_tv);
      buyMemberView = findViewById(R.id.activity_series_detail_buy_member_tv);
      buyMemberView.setOnClickListener(this);
      buyMemberView.setOnPalaemonFocusListener(this);
      // A detail that came while the preview was not there yet has not been shown.
      if (detail != null && videoUrl == null) {
        showDetail(detail);
      }
    }
  }

  /**
   * The series id is passed to the adapter along with the items before refresh redraws the list.
   */
  @Override public void showCourses(List<SeriesDetailItem> courses) {
    adapter.setSeriesId(seriesId);
    adapter.setItems(courses);
    adapter.refresh();
  }

  @Override public void showDetail(SeriesDetail detail) {
    this.detail = detail;
    // The preview is filled only while the stub is visible, which is also when videoView and the
    // text views have been looked up.
    if (viewStub.getVisibility() == View.VISIBLE) {
      videoView.stop();
      // videoUrl is set only here, so it stays null until a detail has reached the preview;
      // showUser and onResume both test it.
      videoUrl = detail.getUrl();
      videoView.play(videoUrl);
      titleView.setText(detail.getName());
      courseView.setText("课程共" + detail.getCount() + "节");
      summaryView.setText(detail.getIntro());
      // Focus moves to the preview 50 milliseconds later through a posted runnable, not at once.
      focusImage.postDelayed(() -> focusImage.takeFocus(), 50L);
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.activity_series_detail_buy_member_tv:
        // The buy button only calls LoginGuard.runIfVip, with an empty action and false.
        LoginGuard.runIfVip(this, () -> {}, false);
        break;

      case R.id.activity_series_detail_video_focus_iv:
        // Clicking the preview toggles full screen; showUser sets this click listener only in the
        // preview branch.
        videoView.setFullscreen(!videoView.isFullscreen());
        break;

      default:
        break;
    }
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    switch (v.getId()) {
      case R.id.activity_series_detail_video_focus_iv:
        ((FitImageView) v).setImageResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
        break;

      case R.id.activity_series_detail_buy_member_tv:
        buyMemberView.setTextColor(hasFocus ? AppResources.getColor(R.color.button_text_focus) : Color.WHITE);
        break;
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back first leaves full screen and consumes the key; only a second back, or one pressed
        // outside full screen, goes to super. The stub check keeps videoView from being used
        // before the preview exists.
        if (viewStub.getVisibility() == View.VISIBLE && videoView.isFullscreen()) {
          videoView.setFullscreen(false);
          return true;
        } else {
          return super.onKeyDown(keyCode, event);
        }

      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  @Override protected void onPause() {
    // videoView stays null until showUser has taken the preview branch.
    if (videoView != null) {
      videoView.stop();
    }
    super.onPause();
  }

  @Override protected void onDestroy() {
    // Unregisters by the event class name, with the same subscription that onCreate registered.
    EventBus.getInstance().unregister(LoginStateEvent.class.getName(), loginEventSubscription);
    super.onDestroy();
  }
}
