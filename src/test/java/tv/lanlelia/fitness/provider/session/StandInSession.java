package tv.lanlelia.fitness.provider.session;

import com.dalsaria.xlog.AndroidLogDelegate;
import com.dalsaria.xlog.XLog;
import com.mirezo.net.http.HttpClientProvider;
import com.mirezo.net.setup.NetworkConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.Request;
import standin.StandInServer;
import tv.lanlelia.fitness.provider.dal.db.helper.DatabaseManager;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;
import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;

/**
 * Test support: the stand-in server as the JVM's proxy, the provider started as MeiApplication
 * starts it, and a QR sign-in persisted as the app layer is to persist it. The token travels as
 * the app's header interceptor sends it: the session's current user's, as header "token".
 */
public final class StandInSession {

    private static final Interceptor TOKEN = chain -> {
        Request request = chain.request();
        AppSession session = AppSession.getInstance();
        if (request.header("token") == null && session.userComponent != null
                && session.getCurrentUser().getToken() != null) {
            request = request.newBuilder().header("token", session.getCurrentUser().getToken()).build();
        }
        return chain.proceed(request);
    };

    public static StandInServer server;

    private StandInSession() {
    }

    public static void startServer() throws IOException {
        server = StandInServer.start().useAsProxy();
        NetworkConfig.getInstance().add(TOKEN);
        rebuildClient();
    }

    public static void stopServer() {
        server.stop();
        StandInServer.clearProxy();
        NetworkConfig.getInstance().getInterceptors().remove(TOKEN);
        rebuildClient();
    }

    /**
     * The shared client takes the interceptors once, when first built; other test classes in
     * this JVM may have built it already.
     */
    private static void rebuildClient() {
        try {
            Field client = HttpClientProvider.class.getDeclaredField("client");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The provider's part of MeiApplication.onCreate, with no user signed in; Rx's io and main
     * thread run on the calling thread.
     */
    public static void startApp() {
        XLog.setDelegate(new AndroidLogDelegate());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        AppSession.getInstance().setApplication(RuntimeEnvironment.getApplication());
        switchUser(User.USER_NOT_LOGIN_USER_ID);
    }

    public static void stopApp() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * MeiApplication.switchUser: the user's database and user component.
     */
    public static void switchUser(long userId) {
        DatabaseManager.getInstance().switchDatabase(userId + ".db");
        AppSession.getInstance().initUserComponent();
    }

    /**
     * The user screen's QR sign-in (the code saved, the phone's scan, the connect call), then
     * the user switched to and persisted: their id in the global prefs, their row in their
     * database.
     */
    public static User signIn() {
        UserApiImpl userApi = new UserApiImpl();
        QrCode qrCode = userApi.getQrCode().blockingFirst();
        new PrefsStoreImpl().saveUniqueCode(qrCode.getUniqueCode());
        server.scan(qrCode.getUniqueCode());
        User user = userApi.scanLogin(qrCode.getUniqueCode()).blockingFirst();
        switchUser(user.getUserId());
        new PrefsStoreImpl().saveUserId(user.getUserId());
        new UserApiImpl().saveUser(user);
        return user;
    }
}
