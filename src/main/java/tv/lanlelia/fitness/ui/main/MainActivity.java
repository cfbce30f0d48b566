/*
 * Home screen with a user header (avatar, nickname, VIP badge), a clock with a day/night icon, and
 * a cover flow of modules. Clicks on the modules become links sent through RouteActivity. The
 * presenter is injected in initViews; it loads the module list, the user and update info, and
 * answers through the MainContract.View methods. A login event re-runs initViews and reloads the
 * data. onResume reloads the user and starts a once-a-minute clock refresh, which onPause cancels.
 * The avatar frame and the selected cover item share the focus highlight.
 */
package tv.lanlelia.fitness.ui.main;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.bumptech.glide.Glide;
import com.dalsaria.screen.ScreenScaler;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.support.bus.Subscription;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.util.CodeUtils;
import tv.lanlelia.fitness.provider.util.ServerTime;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;
import tv.lanlelia.fitness.ui.base.BaseActivity;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.main.coverflow.CoverFlowAdapter;
import tv.lanlelia.fitness.ui.main.coverflow.FancyCoverFlow;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.util.DateUtils;

public class MainActivity extends BaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, MainContract.View {

    /**
     * Package-private so the members injector in this package can assign it. It stays null until
     * initViews runs the injection.
     */
    MainPresenter presenter;

    private FitImageView avatarFrame;
    private FitImageView avatarImage;
    private FitTextView nicknameText;
    private FitImageView vipIcon;
    private FitImageView dayNightIcon;
    private FitTextView timeText;
    private FancyCoverFlow coverFlow;

    /**
     * The cover item last reported by onItemSelected. It is null until the first selection, so
     * setItemFocused may only run after that.
     */
    private View selectedItemView;

    private CoverFlowAdapter coverFlowAdapter;

    private Subscription<LoginStateEvent> loginEventSubscription;
    /**
     * The clock timer subscription. It is set in onSubscribe during onResume and disposed in
     * onPause.
     */
    private Disposable disposable;

    /**
     * Switches the selected cover item between its focused and normal look. Focused shows the
     * focus background and the tag list, hides the masker, and gives the bottom bar 0x66000000:
     * black at alpha 0x66, which is 102 of 255, about 40%.
     */
    private void setItemFocused(boolean focused) {
        selectedItemView.setBackground(focused ? AppResources.getDrawable(R.drawable.shape_general_item_focus) : null); //general指通用
        selectedItemView.findViewById(R.id.adapter_fancy_cover_flow_masker_iv).setVisibility(focused ? View.GONE : View.VISIBLE); //显示背景板
        selectedItemView.findViewById(R.id.adapter_fancy_cover_flow_tag_list_ll).setVisibility(focused ? View.VISIBLE : View.GONE);// adapter中的id在此可调用
        selectedItemView.findViewById(R.id.adapter_fancy_cover_flow_bottom_rl).setBackgroundColor(focused ? 0x66000000 : Color.TRANSPARENT);
    }

    private void showUser(User user) {
        // Loads the avatar through Glide as a circle and shows the default image while loading or
        // on error.
        Glide.with(avatarImage.getContext()).load(user.getAvatar())
                .transform(GlideDefaults.CIRCLE_TRANSFORMATION)
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .into(avatarImage);
        // An empty name shows 未登录. onFocusChange compares the nickname text with this same
        // literal, so the two must change together.
        String name = CodeUtils.isEmpty(user.getName())
                ? "未登录"
                : user.getName();
        nicknameText.setText(name); // 设置个人中心名称
        vipIcon.setImageResource(user.isVip() ? R.drawable.ic_vip : R.drawable.ic_not_vip);
    }

    /**
     * Injects the presenter and attaches it to this view so the view can release its
     * subscriptions, then binds the views and listeners. It runs again on every login event, which
     * repeats the injection and the listener setup.
     */
    final void initViews() {
        getActivityComponent().inject(this);
        presenter.attachTo(this);
        avatarFrame = findViewById(R.id.activity_main_avatar_frame_iv); // 加载个人中心头像边框底图
        avatarFrame.setOnClickListener(this);
        avatarFrame.setOnFocusChangeListener(this);
        avatarImage = findViewById(R.id.activity_main_avatar_iv);
        nicknameText = findViewById(R.id.activity_main_nickname_iv);
        vipIcon = findViewById(R.id.activity_main_vip_iv);
        dayNightIcon = findViewById(R.id.activity_main_day_night_iv);
        timeText = findViewById(R.id.activity_main_time_tv);
        coverFlow = findViewById(R.id.activity_main_fancy_cover_flow);
        // Negative spacing, scaled to the screen width, makes neighbouring cover items overlap.
        coverFlow.setSpacing(ScreenScaler.getInstance().scaleWidth(-110));
        coverFlow.setOnItemSelectedListener(this);
        coverFlow.setOnItemClickListener(this);
    }

    private void updateTime() {
        long time = ServerTime.now();
        // Formats server time, not device time. For example, five past two in the afternoon shows
        // as 14:05.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeText.setText(dateFormat.format(time));
        dayNightIcon.setImageResource(DateUtils.isNightTime() ? R.drawable.ic_night : R.drawable.ic_day);
    }

