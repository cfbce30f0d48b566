/*
 * Shared setup for the tests that talk to the server. startServer and stopServer bracket a test
 * class, startApp and stopApp bracket each test, and signIn runs between them. server is a static
 * field, so each class's startServer replaces it, and signIn uses whichever server was started
 * last.
 */
package tv.lanlelia.fitness.provider.session;

import java.io.IOException;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.StandInServer;
import tv.lanlelia.fitness.application.MeiApplication;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;
import tv.lanlelia.fitness.provider.http.api.PrefsStoreImpl;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;

/**
 * Test support: the stand-in server as the JVM's proxy, and a QR sign-in joined to the app as the
 * home screen joins it. MeiApplication has started the provider (the manifest names it) with no
 * user signed in, and its own header interceptor sends the signed-in user's token.
 */
public final class StandInSession {

    /**
     * Set by startServer; used by signIn and by tests that change how the server answers.
     */
    public static StandInServer server;

    private StandInSession() {
    }

    public static void startServer() throws IOException {
        server = StandInServer.start().useAsProxy();
    }

    public static void stopServer() {
        server.stop();
        // The proxy is cleared after the server stops, so the next class starts without it.
        StandInServer.clearProxy();
    }

    /**
     * Rx's io and main thread run on the calling thread.
     */
    public static void startApp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static void stopApp() {
        // reset removes the trampoline handlers along with any other Rx hook a test set, such as a
        // computation scheduler.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The user screen's QR sign-in (the code saved, the phone's scan, the connect call), then the
     * user switched to and kept as the home screen's login handler does: MeiApplication.switchUser.
     */
    public static User signIn() {
        UserApiImpl userApi = new UserApiImpl();
        QrCode qrCode = userApi.getQrCode().blockingFirst();
        new PrefsStoreImpl().saveUniqueCode(qrCode.getUniqueCode());
        // The scan has to come before scanLogin; without it, scanLogin ends in the server's
        // timeout error, as UserApiImplTest shows.
        server.scan(qrCode.getUniqueCode());
        User user = userApi.scanLogin(qrCode.getUniqueCode()).blockingFirst();
        // switchUser moves the app to this user's own database and session user, so later API
        // calls carry the user's token.
        MeiApplication.instance.switchUser(user.getUserId(), user);
        return user;
    }
}
