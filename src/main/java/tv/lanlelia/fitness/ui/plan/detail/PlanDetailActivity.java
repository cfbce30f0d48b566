/*
 * Shows one plan's cover, title, summary and preview video, and lets the user join the plan.
 * onCreate reads plan_id from the intent and asks the presenter to load the detail, which comes
 * back through showPlanDetail. The add button calls loadUser, and its showUser callback sends
 * joinPlan(planId, false) through LoginGuard.runIfLoggedIn. The presenter's result code reaches
 * handleAction: 302 opens a confirm dialog whose onConfirm resends with true, and any other code
 * opens the schedule route and closes this screen. A shared focus frame follows focus and is
 * hidden while the video is fullscreen.
 */
package tv.lanlelia.fitness.ui.plan.detail;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.layout.FitRelativeLayout;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.control.view.FitVideoView;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanDetail;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.plan.detail.dialog.ConfirmPlanDialog;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.util.LoginGuard;

public class PlanDetailActivity extends BaseActivity implements View.OnClickListener, FocusMoveDelegate.FocusCallback, FocusChangeListener, ConfirmPlanDialog.OnConfirmListener, PlanDetailContract.View {

    /**
     * Set by getActivityComponent().inject in onCreate, so it is null until then.
     */
    PlanDetailPresenter presenter;
    /**
     * Holds -1 when the intent carried no plan_id, and onCreate then finishes without loading
     * anything.
     */
    private long planId;
    /**
     * Created on the first 302 action and reused for later ones; onDestroy cancels it if it is
     * still showing.
     */
    private ConfirmPlanDialog dialog;
    private DalsariaPalaemonFocusPaintView focusView;

    private FitImageView coverIv;
    private FitTextView titleTv;
    private FitTextView summaryTv;
    private FitTextView addPlanTv;
    private FitVideoView videoView;
    private FitImageView videoCoverIv;

    private FitImageView videoFocusIv;
    /**
     * Link from the last showPlanDetail call. It stays null until the detail arrives, so onResume
     * has nothing to reload before that.
     */
    private String playLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        setupComponent();

        // Injection must come before attachTo and the load call, because both go through the
        // presenter field.
        getActivityComponent().inject(this);
        presenter.attachTo(this);

        // A plan whose real id is -1 would be treated the same as a missing extra.
        planId = getIntent().getLongExtra("plan_id", -1);
        if (planId == -1) {
            finish();
            return;
        }
        presenter.loadPlanDetail(planId);

        initViews();
    }

    private void initViews() {
        FitRelativeLayout rootRl = findViewById(R.id.activity_plan_detail_root_rl);
        rootRl.setOnGlobalFocusChangedListner(this);
        focusView = findViewById(R.id.activity_plan_detail_focus_view);
        // The frame starts with the FOCUS_NONE background from SeriesListFocusConfig.
        focusView.setFocusBackground(SeriesListFocusConfig.FOCUS_NONE);

        coverIv = findViewById(R.id.activity_plan_detail_summary_cover_iv);
        titleTv = findViewById(R.id.activity_plan_detail_title_tv);
        summaryTv = findViewById(R.id.activity_plan_detail_summary_tv);
        addPlanTv = findViewById(R.id.activity_plan_detail_add_plan_tv);
        videoView = findViewById(R.id.activity_plan_detail_video_view);
        videoCoverIv = findViewById(R.id.activity_plan_detail_video_cover_iv);
        videoFocusIv = findViewById(R.id.activity_plan_detail_video_focus_iv);
        videoFocusIv.setOnClickListener(this);
        videoFocusIv.setOnPalaemonFocusListener(this);

        addPlanTv.setOnClickListener(this);
        // The add button takes the initial focus, so the first key press acts on it.
        addPlanTv.requestFocus();
        addPlanTv.setOnPalaemonFocusListener(this);
    }

    @Override
    public void onFocusRect(View v, Rect rect) {
    }

    @Override
    public void onFocusBackground(View previousFocusView, View curFocusView, FocusBackground background, Rect rect) {
        // With no previously focused view, the frame is drawn straight at rect instead of moved
        // from where it last was.
        if (previousFocusView == null) {
            focusView.jumpFocus(rect, rect);
            return;
        }
        focusView.moveFocus(rect);
    }

    @Override
    public void onGetFocusedViewPoint(View view) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the two registered views reach this listener: the button changes its text colour
        // and the video area swaps its drawable.
        switch (v.getId()) {
            case R.id.activity_plan_detail_add_plan_tv:
                addPlanTv.setTextColor(hasFocus ? AppResources.getColor(R.color.button_text_focus) : Color.WHITE);
                break;
            case R.id.activity_plan_detail_video_focus_iv:
                videoFocusIv.setImageResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_plan_detail_add_plan_tv:
                presenter.loadUser();
                break;
            case R.id.activity_plan_detail_video_focus_iv:
                // Each click toggles fullscreen. The focus frame is hidden while fullscreen and
                // shown again when leaving it; Back does the same in onKeyDown.
                videoView.setFullscreen(!videoView.isFullscreen());
                focusView.setVisibility(videoView.isFullscreen() ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void showUser(User user) {
        // The user value is not read here. The first join request always asks with forceAdd false.
        LoginGuard.runIfLoggedIn(this, () -> presenter.joinPlan(planId, false));
    }

    @Override
    public void showPlanDetail(PlanDetail planDetail) {
        Glide.with(this).load(planDetail.getCover()).centerCrop().placeholder(GlideDefaults.getDefaultCover()).error(GlideDefaults.getDefaultCover()).into(coverIv);
        titleTv.setText(planDetail.getName());
        summaryTv.setText(planDetail.getDetails());
        videoView.reset();
        playLink = planDetail.getPlayLink();
        videoView.setUrl(playLink);
        Glide.with(this).load(planDetail.getCover()).centerCrop().placeholder(GlideDefaults.getDefaultCover()).error(GlideDefaults.getDefaultCover()).into(videoCoverIv);
    }

    @Override
    public void onConfirm() {
        // A confirmation from the dialog sends the same plan again with forceAdd true.
        presenter.joinPlan(planId, true);
    }

    @Override
    public void handleAction(int action) {
        switch (action) {
            // 302: ask the user to confirm, then retry with true
            case 302:
                if (dialog == null) {
                    dialog = new ConfirmPlanDialog(this);
                    dialog.setListener(this);
                }
                dialog.show();
                break;
            default:
                Uri.Builder builder = new Uri.Builder();
                builder.encodedPath("mss://plan.schedule");
                builder.appendQueryParameter("plan_id", String.valueOf(planId));
                RouteActivity.start(this, builder.toString());
                // Finishing removes this screen, so Back from the schedule does not return to it.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is cancelled here so it does not outlive its activity window.
        if (dialog != null && dialog.isShowing()) dialog.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In fullscreen, Back only leaves fullscreen and consumes the key. Otherwise the
                // case falls through to default, because there is no break.
                if (videoView.isFullscreen()) {
                    videoView.setFullscreen(false);
                    focusView.setVisibility(View.VISIBLE);
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts from playLink only when the views exist and a link has already
        // arrived.
        if (videoView != null && !CodeUtils.isEmpty(playLink)) {
            videoView.reset();
            videoView.setUrl(playLink);
        }
    }

    @Override
    protected void onPause() {
        // Playback is reset whenever the screen pauses, and onResume sets the URL again.
        if (videoView != null) videoView.reset();
        super.onPause();
    }
}
