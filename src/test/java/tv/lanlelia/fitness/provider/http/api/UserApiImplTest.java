/*
 * Checks the QR sign-in, the scan timeout and a member order against the StandInServer. The
 * sign-in test expects StandInSession.signIn to post exactly one LoginStateEvent on the EventBus.
 * The timeout test changes the server's scan wait through the shared server field and then
 * restores it. Only the order test signs in before it starts.
 */
package tv.lanlelia.fitness.provider.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static tv.lanlelia.fitness.provider.session.StandInSession.server;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.provider.session.StandInSession;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.support.bus.Subscription;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;

@RunWith(RobolectricTestRunner.class)
public class UserApiImplTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StandInSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StandInSession.stopServer();
    }

    @Before
    public void startApp() {
        StandInSession.startApp();
    }

    @After
    public void stopApp() {
        StandInSession.stopApp();
    }

    @Test
    public void scannedQrCodeSignsTheUserInAndTheirTokenReachesTheServer() {
        List<User> loggedIn = new ArrayList<>();
        // The subscription is registered before signIn so that its LoginStateEvent is caught, and
        // afterwards it is unregistered by the event class's name.
        Subscription<LoginStateEvent> subscription = EventBus.getInstance().register(LoginStateEvent.class);
        subscription.observe().subscribe(subscription.new Subscriber<LoginStateEvent>() {
            @Override
            public void onEvent(LoginStateEvent event) {
                loggedIn.add(event.getUser());
            }
        });

        User user = StandInSession.signIn();
        EventBus.getInstance().unregister(LoginStateEvent.class.getName(), subscription);

        assertEquals(1, loggedIn.size());
        assertEquals(user.getUserId(), loggedIn.get(0).getUserId());
        assertNotNull(user.getToken());
        // The session's current user holds the same token that scanLogin returned, so later calls
        // carry it; fetchUser by the user's unique code then returns the same name.
        assertEquals(user.getToken(), AppSession.getInstance().getCurrentUser().getToken());
        User fetched = new UserApiImpl().fetchUser(user.getUniqueCode()).blockingFirst();
        assertEquals(user.getName(), fetched.getName());
    }

    @Test
    public void unscannedCodeEndsInTheObserverAsTheServersCompatException() {
        UserApiImpl userApi = new UserApiImpl();
        QrCode qrCode = userApi.getQrCode().blockingFirst();
        // No scan is made, and the wait is cut to 100 so that scanLogin quickly ends with the
        // server's error.
        server.setScanWait(100);
        List<ApiException> errors = new ArrayList<>();
        // Rx runs on this thread, so onApiError has already run by the time subscribe returns.
        userApi.scanLogin(qrCode.getUniqueCode()).subscribe(new ApiObserver<User>() {
            @Override
            public void onApiError(ApiException exception) {
                errors.add(exception);
            }
        });
        // The wait is set back to 5000 because the server lives for the whole class and the tests
        // that follow rely on it.
        server.setScanWait(5000);

        assertEquals(1, errors.size());
        // ApiObserver passes the failure on as an ApiException carrying the server's code, 408,
        // and the server's own message.
        assertEquals(408, errors.get(0).getCode());
        assertEquals("等待扫码超时，请刷新二维码", errors.get(0).getMessage());
    }

    @Test
    public void memberOrderGetsAPaymentQrCodeAndStaysUnpaid() {
        StandInSession.signIn();
        UserApiImpl userApi = new UserApiImpl();
        // The order is made for the first purchase item, and the order's price must equal that
        // item's price.
        PurchaseInfo.PurchaseItem item = userApi.getPurchaseInfo().blockingFirst().getPurchaseItemList().get(0);

        MemberOrder order = userApi.createMemberOrder(0, item.getOrderItemType()).blockingFirst();
        // createQrBitmap draws the order's code url into a 300 by 300 bitmap.
        Bitmap qrCode = userApi.createQrBitmap(order.getCodeUrl(), 300, 300).blockingFirst();

        assertEquals(Long.valueOf(item.getPrice()), order.getPrice());
        assertEquals(300, qrCode.getWidth());
        // No payment is made, so the pay result's status stays 0.
        assertEquals(Integer.valueOf(0), userApi.queryPayResult(order.getOrderNo()).blockingFirst().getStatus());
    }
}
