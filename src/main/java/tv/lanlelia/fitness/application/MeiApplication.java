/*
 * Sets up process-wide services and tracks which user is signed in. onCreate registers activity
 * tracking, screen adaptation, a fixed default time zone and a crash handler in every process, but
 * runs initSdks only in the main process, so component and userComponent stay null in other
 * processes. initSdks builds the app-level dependency graph, configures logging, networking, the
 * player, routing and analytics, and then restores the last user through switchUser, which needs
 * that graph. Other code reaches this state through the static instance.
 */
package tv.lanlelia.fitness.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.screen.ScreenAdapter;
import com.dalsaria.player.PlayerConfig;
import com.dalsaria.screen.ScreenScaler;
import com.dalsaria.xlog.AndroidLogDelegate;
import com.dalsaria.xlog.XLog;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.mirezo.json.config.Flags;
import com.mirezo.net.setup.NetworkConfig;
import com.mirezo.routing.core.RouteRegistry;

import java.util.TimeZone;

import tv.lanlelia.fitness.application.configuration.download.DownloadEventDispatcher;
import tv.lanlelia.fitness.application.configuration.http.params.DeviceParamsInterceptor;
import tv.lanlelia.fitness.application.configuration.http.params.HeaderInterceptor;
import tv.lanlelia.fitness.application.configuration.http.params.SignInterceptor;
import tv.lanlelia.fitness.application.configuration.http.response.LoginRequiredHandler;
import tv.lanlelia.fitness.application.configuration.http.response.ResponseDecryptor;
import tv.lanlelia.fitness.application.configuration.lifecycle.LifecycleTracker;
import tv.lanlelia.fitness.application.route.RouteConfig;
import tv.lanlelia.fitness.application.route.RouteProvider;
import tv.lanlelia.fitness.di.app.AppComponent;
import tv.lanlelia.fitness.di.app.AppComponentImpl;
import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.dal.db.helper.DatabaseManager;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.download.DownloadManager;
import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.support.lib.setup.base.init.ProviderInitializer;
import tv.lanlelia.fitness.ui.main.MainActivity;
import tv.lanlelia.fitness.util.AppResources;
import tv.lanlelia.fitness.util.ChannelUtils;
import tv.lanlelia.fitness.util.CrashHandler;
import tv.lanlelia.fitness.util.EnvironmentUtils;

public class MeiApplication extends Application {

    /**
     * Set at the start of onCreate and null before the framework creates the application.
     */
    public static MeiApplication instance;

    /**
     * App-wide dependency graph, assigned only in initSdks, so it is null outside the main
     * process.
     */
    public AppComponent component;
    /**
     * Per-user graph read from the session after each switchUser, so it is replaced whenever the
     * user changes.
     */
    public tv.lanlelia.fitness.provider.app.di.component.AppComponent userComponent;

    /**
     * Passes a null user, so only the session identity and the database switch and nothing is
     * saved again.
     */
    public void restoreLastUser() {
        switchUser(component.prefsStore().getUserId(), null);
    }

    public void returnToMain(Context context) {
        EventBus.getInstance().post(new LoginStateEvent(User.USER_NOT_LOGIN));
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from the Application context requires a new task, while an Activity
        // context can start it in its own task.
        if (context == this) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Needs component, so it only works after initSdks has run. The database file is named from
     * the session identity, so an identity of 42 gives "42.db". When user is null, only the
     * identity and the database are switched. A given user is saved as the last user (its id in
     * the global prefs, its row in its database), so the next start restores it.
     */
    public void switchUser(Long userId, User user) {
        AppSession.getInstance().identity(userId);
        DatabaseManager.getInstance().switchDatabase(String.format("%s.db", AppSession.getInstance().identity(userId)));
        AppSession.getInstance().initUserComponent();
        userComponent = AppSession.getInstance().userComponent;
        if (user != null) {
            component.prefsStore().saveUserId(userId);
            component.userApi().saveUser(user);
        }
    }

    public String getToken2() {
        return AppSession.getInstance().getCurrentUser().getToken();
    }

    public Long getUserId2() {
        return AppSession.getInstance().getCurrentUser().getUserId();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(LifecycleTracker.getInstance());
        ScreenAdapter.init(this);
        // Changes the default zone for the whole process, so every date formatted or parsed with
        // default settings uses UTC+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
        // Other processes of the app also run onCreate, but only the main process sets up the SDKs
        // and the user session.
        if (EnvironmentUtils.isMainProcess(this)) {
            initSdks();
        }
        // Installed in every process, after the main-process setup has finished.
        CrashHandler.getInstance().install();
    }

    private void initSdks() {
        ScreenScaler.getInstance().init(getResources().getDisplayMetrics());
        AppSession.getInstance()
                .setApplication(this)
                .setDebug(false);

        // Must be built before restoreLastUser below, which reads the last user's id from it.
        component = AppComponentImpl.builder()
                .setAppDependencies(PrefsStoreImpl::new)
                .build();

        Flags.enabled = false;
        // Debug output is switched off for the event bus, the logger and the network layer below.
        EventBus.setDebug(false);
        XLog.setDelegate(new AndroidLogDelegate());
        XLog.setEnabled(false);
        ProviderInitializer.init();
        NetworkConfig.getInstance()
                .add(new HeaderInterceptor())
                .add(new DeviceParamsInterceptor())
                .add(new SignInterceptor())
                .add(new ResponseDecryptor())
                .add(new LoginRequiredHandler())
                .setDebug(false);

        PlayerConfig.getInstance().setTimeout(999);
        PlayerConfig.getInstance().setEnabled(false);
        String deviceModel = Build.MODEL;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Software decoding is turned on only for the two listed TV models running API 23. For
        // example, MiTV4 on API 23 gives true, MiTV4 on API 24 gives false, and any other model
        // gives false.
        boolean isMiBox = (TextUtils.equals(deviceModel, "MiTV3S") || TextUtils.equals(deviceModel, "MiTV4")) && sdkVersion == Build.VERSION_CODES.M;
        PlayerConfig.getInstance().setSoftwareDecoding(isMiBox);
        PlayerConfig.getInstance().setBounds(178, 996, 819 + 162, 81 * 3);
        RouteRegistry.register(new RouteProvider());
        RouteRegistry.register(new RouteConfig());

        // Runs after component is built and the routes are registered, and opens the last user's
        // database and per-user graph.
        restoreLastUser();

        DownloadManager.getInstance().setObserver(new DownloadEventDispatcher());

        TCAgent.LOG_ON = true;
        // The app id comes from manifest meta-data and the channel from ChannelUtils, and the same
        // channel is reported to both analytics services.
        TCAgent.init(this,
                AppResources.getMetaData("TD_APP_ID"),
                ChannelUtils.getChannel()
        );

        // 设置统计未捕获的异常
        TCAgent.setReportUncaughtExceptions(true);

        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this,
                AppResources.getMetaData("UMENG_APPKEY"),
                ChannelUtils.getChannel(),
                MobclickAgent.EScenarioType.E_UM_NORMAL,
                true));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Trimming is limited to the main process on its main thread, since Glide requires its
        // trimMemory call on the main thread.
        if (EnvironmentUtils.isMainProcess(this)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(this).trimMemory(level);
            }
        }
    }

}
