/*
 * Plays one video whose URL and series id come from the launching intent, and asks the presenter
 * to report it watched once playback passes 60 percent of its length. The view sends playback
 * events back through the listener registered in initView, and remote keys drive seeking and play
 * or pause. Lifecycle callbacks pause the player when the screen is covered, resume it from a
 * paused state, and stop it when the activity stops.
 */
package tv.lanlelia.fitness.ui.series.video;

import android.os.Bundle;
import android.view.KeyEvent;

import javax.inject.Inject;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.series.video.view.SeriesVideoView;

// 视频播放页面
public class SeriesVideoActivity extends BaseActivity implements SeriesVideoContract.View, SeriesVideoView.ShortVideoViewListener {

    /**
     * Filled by SeriesVideoActivityInjector during the inject call in onCreate; it is null until
     * then.
     */
    @Inject
    SeriesVideoPresenter presenter;

    private SeriesVideoView videoView;
    private String videoUrl; // 视频url
    private long seriesId;
    /**
     * Set after the first report and never reset, so each activity instance sends reportProgress
     * at most once.
     */
    private boolean reported;

    private void initView() {
        videoView = findViewById(R.id.activity_series_video_view);
        videoView.setOnShortVideoViewListener(this);
    }


    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onPlayProgress() {
        // Multiplying by 1.0f gives a float ratio, and the zero check skips a duration that is not
        // yet known, where the division would give Infinity or NaN. For example, at 61000 of
        // 100000 the ratio is 0.61 and triggers the report, while at exactly 60000 it is 0.6,
        // which is not greater, so nothing is sent.
        if (videoView.getDuration() != 0 && (videoView.getCurrentPos() * 1.0f) / videoView.getDuration() > 0.6f) {
            if (!reported) {
                presenter.reportProgress(seriesId);
                reported = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_video);
        setupComponent();
        // Injection must come before attachTo and before any callback, because presenter is null
        // until then.
        getActivityComponent().inject(this);
        presenter.attachTo(this);
        initView();
        videoUrl = getIntent().getStringExtra("videoUrl");
        // Clears any earlier playback on the view before the new URL starts.
        videoView.stopVideo();
        videoView.startVideo(videoUrl);
        // Falls back to -1 when the intent has no seriesId, and that value would then reach
        // reportProgress.
        seriesId = getIntent().getLongExtra("seriesId", -1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys return true so the event is consumed, and any other key goes to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Runs on every key-down, including the repeats Android delivers while the key is
                // held; onKeyUp ends the seek.
                videoView.seekForward();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // 确认键切换播放与暂停
                if (videoView.isVideoState(SeriesVideoView.STATE_PLAYING)) {
                    videoView.pauseVideo();
                } else if (videoView.isVideoState(SeriesVideoView.STATE_PAUSED)) {
                    videoView.playVideo();
                }
                // In any state other than playing or paused the key does nothing, but it is still
                // consumed.
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                videoView.seekBackward();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Either arrow's release ends the seek, and the event then still goes to super.
                videoView.stopSeek();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //activity被遮挡时暂停播放视频
        videoView.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //activity展开时如果视频处在暂停状态则继续播放视频
        if (videoView.isVideoState(SeriesVideoView.STATE_PAUSED)) {
            // The URL is passed again here, so videoUrl must still hold the value read in
            // onCreate.
            videoView.resumeVideo(videoUrl);
        }
    }

    @Override
    protected void onStop() {
        // The player is stopped before the base class handles onStop.
        videoView.stopVideo();
        super.onStop();
    }
}
