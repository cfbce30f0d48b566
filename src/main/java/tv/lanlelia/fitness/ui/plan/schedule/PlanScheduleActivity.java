/*
 * Shows one plan's schedule: a row of day labels with weekday names under them, and a vertical
 * list of the selected day's courses. onCreate reads plan_id and asks the presenter for the
 * schedule, whose callbacks arrive in order: setTitle, then showPlanDates, then showDayPlans,
 * which picks today and requests its courses for showCourses. The DPAD_DOWN_LEFT and
 * DPAD_DOWN_RIGHT keys move the selected day. A clicked course becomes pendingCourse and its
 * download is started; DownloadEvents for that course update a progress message and, on
 * completion, start a route with the downloaded path.
 */
package tv.lanlelia.fitness.ui.plan.schedule;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.c.delegate.DelegateAdapter;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.screen.ScreenScaler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.layout.FitLinearLayout;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.app.event.DownloadEvent;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.support.bus.Subscription;
import tv.lanlelia.fitness.provider.util.ServerTime;
import tv.lanlelia.fitness.provider.dal.db.model.FitDownloadEntry;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.plan.schedule.adapter.PlanScheduleAdapter;
import tv.lanlelia.fitness.ui.plan.schedule.item.PlanScheduleCourseItem;
import tv.lanlelia.fitness.ui.plan.schedule.view.PlanScheduleDayView;
import tv.lanlelia.fitness.ui.plan.schedule.view.PlanScheduleWeekView;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusHelper;
import tv.lanlelia.fitness.util.DateUtils;
import tv.lanlelia.fitness.util.LoginGuard;

public class PlanScheduleActivity extends BaseActivity implements PlanScheduleContract.View, PlanScheduleAdapter.OnItemClickListener {

    /**
     * Package-private so PlanScheduleActivityMembersInjector can assign it during
     * getActivityComponent().inject(this).
     */
    PlanSchedulePresenter presenter;

    private FitTextView titleView;
    private FitLinearLayout daysLayout;
    private FitLinearLayout weeksLayout;
    private FitRecyclerView recyclerView;

    private PlanScheduleAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set by showDayPlans; it stays null until the schedule has loaded, which onKeyDown checks.
     */
    private List<PlanSchedule.DayPlan> dayPlans;
    /**
     * Index into dayPlans of the day whose courses are shown; it starts at 0 and is moved to
     * today's index when today falls inside the plan.
     */
    private int selectedDay;
    /**
     * Plan start set by showPlanDates; day i's date is derived from it as
     * DateUtils.addDays(startTime, i).
     */
    private long startTime;
    private long endTime;

    private Subscription<DownloadEvent> downloadEventSubscription;
    /**
     * The course whose download this screen follows; it is cleared once that download finishes.
     */
    private PlanScheduleCourseItem pendingCourse;

    private void initViews() {
        titleView = findViewById(R.id.activity_plan_schedule_title_tv);
        daysLayout = findViewById(R.id.activity_plan_schedule_days_ll);
        weeksLayout = findViewById(R.id.activity_plan_schedule_weeks_ll);
        recyclerView = findViewById(R.id.activity_plan_schedule_recycler_view);

        FocusLinearLayout rootLayout = findViewById(R.id.activity_plan_schedule_root_rl);
        new SeriesListFocusHelper(rootLayout);
        SeriesListFocusConfig.copyFocusNone().setEnabled(false);
    }

    @Override
    public void onItemClick(View view, PlanScheduleCourseItem item) {
        // pendingCourse is set before downloadVideo so that events for the new download match it.
        // The course id is passed as text because the presenter stores it in the entry's planId
        // field, which the event handler compares against.
        LoginGuard.runIfLoggedIn(this, () -> {
            showProgress("正在下载视频资源");
            pendingCourse = item;
            PlanSchedule.PlanScheduleCourse course = item.getData();
            presenter.downloadVideo(course.getVideoName(), String.valueOf(course.getCourseId()), course.getZipMd5(), course.getZipUrl());
        });
    }

    @Override
    public void showPlanDates(Long startTime, Long endTime) {
        // Both times are needed to lay out the days; if either is missing, the screen shows a
        // toast and closes.
        if (startTime != null && endTime != null) {
            this.startTime = startTime;
            this.endTime = endTime;
        } else {
            showToast("该计划有点不对劲");
            finish();
        }
    }

