/*
 * Tests how the membership payment dialog polls an order's pay state. The first test goes through
 * the purchase dialog while the server marks orders paid. It checks that closing the QR dialog
 * ends polling and that a payment made while the dialog is open is seen on the next query. The
 * second test drives PaymentPresenter directly with a query that fails after polling was
 * cancelled, and counts the queries made.
 */
package tv.lanlelia.fitness.ui.user.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.dalsaria.lifecycle.feedback.DefaultFeedback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import standin.Tv;
import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.provider.http.api.UserApiImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentDialogTest {

    private Tv tv;

    @After
    public void stopTv() {
        tv.stop();
    }

    /** The order number in the payment QR code on the screen, as the phone that pays reads it. */
    private String orderNo() {
        // Takes everything after the first orderNo=, so that parameter must end the QR code's
        // address; for a code ending orderNo=123 it gives 123.
        String codeUrl = tv.qrCode();
        return codeUrl.substring(codeUrl.indexOf("orderNo=") + "orderNo=".length());
    }

    @Test
    public void orderQrCodeIsPolledUntilPaidAndBackStopsPolling() throws Exception {
        tv = Tv.start();
        tv.press("WAIT:3000", "RIGHT", "CENTER", "UP", "CENTER", "WAIT:1000", "SCAN", "WAIT:1000",
                "UP", "CENTER", "WAIT:1000", "DOWN", "WAIT", "RIGHT");
        // RIGHT from the first membership card focuses the quarterly one, priced 49.
        assertEquals("季度会员", ((TextView) tv.focus().findViewById(R.id.adapter_purchase_title_tv)).getText());

        // Opens the purchase dialog, picks WeChat pay, then waits for the order and its QR code.
        tv.press("CENTER", "WAIT", "CENTER", "WAIT:3500");

        assertTrue(tv.dialog() instanceof PaymentDialog);
        List<String> texts = tv.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("微信扫码支付", "支付金额：49元")));
        String unpaid = orderNo();
        tv.press("BACK");
        assertEquals(R.id.dialog_purchase_wechat_iv, tv.focus().getId());
        assertFalse(tv.texts().contains("微信扫码支付"));
        // Paid once the QR code is gone: the dialog no longer asks.
        tv.server.markPaid(unpaid);
        // 4 s covers more than one 3 s query interval, so a poll still running would have found
        // the payment.
        tv.press("WAIT:4000");
        assertNotEquals("支付成功!", tv.toast());
        tv.press("BACK");
        assertNull(tv.dialog());

        // Paid after the first answer (unpaid): the next query, 3 s on, finds it paid.
        tv.press("CENTER", "WAIT", "RIGHT", "CENTER", "WAIT");
        assertTrue(tv.texts().containsAll(Arrays.asList("支付宝扫码支付", "支付金额：49元")));
        tv.server.markPaid(orderNo());
        // 4.5 s reaches past the 3 s query that follows the paid mark.
        tv.press("WAIT:4500");

        assertEquals("支付成功!", tv.toast());
        assertNull(tv.dialog());
        texts = tv.texts();
        // The member line now shows an end date.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("您的VIP会员到期日: ")));
    }

    /** The dialog's side of the presenter, as far as polling goes. */
    private static class PaymentView extends DefaultFeedback implements PaymentContract.View {
        PaymentView(android.content.Context context) {
            super(context);
        }

        @Override
        public void showQrCode(Bitmap bitmap, MemberOrder order) {
        }

        @Override
        public void showOrder(MemberOrder order) {
        }

        @Override
        public void showPayResult(PayResult payResult, MemberOrder order) {
        }
    }

    @Test
    public void aQueryOutWhenPollingStopsAsksNoMoreWhenItFails() throws Exception {
        tv = Tv.start();
        // A one-element array so that the anonymous override can count its calls.
        int[] queries = {0};
        // Emits nothing until the test calls it, so the first query is still outstanding when
        // polling is cancelled.
        PublishSubject<PayResult> answer = PublishSubject.create();
        PaymentPresenter presenter = new PaymentPresenter(new PaymentView(tv.activity()));
        // Replaced before checkPayResult so that every poll goes through the counting query.
        presenter.userApi = new UserApiImpl() {
            @Override
            public Observable<PayResult> queryPayResult(String orderNo) {
                queries[0]++;
                return answer;
            }
        };

        presenter.checkPayResult(new MemberOrder());
        presenter.cancelCheck();
        // The outstanding query fails only after cancelCheck; during the 4 s of idling, a retry on
        // error would raise the count above 1.
        answer.onError(new IOException("timeout"));
        tv.press("WAIT:4000");

        assertEquals(1, queries[0]);
    }
}
