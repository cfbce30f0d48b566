package tv.lanlelia.fitness.provider.http.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import b.a.g_2;
import b.a.i_2;
import b.a.j_2;

import com.mirezo.net.http.model.request.c_2;
import com.google.c.e_2;

import java.util.Hashtable;

import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.scheduler.RxSchedulers;
import tv.lanlelia.fitness.provider.support.bus.RxBus;
import tv.lanlelia.fitness.provider.logic.event.LoginStateEvent;
import tv.lanlelia.fitness.provider.dal.cache.CacheDir;
import tv.lanlelia.fitness.provider.dal.cache.CacheManager;
import tv.lanlelia.fitness.provider.dal.prefs.PrefsHelper;
import tv.lanlelia.fitness.provider.dal.db.dao.api.UserDao;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;
import tv.lanlelia.fitness.provider.dal.net.http.response.AboutResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.BaseHttpResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.MemberOrderResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PayResultResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.PurchaseInfoResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.QrCodeResponse;
import tv.lanlelia.fitness.provider.dal.net.http.response.UserResponse;
import tv.lanlelia.fitness.provider.session.AppSession;

import com.dalsaria.xlog.XLog;

public class UserApiImpl extends BaseRepository implements UserApi {
    private static final String TAG = UserApiImpl.class.getSimpleName();

    CacheManager cacheManager;

    PrefsHelper globalPrefs;

    PrefsHelper userPrefs;

    UserDao userDao;
    CurrentUserCache currentUserCache;

    c_2 client;

    private static String downloadCacheDir;

    /**
     * inject must run first: cacheManager is null until it does.
     */
    public UserApiImpl() {
        getUserComponent().inject(this);
        // downloadCacheDir is static, so every new instance overwrites it with this path.
        downloadCacheDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_OLD).getPath();
    }

    /**
     * fee is sent under the parameter name "goods", not "fee".
     */
    @Override
    public g_2<MemberOrder> createMemberOrder(int payType, int fee) {
        return client.a("http://app-server.example/api/user/order/create")
            .b("payType", payType)
            .b("goods", fee)
            .d()
            .a(MemberOrderResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .b(MemberOrderResponse::getMemberOrder);
    }

    @Override
    public g_2<User> fetchUser(String uniqueCode) {
        return client.a("http://app-server.example/api/user")
            .c()
            .a(UserResponse.class)
            .a(bizResultTransformer())
            .b(RxSchedulers.io())
            .a(RxSchedulers.mainThread())
            .b(UserResponse::getUser)
            .b(user -> {
                user.setUniqueCode(uniqueCode);
                userDao.updateUser(user);
                currentUserCache.clear();
                // The token comes from the session's current user, not from the response.
                user.setToken(AppSession.getInstance().getCurrentUser().getToken());
                return user;
            });
    }

    @Override
    public g_2<Bitmap> createQrBitmap(String contents, int desiredWidth, int desiredHeight) {
        // Only com.google.c.h is routed to the emitter as an error. Anything else thrown here,
        // such as from createBitmap on a zero size, is not caught by this block.
        return g_2.a((i_2<Bitmap>) emitter -> {
            try {
                com.google.c.b.b_2 matrix;
                Hashtable<com.google.c.c_2, Object> hints = new Hashtable<>();
                hints.put(com.google.c.c_2.CHARACTER_SET, "utf-8");
                hints.put(com.google.c.c_2.MARGIN, 1);
                e_2 writer = new e_2();
                matrix = writer.a(contents, com.google.c.a_2.QR_CODE, desiredWidth, desiredHeight, hints);
                // The buffer is row-major: pixel (x, y) sits at y * desiredWidth + x. For 300x300
                // the array holds 90000 ints and (5, 2) is index 605.
                int[] pixels = new int[desiredWidth * desiredHeight];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < desiredHeight; y++) {
                    for (int x = 0; x < desiredWidth; x++) {
                        if (matrix.a(x, y)) {
                            pixels[y * desiredWidth + x] = Color.BLACK;
                        } else {
                            pixels[y * desiredWidth + x] = Color.WHITE;
                        }
                    }
                }
                // 生成二维码图片的格式，使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
                // The stride equals desiredWidth because rows are packed with no padding between
                // them.
                bitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
                emitter.a(bitmap);
            } catch (com.google.c.h e) {
                emitter.a(e);
            }
        });
    }

    /**
     * Exceptions from save are logged and never rethrown to the caller.
     */
    @Override
    public void saveUser(User user) {
        try {
            userDao.save(user);
        } catch (Exception e) {
            XLog.error(TAG, e);
        }
    }

    @Override
    public g_2<User> scanLogin(String uniqueCode) {
        return client.a("http://app-server.example/weixin/scan/connect")
            .b("uniqueCode", uniqueCode)
            .c()
            .a(UserResponse.class)
            .a(bizResultTransformer())
            .b(RxSchedulers.io())
            .b(UserResponse::getUser)
            .b(user -> {
                // uniqueCode is set before the event is posted, so LoginStateEvent subscribers see
                // it.
                user.setUniqueCode(uniqueCode);
                RxBus.getDefault().post(new LoginStateEvent(user));
                return user;
            });
    }

    @Override
    public g_2<Void> bindTutor(String tutorNo) {
        return client.a("http://app-server.example/api/tutor")
            .b("tutorNo", tutorNo)
            .c()
            .a(BaseHttpResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .a((b.a.d.e<BaseHttpResponse, j_2<? extends Void>>) response -> g_2.b());
    }

    @Override
    public g_2<String> getAboutText() {
        return client.a("http://app-server.example/api/settings/about")
            .c()
            .a(AboutResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .b(response -> response.getAbout().getText());
    }

    @Override
    public g_2<PayResult> queryPayResult(String orderNo) {
        return client.a("http://app-server.example/api/user/pay/query")
            .b("orderNo", orderNo)
            .c()
            .a(PayResultResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .b(PayResultResponse::getPayResult);
    }

    /**
     * getUser may read prefs and the database, so it runs inside requestWithTimeout's 30-second
     * limit.
     */
    @Override
    public g_2<User> getCurrentUser() {
        return requestWithTimeout(() -> currentUserCache.getUser())
            .a(RxSchedulers.mainThread());
    }

    @Override
    public g_2<QrCode> getQrCode() {
        return client.a("http://app-server.example/weixin/qrCode")
            .c()
            .a(QrCodeResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .b(QrCodeResponse::getQrCode);
    }

    @Override
    public g_2<PurchaseInfo> getPurchaseInfo() {
        return client.a("http://app-server.example/api/settings/pay")
            .c()
            .a(PurchaseInfoResponse.class)
            .b(RxSchedulers.io())
            .a(bizResultTransformer())
            .b(PurchaseInfoResponse::getPurchaseInfo);
    }

}
