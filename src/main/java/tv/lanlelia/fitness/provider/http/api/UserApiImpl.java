/*
 * Carries out the user account calls: each network method builds a request on the injected
 * RequestFactory, runs it on the io scheduler, passes it through bizResultTransformer so a
 * business failure becomes a stream error, and maps the response to its payload. Three methods
 * stay local: createQrBitmap renders a QR code with ZXing, saveUser writes to the DAO, and
 * getCurrentUser reads the user component's CurrentUserCache. fetchUser links the two sides by
 * storing the fetched user and clearing that cache, so the next getCurrentUser reloads from prefs
 * and the DAO.
 */
package tv.lanlelia.fitness.provider.http.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.reactivex.Observable;

import com.mirezo.net.http.model.request.RequestFactory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import tv.lanlelia.fitness.provider.logic.repository.base.BaseRepository;
import tv.lanlelia.fitness.provider.logic.repository.user.CurrentUserCache;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.bus.EventBus;
import tv.lanlelia.fitness.provider.app.event.LoginStateEvent;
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

    /**
     * globalPrefs and userPrefs share a type and are told apart only by which provider the
     * injector reads for each.
     */
    PrefsHelper globalPrefs;

    PrefsHelper userPrefs;

    UserDao userDao;
    CurrentUserCache currentUserCache;

    RequestFactory client;

    private static String downloadCacheDir;

    public UserApiImpl() {
        getUserComponent().inject(this);
        // The injection above must run first because cacheManager is null until then; the static
        // field is overwritten by every new instance.
        downloadCacheDir = cacheManager.getDir(CacheDir.APP_CACHE_DOWNLOAD_OLD).getPath();
    }

    @Override
    public Observable<MemberOrder> createMemberOrder(int payType, int fee) {
        // fee is sent under the parameter name goods, while payType keeps its own name.
        return client.newRequest("http://app-server.example/api/user/order/create")
            .addParameter("payType", payType)
            .addParameter("goods", fee)
            .usePost()
            .execute(MemberOrderResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .map(MemberOrderResponse::getMemberOrder);
    }

    @Override
    public Observable<User> fetchUser(String uniqueCode) {
        // No parameter is sent; uniqueCode is only copied onto the returned user. Because
        // observeOn precedes the maps, the DAO update and the cache clear run on the main thread.
        return client.newRequest("http://app-server.example/api/user")
            .useGet()
            .execute(UserResponse.class)
            .compose(bizResultTransformer())
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxSchedulers.mainThread())
            .map(UserResponse::getUser)
            .map(user -> {
                user.setUniqueCode(uniqueCode);
                userDao.updateUser(user);
                // The session's cache: the user component is rebuilt at each sign-in, after this
                // repository took its own.
                getUserComponent().getCurrentUserCache().clear();
                // The token comes from the session's current user rather than from the response,
                // so the returned user carries the token AppSession already holds.
                user.setToken(AppSession.getInstance().getCurrentUser().getToken());
                return user;
            });
    }

    @Override
    public Observable<Bitmap> createQrBitmap(String contents, int desiredWidth, int desiredHeight) {
        // Only WriterException is routed to the emitter as an error. Anything else thrown here,
        // such as from createBitmap on a zero size, is not caught by this block.
        return Observable.create(emitter -> {
            try {
                BitMatrix matrix;
                // Hints ask ZXing for UTF-8 content encoding and a quiet-zone margin of one
                // module.
                Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.MARGIN, 1);
                MultiFormatWriter writer = new MultiFormatWriter();
                matrix = writer.encode(contents, BarcodeFormat.QR_CODE, desiredWidth, desiredHeight, hints);
                // One ARGB int per pixel in row-major order: for a width of 200, pixel x=3, y=2
                // lands at index 2 * 200 + 3 = 403. The product is int arithmetic, so very large
                // sizes overflow.
                int[] pixels = new int[desiredWidth * desiredHeight];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < desiredHeight; y++) {
                    for (int x = 0; x < desiredWidth; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * desiredWidth + x] = Color.BLACK;
                        } else {
                            pixels[y * desiredWidth + x] = Color.WHITE;
                        }
                    }
                }
                // 生成二维码图片的格式，使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
                // The stride equals desiredWidth, matching the row-major layout of pixels, so each
                // bitmap row is read from its own slice.
                bitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
                // One bitmap per subscription; Observable.create reruns the whole encoding for
                // each new subscriber.
                emitter.onNext(bitmap);
            } catch (WriterException e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void saveUser(User user) {
        try {
            // Any exception from the DAO is logged under TAG and swallowed, so the caller gets no
            // signal that the save failed.
            userDao.save(user);
        } catch (Exception e) {
            XLog.error(TAG, e);
        }
    }

    @Override
    public Observable<User> scanLogin(String uniqueCode) {
        // uniqueCode is sent as a query parameter and also copied onto the returned user.
        return client.newRequest("http://app-server.example/weixin/scan/connect")
            .addParameter("uniqueCode", uniqueCode)
            .useGet()
            .execute(UserResponse.class)
            .compose(bizResultTransformer())
            .subscribeOn(RxSchedulers.io())
            .map(UserResponse::getUser)
            .map(user -> {
                user.setUniqueCode(uniqueCode);
                // The LoginStateEvent is posted from inside map, on whichever thread delivers the
                // response, once per emitted user and before the subscriber receives it.
                EventBus.getInstance().post(new LoginStateEvent(user));
                return user;
            });
    }

    @Override
    public Observable<Void> bindTutor(String tutorNo) {
        return client.newRequest("http://app-server.example/api/tutor")
            .addParameter("tutorNo", tutorNo)
            .useGet()
            .execute(BaseHttpResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .flatMap(response -> Observable.empty());
    }

    @Override
    public Observable<String> getAboutText() {
        return client.newRequest("http://app-server.example/api/settings/about")
            .useGet()
            .execute(AboutResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .map(response -> response.getAbout().getText());
    }

    @Override
    public Observable<PayResult> queryPayResult(String orderNo) {
        // orderNo travels as a query parameter; a rejected response surfaces as a stream error
        // from bizResultTransformer.
        return client.newRequest("http://app-server.example/api/user/pay/query")
            .addParameter("orderNo", orderNo)
            .useGet()
            .execute(PayResultResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .map(PayResultResponse::getPayResult);
    }

    @Override
    public Observable<User> getCurrentUser() {
        // The cache is taken from the current user component when the task computes, not at
        // assembly, and with no subscribeOn the lookup runs on the subscribing thread under the
        // 30-second timeout.
        return requestWithTimeout(() -> getUserComponent().getCurrentUserCache().getUser())
            .observeOn(RxSchedulers.mainThread());
    }

    @Override
    public Observable<QrCode> getQrCode() {
        // Fetches QR data from the server only; turning text into an image is done separately by
        // createQrBitmap.
        return client.newRequest("http://app-server.example/weixin/qrCode")
            .useGet()
            .execute(QrCodeResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .map(QrCodeResponse::getQrCode);
    }

    @Override
    public Observable<PurchaseInfo> getPurchaseInfo() {
        return client.newRequest("http://app-server.example/api/settings/pay")
            .useGet()
            .execute(PurchaseInfoResponse.class)
            .subscribeOn(RxSchedulers.io())
            .compose(bizResultTransformer())
            .map(PurchaseInfoResponse::getPurchaseInfo);
    }

}
