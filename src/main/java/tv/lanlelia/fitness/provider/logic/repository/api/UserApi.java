/*
 * Contract for the account, payment, QR and settings calls implemented by UserApiImpl.
 */
package tv.lanlelia.fitness.provider.logic.repository.api;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;

/**
 * saveUser is the only member that returns nothing; every other call returns an Observable.
 */
public interface UserApi {

    Observable<User> getCurrentUser();

    Observable<MemberOrder> createMemberOrder(int payType, int fee);

    /**
     * Both sizes are the bitmap's pixel dimensions; UserApiImpl multiplies them for its pixel
     * buffer, so both must be positive.
     */
    Observable<Bitmap> createQrBitmap(String contents, int desiredWidth, int desiredHeight);

    Observable<QrCode> getQrCode();

    Observable<PayResult> queryPayResult(String orderNo);

    /**
     * In UserApiImpl both scanLogin and fetchUser copy uniqueCode onto the returned user, but only
     * scanLogin sends it to the server.
     */
    Observable<User> scanLogin(String uniqueCode);

    Observable<User> fetchUser(String uniqueCode);

    void saveUser(User user);

    Observable<String> getAboutText();

    Observable<Void> bindTutor(String tutorNo);

    Observable<PurchaseInfo> getPurchaseInfo();

}