    @Override
    public void onUserLoaded(User user) {
        showUser(user);
    }

    @Override
    public void onUpdateAvailable(AppUpdate appUpdate) {
        // A null update offers nothing. Otherwise, confirming the dialog starts the download
        // through the presenter.
        if (appUpdate != null) {
            UpdateDialog dialog = new UpdateDialog(this, appUpdate);
            dialog.setOnConfirmListener(() -> presenter.downloadUpdate(appUpdate));
            dialog.show();
        }
    }

    @Override
    public void onMainLoaded(Main main) {

        coverFlowAdapter = new CoverFlowAdapter(this, main.getModuleList());
        coverFlow.setAdapter(coverFlowAdapter);
        // Starts the selection at Integer.MAX_VALUE / 2 = 1073741823, far from both ends of the
        // int range.
        coverFlow.setSelection(Integer.MAX_VALUE / 2);
        updateTime();
        showContent();
        // Posted, so the avatar becomes focusable only after the current main-thread work,
        // including the adapter and selection set above, has run.
        avatarFrame.post(() -> avatarFrame.setFocusable(true));
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Progress comes from the download callbacks, so the label update is posted to the UI
        // thread. A progress of 37 shows as 正在下载37%.
        runOnUiThread(() -> showProgress("正在下载" + progress + "%"));
    }

    @Override
    public void onClick(View v) {

        int what = 0;
        switch (v.getId()) {
            case R.id.activity_main_avatar_frame_iv:
                Uri.Builder builder = new Uri.Builder();
                builder.encodedPath("mss://user/login");
                builder.appendQueryParameter("open_what", String.valueOf(what));
                RouteActivity.start(this, builder.toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        setupComponent();
        initViews();
        presenter.loadMain(); // 加载全局主页面
        presenter.loadAppUpdate(); // 加载APP的更新情况

        // Listens for login state changes; onDestroy unregisters this subscription by the event
        // class name.
        loginEventSubscription = EventBus.getInstance().register(LoginStateEvent.class);
        loginEventSubscription.observe()
                .compose(RxSchedulers.ioToMain())
                .subscribe(loginEventSubscription.new Subscriber<LoginStateEvent>() {
                    @Override
                    public void onEvent(LoginStateEvent loginStateEvent) {
                        User user = loginStateEvent.getUser();
                        // Switches the application's current user first, so the reloads below see
                        // the new identity.
                        MeiApplication.instance.switchUser(user.getUserIdDefaultNotLogin(), user);
                        initViews(); // 更新个人中心
                        presenter.loadMain();
                        presenter.loadUser();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(LoginStateEvent.class.getName(), loginEventSubscription);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the avatar frame registers this listener, so hasFocus is the avatar's focus.
        avatarFrame.setBackgroundResource(hasFocus ? R.drawable.shape_main_user_avatar_focus : R.drawable.shape_avatar_frame);
        // The focused underline is used only while the nickname still shows the 未登录 placeholder
        // set by showUser.
        Drawable drawable = AppResources.getDrawable(hasFocus && CodeUtils.isEqual("未登录", nicknameText.getText()) ? R.drawable.shape_unlogin_bottom_line_focus : R.drawable.shape_unlogin_bottom_line);
        nicknameText.setDrawable(drawable, 4, 100, 3); // 个人中心昵称：未登录时显示下划线
        if (selectedItemView != null) {
            // The cover item keeps its focus background only while the avatar lacks focus, so just
            // one highlight shows at a time.
            selectedItemView.setBackground(hasFocus ? null : AppResources.getDrawable(R.drawable.shape_general_item_focus)); //general指通用 设置选中项的背景
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Main.Module module = coverFlowAdapter.getModule(position);
        String link = module.getLink();
        if (module.getLink().contains("mss://course")) {
            link += "&moduleName=" + module.getName() + "&moduleEnglishName=" + module.getAlias();
        }

        if (module.getLink().contains("mss://my.training")) {
            // A guest who opens the training module is sent to the same login link the avatar
            // opens.
            if (MeiApplication.instance.getUserId2().longValue() == User.USER_NOT_LOGIN_USER_ID) {
                Uri.Builder builder = new Uri.Builder();
                builder.encodedPath("mss://user/login");
                int what = 0;
                builder.appendQueryParameter("open_what", String.valueOf(what));
                link = builder.toString();
            }
        }

        RouteActivity.start(this, link);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Restores the previous item's normal look before the new item takes the focused look.
        if (selectedItemView != null) {
            setItemFocused(false);
        }
        selectedItemView = view;
        setItemFocused(true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onPause() {
        // Stops the minute timer while the screen is paused; onResume starts a new one.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Avatar focus is blocked for 500 ms after resuming, then allowed again.
        avatarFrame.setFocusable(false);
        avatarFrame.postDelayed(() -> avatarFrame.setFocusable(true), 500);

        presenter.loadUser();

        // Emits at once and then every minute, so the clock is current as soon as the screen
        // resumes.
        Observable.interval(0L, 1L, TimeUnit.MINUTES) // 定时器，60秒执行updateTime
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        updateTime();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }

}
