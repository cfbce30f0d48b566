/*
 * Drives the user screens from UserApi and the PrefsStore session. Each public method starts one
 * request and moves its result to the main thread. It then passes the result to one view callback,
 * or the error text to showToast. generateQrCode saves a unique code in sessionStore and renders
 * the server's QR URL into a bitmap. loadUserWithCode and loadUser later read that stored code, so
 * they use whatever was saved last.
 */
package tv.lanlelia.fitness.ui.user;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.reactivex.disposables.Disposable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

import tv.lanlelia.fitness.provider.logic.repository.api.PrefsStore;
import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.ApiVoidObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.dal.db.model.User;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;

/**
 * Presenter for the user screens. Every result goes to the view held in viewRef, and every request
 * subscription is handed to add.
 */
public class UserPresenter
        extends BasePresenter
        implements UserContract.Presenter {

    /**
     * sessionStore and accountRepository are both filled from the PrefsStore provider.
     */
    PrefsStore sessionStore;
    /**
     * Source of every request made here; each public method subscribes to exactly one of its
     * streams.
     */
    UserApi userRepository;
    PrefsStore accountRepository;

    /**
     * Weak, so a running request does not keep the view alive; each callback calls get() at the
     * moment it fires.
     */
    private WeakReference<UserContract.View> viewRef;

    /**
     * The view must implement UserContract.View. Any other FeedbackView throws ClassCastException
     * here.
     */
    UserPresenter(FeedbackView view) {
        viewRef = new WeakReference<>((UserContract.View) view);
    }

    /**
     * width and height are both the bitmap's pixel size and the size asked of the QR encoder, so a
     * 300 by 300 call gives a bitmap of 90000 pixels.
     */
    public void generateQrCode(final int width, final int height) {
        // a local code is stored first and replaced by the one the server returns
        sessionStore.saveUniqueCode(UUID.randomUUID().toString().replaceAll("-", ""));

        // observeOn(io) moves doOnNext and map onto an I/O worker, so saving the code and drawing
        // the bitmap stay off the main thread; the second observeOn brings back only the finished
        // bitmap.
        userRepository.getQrCode()
                .observeOn(RxSchedulers.io())
                .doOnNext(code -> {
                    // Overwrites the random code saved above; loadUserWithCode reads this value,
                    // so once this step has run it sends the server's code.
                    sessionStore.saveUniqueCode(code.getUniqueCode());
                })
                .map(code -> {
                    // The URL is encoded as UTF-8, and MARGIN asks for a quiet border one module
                    // wide instead of the encoder's default.
                    Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
                    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    hints.put(EncodeHintType.MARGIN, 1);
                    // encode throws WriterException if the content cannot be encoded; inside map
                    // that ends the stream with an error instead of reaching onResult.
                    BitMatrix bitmatrix = new MultiFormatWriter().encode(code.getUrl(), BarcodeFormat.QR_CODE, width, height, hints);
                    // black for set modules, white otherwise
                    int pixels[] = new int[width * height];
                    // Row-major fill: the pixel for (x, y) sits at y * width + x, so with width
                    // 300 the point x = 5, y = 2 lands at index 605.
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            if (bitmatrix.get(x, y)) {
                                pixels[y * width + x] = Color.BLACK;
                            } else {
                                pixels[y * width + x] = Color.WHITE;
                            }
                        }
                    }
                    // ARGB_8888 keeps each colour from the array as given; setPixels copies it
                    // with stride width, one array row per bitmap row starting at (0, 0).
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    return bitmap;
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        // Runs on the main thread after the second observeOn, so the view can set
                        // the bitmap directly.
                        viewRef.get().showQrCode(bitmap);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }

    /**
     * bindTutor gives no value, so success arrives as onCompleted, which calls focusPurchase on
     * the view; onFailure here shows the message without calling the base handling.
     */
    public void bindCode(String code) {
        userRepository.bindTutor(code)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiVoidObserver<Void>() {
                    @Override
                    public void onFailure(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                        viewRef.get().focusPurchase();
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }

    public void loadUserWithCode() {
        // The stored unique code is read when the call is made; subscribeOn(io) runs the request's
        // subscription on an I/O worker, and results return on the main thread.
        userRepository.scanLogin(sessionStore.getUniqueCode())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<User>() {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(User user) {
                        // The code is read from sessionStore again here rather than reused from
                        // the request, then set on the user before navigateToMain hands it on.
                        user.setUniqueCode(sessionStore.getUniqueCode());
                        viewRef.get().navigateToMain(user);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }

    public void loadUser() {
        // Uses the same stored code as loadUserWithCode, but the fetched user goes to showUser
        // without the code being set on it.
        String uniqueCode = sessionStore.getUniqueCode();
        userRepository.fetchUser(uniqueCode)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<User>() {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(User user) {
                        viewRef.get().showUser(user);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }

    public void loadPurchaseItems() {
        // observeOn comes before map here, so extracting the item list from the PurchaseInfo runs
        // on the main thread; onFailure shows the message without calling the base handling.
        userRepository.getPurchaseInfo()
                .observeOn(RxSchedulers.mainThread())
                .map(PurchaseInfo::getPurchaseItemList)
                .subscribe(new ApiObserver<List<PurchaseInfo.PurchaseItem>>() {
                    @Override
                    public void onResult(List<PurchaseInfo.PurchaseItem> purchaseItemList) {
                        viewRef.get()
                                .showPurchaseItems(purchaseItemList);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });

    }

    public void loadMemberInfo() {
        // Takes no code from sessionStore; the returned user goes to refreshUserState.
        userRepository.getCurrentUser()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<User>() {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(User user) {
                        viewRef.get().refreshUserState(user);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }

    public void loadAboutText() {
        // The string result is handed unchanged to showContact.
        userRepository.getAboutText()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onResult(String contact) {
                        viewRef.get().showContact(contact);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        UserPresenter.this.add(d);
                    }
                });
    }


}