    @Override
    public void showDayPlans(List<PlanSchedule.DayPlan> dayPlans) {
        this.dayPlans = dayPlans;
        int selectDay = -1;
        // Only as many days as daysLayout has child views are labelled; any further day plans are
        // skipped.
        for (int i = 0; i < dayPlans.size(); i++) {
            if (i >= daysLayout.getChildCount()) {
                break;
            }
            PlanScheduleDayView dayView = (PlanScheduleDayView) daysLayout.getChildAt(i);
            PlanScheduleWeekView weekView = (PlanScheduleWeekView) weeksLayout.getChildAt(i);
            long time = DateUtils.addDays(startTime, i);
            long serverTime = ServerTime.now();
            boolean isTodayTime = DateUtils.isSameDay(serverTime, time);
            // Example: with the plan starting on day 0 and the server clock on day 2, days 0 to 2
            // get a highlighted label, while only day 2 gets a highlighted weekday and becomes
            // selectDay. isTodayTime still covers today when the server time is earlier in the day
            // than startTime's time of day.
            dayView.setHighlight(serverTime >= time || isTodayTime);
            weekView.setHighlight(isTodayTime);

            if (isTodayTime) {
                selectDay = i;
                selectedDay = i;
            }

            // Day labels count from 1, while weekday names come from startTime offset by i.
            dayView.setText("第" + (i + 1) + "天");
            weekView.setText(DateUtils.getWeekdayName(startTime, i));
        }

        // If today is outside the plan, no courses are loaded and selectedDay keeps its previous
        // value.
        if (-1 != selectDay) {
            presenter.loadCourses(dayPlans.get(selectDay).getCourseList());
        }
    }

    @Override
    public void showCourses(List<PlanScheduleCourseItem> courses) {
        adapter.setCourses(courses);
        adapter.refresh();
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_schedule);
        setupComponent();
        getActivityComponent().inject(this);
        presenter.attachTo(this);

        // -1 marks a missing extra, so a plan id of -1 is rejected as well; the return after
        // finish skips the rest of the setup.
        long planId = getIntent().getLongExtra("plan_id", -1);
        if (-1 == planId) {
            showToast("参数错误!");
            finish();
            return;
        }

        presenter.loadSchedule(planId);
        initViews();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlanScheduleAdapter();
        adapter.setOnItemClickListener(this);
        DelegateAdapter delegateAdapter = new DelegateAdapter();
        delegateAdapter.setDelegates(adapter);
        recyclerView.setAdapter(delegateAdapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) != 0) {
                    // The gap of 30 is scaled to screen height and is skipped for the first row.
                    outRect.top = ScreenScaler.getInstance().scaleHeight(30);
                }
            }
        });

        // Registered here and unregistered in onDestroy; in between, every DownloadEvent goes
        // through the subscriber below.
        downloadEventSubscription = EventBus.getInstance().register(DownloadEvent.class);
        // Events are serialized and sampled, so at most the latest event in each one-second window
        // reaches onEvent on the main thread.
        downloadEventSubscription.observe()
                .subscribeOn(RxSchedulers.io())
                .serialize()
                .sample(1, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(downloadEventSubscription.new Subscriber<DownloadEvent>() {
                    @Override
                    public void onEvent(DownloadEvent event) {
                        try {
                            FitDownloadEntry entry = event.getEntry();
                            // Only the download of the course clicked last is followed.
                            if (pendingCourse == null || !String.valueOf(pendingCourse.getData().getCourseId()).equals(entry.getPlanId())) {
                                return;
                            }
                            switch (entry.getState()) {
                                // downloading
                                case 2:
                                    showProgress("已经下载" + entry.getPercent() + "%");
                                    break;
                                // finished
                                case 4: {
                                    dismissProgress();
                                    // Cleared first so that later events for this entry are
                                    // ignored; the route carries the course id and the local
                                    // download path.
                                    pendingCourse = null;
                                    Uri.Builder builder = new Uri.Builder();
                                    builder.encodedPath("mss://plan.video");
                                    builder.appendQueryParameter("plan_id", entry.getPlanId());
                                    builder.appendQueryParameter("download_path", entry.getDownloadPath());
                                    RouteActivity.start(PlanScheduleActivity.this, builder.toString());
                                }
                                break;

                                // failed
                                case 5:
                                    dismissProgress();
                                    showToast("视频素材下载错误。");
                                    break;

                                default:
                                    break;
                            }

                        } catch (Exception e) {
                            // An exception raised while handling one event is printed and does not
                            // leave onEvent.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistered under the event class name, which matches the class registered in onCreate.
        EventBus.getInstance().unregister(DownloadEvent.class.getName(), downloadEventSubscription);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Both keys are still passed to super afterwards. selectedDay stays within 0 to
        // dayPlans.size() - 1; before the days have loaded, or in a plan with none, there is no day
        // to move to.
        if (dayPlans == null || dayPlans.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }
        switch (keyCode) {
            // previous day
            case KeyEvent.KEYCODE_DPAD_DOWN_LEFT: {
                // Example: with 7 day plans, moving back from 0 gives -1, which is clamped to 0,
                // and day 0 is reloaded.
                selectedDay--;
                if (selectedDay < 0) {
                    selectedDay = 0;
                }
                PlanSchedule.DayPlan plan = dayPlans.get(selectedDay);
                presenter.loadCourses(plan.getCourseList());
            }
            break;

            // next day
            case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT: {
                // Example: with 7 day plans, moving forward from 6 gives 7, which is clamped to 6,
                // and the same day's courses load again.
                selectedDay++;
                if (selectedDay > dayPlans.size() - 1) {
                    selectedDay = dayPlans.size() - 1;
                }
                PlanSchedule.DayPlan plan = dayPlans.get(selectedDay);
                presenter.loadCourses(plan.getCourseList());
            }
            break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
