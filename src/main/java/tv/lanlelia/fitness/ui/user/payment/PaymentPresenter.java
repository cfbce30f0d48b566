/*
 * Runs the payment requests for the dialog in order: createOrder, then createQrCode, then a loop
 * of pay-result queries. checkPayResult sends one query and hands its result to the view. The
 * view's showPayResult may call scheduleCheck, which waits three seconds and calls checkPayResult
 * again. A failed query reschedules by itself. The latest query or timer is kept in disposable so
 * cancelCheck can end the loop.
 */
package tv.lanlelia.fitness.ui.user.payment;

import android.graphics.Bitmap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.dalsaria.lifecycle.feedback.FeedbackView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import tv.lanlelia.fitness.provider.logic.repository.api.UserApi;
import tv.lanlelia.fitness.provider.support.rx.common.ApiObserver;
import tv.lanlelia.fitness.provider.support.rx.common.RxSchedulers;
import tv.lanlelia.fitness.provider.support.rx.common.exception.ApiException;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.ui.base.presenter.BasePresenter;

public class PaymentPresenter extends BasePresenter implements PaymentContract.Presenter {

    UserApi userApi;
    private WeakReference<PaymentContract.View> viewRef;
    /**
     * Holds only the most recent check, the query out or the timer for the next. It is kept apart
     * from add so cancelCheck can stop polling on its own.
     */
    private Disposable disposable;

    PaymentPresenter(FeedbackView view) {
        viewRef = new WeakReference<>((PaymentContract.View) view);
    }

    /**
     * payType and itemType go straight to createMemberOrder; the dialog sends 0 or 1 as payType
     * and the item's order type as itemType, and the order comes back to showOrder.
     */
    public void createOrder(int payType, int itemType) {
        userApi.createMemberOrder(payType, itemType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<MemberOrder>() {
                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(MemberOrder memberOrder) {
                        viewRef.get().showOrder(memberOrder);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        PaymentPresenter.this.add(d);
                    }
                });
    }

    /**
     * Only the URL and the size go to createQrBitmap; order is just passed back with the bitmap to
     * showQrCode.
     */
    public void createQrCode(String code, int width, int height, MemberOrder order) {
        userApi.createQrBitmap(code, width, height)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<Bitmap>() {
                    @Override
                    public void onResult(Bitmap bitmap) {
                        viewRef.get().showQrCode(bitmap, order);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        super.onFailure(e);
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        PaymentPresenter.this.add(d);
                    }
                });
    }

    public void checkPayResult(MemberOrder order) {
        // getOrderNo() selects the order queried in each round.
        userApi.queryPayResult(order.getOrderNo())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver<PayResult>() {
                    @Override
                    public void onFailure(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                        // a failed query is retried after the delay
                        scheduleCheck(order);
                    }

                    @Override
                    public void onResult(PayResult payResult) {
                        // The view decides from the result's status whether to poll again.
                        viewRef.get().showPayResult(payResult, order);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The query is both handed to add and stored as the current check,
                        // replacing whatever timer was stored before.
                        PaymentPresenter.this.add(d);
                        disposable = d;
                    }
                });
    }

    /**
     * Each call replaces the stored handle, so cancelCheck reaches only the latest timer, or the
     * query it has sent.
     */
    public void scheduleCheck(MemberOrder order) {
        // queries the pay result again after three seconds
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(new ApiObserver<Long>() {
                    @Override
                    public void onFailure(ApiException e) {
                        viewRef.get().showToast(e.getMessage());
                    }

                    @Override
                    public void onResult(Long aLong) {
                        // Observable.timer emits on RxJava's computation scheduler by default, so
                        // checkPayResult starts there; its own observeOn still delivers the result
                        // on the main thread.
                        checkPayResult(order);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Unlike the query, the timer is not passed to add; only cancelCheck
                        // reaches it, through this field.
                        disposable = d;
                    }
                });
    }

    /**
     * Disposes whatever was stored last, a pending timer or a running query, so no new timer is
     * scheduled after it. The field is not cleared, and disposing the same Disposable again has no
     * effect in RxJava.
     */
    public void cancelCheck() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
