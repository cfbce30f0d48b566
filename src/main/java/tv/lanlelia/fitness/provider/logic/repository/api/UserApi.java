package tv.lanlelia.fitness.provider.logic.repository.api;

import android.graphics.Bitmap;

import b.a.g_2;

import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.provider.dal.net.http.entity.QrCode;

/**
 * saveUser is the only member that returns nothing; every other call returns a g_2.
 */
public interface UserApi {

    g_2<User> getCurrentUser();

    g_2<MemberOrder> createMemberOrder(int payType, int fee);

    /**
     * The width and height are bitmap pixels and must be positive for Bitmap.createBitmap.
     */
    g_2<Bitmap> createQrBitmap(String contents, int desiredWidth, int desiredHeight);

    g_2<QrCode> getQrCode();

    g_2<PayResult> queryPayResult(String orderNo);

    g_2<User> scanLogin(String uniqueCode);

    g_2<User> fetchUser(String uniqueCode);

    void saveUser(User user);

    g_2<String> getAboutText();

    g_2<Void> bindTutor(String tutorNo);

    g_2<PurchaseInfo> getPurchaseInfo();

}
