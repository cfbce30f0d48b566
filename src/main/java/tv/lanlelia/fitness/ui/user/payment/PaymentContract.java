/*
 * Declares both halves of the payment screen: a View that takes the created order, its QR bitmap
 * and each pay-result poll, and a Presenter type that adds nothing to SharedReleasable.
 */
package tv.lanlelia.fitness.ui.user.payment;

import android.graphics.Bitmap;

import com.dalsaria.lifecycle.binding.SharedReleasable;
import com.dalsaria.lifecycle.feedback.FeedbackView;

import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;

public interface PaymentContract {

    interface View extends FeedbackView {
        void showQrCode(Bitmap bitmap, MemberOrder order);

        void showOrder(MemberOrder order);

        void showPayResult(PayResult payResult, MemberOrder order);
    }

    interface Presenter extends SharedReleasable {
    }

}
