/*
 * Plays a downloaded training plan by following a cue timeline. onCreate checks the plan id and
 * download path, reads the cue list from the "time" JSON file in the plan folder, builds a 500 ms
 * tick source and asks the presenter for the actions. Once showActions delivers them, each tick
 * fires the cues whose time falls in the current window and then advances currentTime. Cues switch
 * video clips, play voice prompts, loop background music, start a rest countdown or finish the
 * screen. Keys pause and resume, open the action menu, or jump between actions by moving
 * currentTime and actionIndex so the next tick fires the target cue; onStop stops the tick and
 * releases the players.
 */
package tv.lanlelia.fitness.ui.plan.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.layout.FitLinearLayout;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.control.view.FitVideoView;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.provider.dal.net.http.entity.TimeLine;
import com.mirezo.net.http.gson.GsonProvider;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.plan.video.dialog.PlanVideoMenuDialog;
import tv.lanlelia.fitness.ui.plan.video.vm.PlanVideoMenuItem;

public class PlanVideoActivity extends BaseActivity
        implements
            FitVideoView.PlaybackListener,
            PlanVideoMenuDialog.OnMenuItemSelectedListener,
            PlanVideoView.PlanVideoPresenterView {

    /**
     * state holds one of these four values, or 0 before the first assignment, and the code only
     * compares it for equality; while it is 0, a tick just fires cues and advances currentTime.
     */
    private static final int STATE_ACTION = 756;
    private static final int STATE_PAUSED = 624;
    private static final int STATE_RESTING = 229;
    private static final int STATE_ENDED = 705;

    /**
     * 500 ms is the tick period, the width of the cue window and the step for currentTime and
     * actionElapsed; all three must stay equal, or cues would be skipped or fired twice.
     */
    private static final int TICK_DURATION = 500;

    /**
     * Package-private, which lets PlanVideoActivityMembersInjector in the same package assign it.
     */
    PlanVideoPresenter presenter;

    private long planId;
    private String downloadPath;
    private FitLinearLayout bottomLayout;

    private FitVideoView videoView;
    private FitImageView backgroundImage;
    private FitImageView foregroundImage;
    private FitImageView loadingImage;
    private FitImageView maskImage;
    private FitTextView menuView;
    private FitTextView titleView;
    private FitTextView countdownView;
    private PlanVideoMenuDialog actionDialog;

    private Observable<Long> tickObservable;
    private Disposable tickDisposable;
    private Disposable restTimerDisposable;
    /**
     * Position on the cue timeline in ms: it starts at 0 and gains 500 per tick, and action jumps
     * set it to a cue's time.
     */
    private long currentTime;
    /**
     * Milliseconds since the last video cue, advanced only in STATE_ACTION.
     */
    private long actionElapsed;
    /**
     * Milliseconds since the last rest cue, advanced only in STATE_RESTING.
     */
    private int restElapsed;
    private int state;
    /**
     * Stays null if the cue file could not be read; loadTimeLines then finishes the activity.
     */
    private TimeLine[] timeLines;
    private List<PlanVideoMenuItem> actions;
    /**
     * Makes saveProgress run at most once per activity instance.
     */
    private boolean halfwayReached;
    private MediaPlayer voicePlayer;
    private MediaPlayer bgmPlayer;
    /**
     * Uses the cues' 1-based indices and is 0 before any video cue has fired.
     */
    private int actionIndex;
    /**
     * Elapsed-realtime time of the last left or right press that passed the repeat check; 0 means
     * no such press yet.
     */
    private long lastKeyTime;

    /**
     * Nothing is inserted between downloadPath and the plan id: with downloadPath "/d/" and plan 7
     * the file is "/d/7/time". Any failure, including bad JSON, is caught, and the finally block
     * then treats a null or empty array as a download error and finishes the activity.
     */
    private void loadTimeLines(long planId) {
        try {
            String path = downloadPath + planId + File.separator + "time";
            Type type = new TypeToken<TimeLine[]>() {
            }.getType();
            Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
            this.timeLines = GsonProvider.getGson().fromJson(reader, type);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (timeLines == null || timeLines.length == 0) {
                showToast("视频素材下载错误!");
                this.finish();
            }
        }
    }

    /**
     * Used to resume after a pause: state is set first, the audio players resume, a new tick
     * subscription starts, and the video resumes only if it is paused.
     */
    private void startTraining() {
        this.state = STATE_ACTION;
        resumeBgm();
        resumeVoice();
        this.startTimer();
        if (videoView.isInState(FitVideoView.STATE_PAUSED)) {
            videoView.resumeVideo();
        }
        this.maskImage.setVisibility(View.GONE);
        this.menuView.setVisibility(View.GONE);
    }

    @Override
    public void onPlay() {
    }

    @Override
    public void showCourse(String courseName, Long courseId) {
    }

    /**
     * The tick first starts here, so cue playback waits for the presenter's actions and actions is
     * non-null before onTimerTick reads it.
     */
    @Override
    public void showActions(List<PlanVideoMenuItem> items) {
        this.actions = items;
        this.startTimer();
    }

    /**
     * The loading animation stays visible until the video view reports its first prepared clip.
     */
    @Override
    public void onPrepared() {
        this.loadingImage.setVisibility(View.GONE);
    }

    /**
     * Menu positions are 0-based and cue indices 1-based: picking position 2 looks for the cue
     * with index 3. That cue's time becomes currentTime, so the next tick fires it; if several
     * cues match, the last one wins, and with none the dialog is only dismissed.
     */
    @Override
    public void onMenuItemSelected(int position) {
        for (TimeLine timeLine : timeLines) {
            if (timeLine.getIndex() != null && position + 1 == timeLine.getIndex()) {
                this.currentTime = timeLine.getTime();
                this.actionIndex = position + 1;
            }
        }
        if (this.actionDialog != null) {
            this.actionDialog.dismiss();
        }
    }

    /**
     * Cancelling the tick freezes currentTime, so no cue fires until startTraining subscribes
     * again.
     */
    private void pauseTraining() {
        this.state = STATE_PAUSED;
        pauseVoice();
        cancelTimer();
        if (videoView != null)
            videoView.pauseVideo();
        this.maskImage.setVisibility(View.VISIBLE);
        this.menuView.setVisibility(View.VISIBLE);
    }

    /**
     * interval(0, 500) emits at once, so the first tick runs on subscription; each call makes a
     * new subscription, and tickDisposable keeps only the latest.
     */
    private void startTimer() {
        tickObservable.observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        tickDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        onTimerTick();
                    }
                });
    }

    private void onTimerTick() {
        // Cues are matched before currentTime advances, each on the one tick whose window
        // [currentTime, currentTime + 500) holds it: a cue at 1000 fires when currentTime is 1000,
        // one at 750 when it is 500.
        for (TimeLine timeLine : timeLines) {
            if (timeLine.getTime() >= currentTime && timeLine.getTime() < currentTime + TICK_DURATION) {
                handleTimeLine(timeLine);
            }
        }
        this.currentTime += TICK_DURATION;
        switch (state) {
            case STATE_ACTION:
                this.actionElapsed += TICK_DURATION;
                // The size check keeps get(actionIndex) inside the list.
                if (actions.size() > actionIndex) {
                    PlanVideo.Action action = this.actions.get(actionIndex).getData();
                    Integer duration = action.getActionPeriod();
                    // A missing or zero period falls back to 1000 ms, which also keeps the
                    // division below from dividing by zero.
                    if (duration == null || duration == 0) {
                        duration = 1000;
                    }
                    // Negative until the action's start time is reached, and those ticks are
                    // skipped. With actionElapsed 5000, start time 1000 and period 1000, counting
                    // is 4.
                    long currentActionDuration = actionElapsed - action.getActionStartTime();
                    if (currentActionDuration >= 0) {
                        int counting = (int) (currentActionDuration / duration);
                        int count = action.getActionCount();
                        if (counting <= count) {
                            // the repetition count is computed but not used yet
                        }
                    }
                }
                break;
            case STATE_RESTING:
                restElapsed += TICK_DURATION;
                break;
        }
    }

    /**
     * Only the tick subscription is disposed; the rest countdown and any pending voice delay keep
     * running.
     */
    private void cancelTimer() {
        if (tickDisposable != null) {
            tickDisposable.dispose();
        }
    }

    /**
     * The branch is chosen by the cue's type string, and a type not listed here is ignored.
     */
    private void handleTimeLine(TimeLine timeLine) {
        switch (timeLine.getType()) {
            case "mp3":
                // The disposable from this delay is not kept, so cancelTimer does not stop it. The
                // voice is played on the main thread, where the player is paused and released.
                Observable.timer(5L, TimeUnit.MILLISECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ApiObserver<Long>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                playVoice(resolvePath(timeLine.getFilename()));
                            }
                        });
                break;
            // A video cue resets the action clock, takes the cue's index as the current action,
            // and stops the old clip before starting the new one.
            case "video": {
                this.state = STATE_ACTION;
                this.actionElapsed = 0;
                this.actionIndex = timeLine.getIndex();
                videoView.stopVideo();
                videoView.playVideo(resolvePath(timeLine.getFilename()));

                Glide.with(this)
                        .load(resolvePath(timeLine.getBackground()))
                        .centerCrop()
                        .placeholder(GlideDefaults.getDefaultCover())
                        .error(GlideDefaults.getDefaultCover())
                        .into(backgroundImage);
                // progress is saved once, after more than 60% of the actions have started
                float progress = actionIndex * 1.0f / actions.size();
                // With 10 actions, cue index 6 gives 0.6, which is not above 0.6, while index 7
                // gives 0.7 and saves the progress.
                if (progress > 0.6f && !halfwayReached) {
                    presenter.saveProgress(planId);
                    halfwayReached = true;
                }
                foregroundImage.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                // A video cue also ends a rest that is still counting down, after hiding the rest
                // image and the countdown.
                if (restTimerDisposable != null) {
                    restTimerDisposable.dispose();
                }
                break;
            }
            // Finishing here relies on onStop to cancel the tick and release the players.
            case "end":
                this.state = STATE_ENDED;
                this.finish();
                break;
            case "bgm":
                // One player is reused: stop and reset clear the previous track before the new
                // source loops, and it starts from the prepared callback.
                if (bgmPlayer == null) {
                    bgmPlayer = new MediaPlayer();
                }
                try {
                    bgmPlayer.stop();
                    bgmPlayer.reset();
                    bgmPlayer.setDataSource(resolvePath(timeLine.getFilename()));
                    bgmPlayer.setLooping(true);
                    bgmPlayer.prepareAsync();
                    bgmPlayer.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A rest stops the video and shows a fixed resting image; state goes back to
            // STATE_ACTION only through a video cue.
            case "rest":
                this.restElapsed = 0;
                this.state = STATE_RESTING;
                videoView.stopVideo();
                foregroundImage.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(Integer.valueOf(R.drawable.bg_plan_video_resting))
                        .centerCrop()
                        .placeholder(GlideDefaults.getDefaultCover())
                        .error(GlideDefaults.getDefaultCover())
                        .into(foregroundImage);
                countdownView.setVisibility(View.VISIBLE);
                // The countdown is separate from the tick, so pausing does not stop it; it emits 0
                // at once and then once a second.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new ApiObserver<Long>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                restTimerDisposable = disposable;
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // The rest time is converted from ms to whole seconds: with 10000
                                // ms the text shows 10 down to 1, and at the 11th emission the
                                // difference is 0 and the countdown is disposed while "1" stays on
                                // screen.
                                long theRest = timeLine.getRestTime() / 1000  - aLong;
                                if (theRest <= 0) {
                                    restTimerDisposable.dispose();
                                } else {
                                    countdownView.setText(String.valueOf(timeLine.getRestTime() / 1000  - aLong));
                                }
                            }
                        });
                break;
        }
    }

    /**
     * A new voice cue cuts off any prompt still playing, because the single player is stopped and
     * reset before the new source is loaded.
     */
    private void playVoice(String filename) {
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }
        try {
            voicePlayer.stop();
            voicePlayer.reset();
            voicePlayer.setDataSource(filename);
            voicePlayer.prepareAsync();
            voicePlayer.setOnPreparedListener(MediaPlayer::start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the voice player only when one exists and is not already playing.
     */
    private void resumeVoice() {
        if (voicePlayer != null && !voicePlayer.isPlaying()) {
            voicePlayer.start();
        }
    }

    private void resumeBgm() {
        if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
            bgmPlayer.start();
        }
    }

    private void pauseVoice() {
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.pause();
        }
    }

    /**
     * Plan files sit in a folder named by the plan id under downloadPath: "intro.mp4" with plan 7
     * and "/d/" becomes "/d/7/intro.mp4".
     */
    private String resolvePath(String filename) {
        return downloadPath + planId + File.separator + filename;
    }

    /**
     * Must run after setContentView. Registering as the video view's listener is what lets
     * onPrepared hide the loading animation.
     */
    private void bindViews() {
        videoView = findViewById(R.id.activity_plan_video_view);
        videoView.setOnFitVideoViewListener(this);
        backgroundImage = findViewById(R.id.activity_plan_background_iv);
        loadingImage = findViewById(R.id.activity_plan_loading_iv);
        foregroundImage = findViewById(R.id.activity_plan_foreground_iv);
        maskImage = findViewById(R.id.activity_plan_mask_iv);
        titleView = findViewById(R.id.activity_plan_video_title_tv);
        menuView = findViewById(R.id.activity_plan_video_menu_tv);
        bottomLayout = findViewById(R.id.activity_plan_video_bottom_ll);
        countdownView = findViewById(R.id.activity_plan_video_countdown_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_video);
        getWindow().setBackgroundDrawable(GlideDefaults.PLACEHOLDER);
        // Injection has to come before attachTo, because presenter is null until then.
        getActivityComponent().inject(this);
        presenter.attachTo(this);
        bindViews();
        Intent intent = getIntent();
        // -1 marks a missing plan id, and together with an empty download path it ends the screen
        // before any file is read.
        planId = intent.getLongExtra("plan_id", -1L);
        downloadPath = intent.getStringExtra("download_path");
        if (planId == -1 || CodeUtils.isEmpty(downloadPath)) {
            showToast("参数异常!");
            this.finish();
            return;
        }
        loadTimeLines(planId);
        // Created before loadPlanVideos, so a showActions call, which subscribes to it, finds it
        // set.
        tickObservable = Observable.interval(0, TICK_DURATION, TimeUnit.MILLISECONDS);
        presenter.loadPlanVideos(planId);
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.bg_plan_video_loading))
                .centerCrop()
                .placeholder(GlideDefaults.getDefaultCover())
                .error(GlideDefaults.getDefaultCover())
                .into(backgroundImage);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.plan_video_loading))
                .into(loadingImage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The switch reads event.getKeyCode(), not the keyCode argument. Until the actions have
        // loaded there is no menu and no action to move to.
        if (actions == null) {
            return super.onKeyDown(keyCode, event);
        }
        // The default label comes first, but Java still tests every case label before falling back
        // to it.
        switch (event.getKeyCode()) {
            default:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
            case KeyEvent.KEYCODE_MENU:
                // The dialog is built once from the actions list current at that moment and is
                // reused on later menu presses.
                if (actionDialog == null) {
                    actionDialog = PlanVideoMenuDialog.newInstance(this, this.actions);
                    actionDialog.setOnMenuItemSelectedListener(this);
                }
                actionDialog.show();
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Held-key repeats are ignored, so holding the key toggles only once.
                if (event.getRepeatCount() > 0) {
                    break;
                }
                if (state == STATE_RESTING) {
                    break;
                }
                // Play state is not tracked here: if the video is neither paused nor playing, for
                // example while a clip loads, the press does nothing.
                if (videoView.isInState(FitVideoView.STATE_PAUSED)) {
                    this.startTraining();
                } else if (videoView.isInState(FitVideoView.STATE_PLAYING)) {
                    this.pauseTraining();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (event.getRepeatCount() > 0) {
                    break;
                }

                // Left and right share one 1 s throttle, and lastKeyTime is updated even when the
                // paused check below then refuses the jump.
                if (SystemClock.elapsedRealtime() - this.lastKeyTime < 1000 && this.lastKeyTime != 0) {
                    break;
                }

                this.lastKeyTime = SystemClock.elapsedRealtime();
                if (videoView.isInState(FitVideoView.STATE_PAUSED)) {
                    break;
                }
                // Cue indices start at 1, so the first action is index 1.
                if (actionIndex <= 1) {
                    showToast("已经是第一个动作");
                    break;
                }
                // With actionIndex 4 the loop looks for the cue with index 3 and moves currentTime
                // to its time, so the next tick replays it.
                for (TimeLine timeLine : timeLines) {
                    if (timeLine.getIndex() != null && actionIndex - 1 == timeLine.getIndex()) {
                        this.currentTime = timeLine.getTime();
                        this.actionIndex = actionIndex - 1;
                        return true;
                    }
                }
                // no matching action found: the key goes to the default handling
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (event.getRepeatCount() > 0) {
                    break;
                }

                if (SystemClock.elapsedRealtime() - this.lastKeyTime < 1000 && this.lastKeyTime != 0) {
                    break;
                }

                this.lastKeyTime = SystemClock.elapsedRealtime();
                if (videoView.isInState(FitVideoView.STATE_PAUSED)) {
                    break;
                }
                // Cue indices start at 1, so the last action is at actions.size().
                if (actionIndex >= actions.size()) {
                    showToast("已经是最后一个动作");
                    break;
                }
                for (TimeLine timeLine : timeLines) {
                    // getIndex() is unboxed for this comparison; the null check before it prevents
                    // a NullPointerException.
                    if (timeLine.getIndex() != null && timeLine.getIndex() == actionIndex + 1) {
                        this.currentTime = timeLine.getTime();
                        this.actionIndex = actionIndex + 1;
                        return true;
                    }
                }
                // no matching action found: the key goes to the default handling
                return super.onKeyDown(keyCode, event);
        }
        // Keys that reach this point are reported as handled.
        return true;
    }

    @Override
    protected void onStop() {
        // The rest countdown is not cancelled here; onDestroy disposes it.
        cancelTimer();
        if (voicePlayer != null) {
            voicePlayer.release();
        }
        if (bgmPlayer != null) {
            bgmPlayer.release();
        }
        if (videoView != null) {
            videoView.stopVideo();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A rest countdown still running would hold the screen until it ends.
        if (restTimerDisposable != null) {
            restTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
