/*
 * Runs a payment dialog for one purchase item through ordering and result polling with
 * PaymentPresenter. Clicking either payment image swaps in the QR panel and asks for an order. The
 * presenter returns the order to showOrder, which requests a QR bitmap, and showQrCode displays it
 * and starts the first pay-result query. showPayResult then either schedules another query or ends
 * the dialog, calling an OnPaidListener, if set, on status 2. The back key leaves the QR panel and
 * stops polling, or closes the dialog.
 */
package tv.lanlelia.fitness.ui.user.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.dalsaria.palaemon.background.FocusBackground;
import com.dalsaria.palaemon.interfaces.FocusableView;
import com.dalsaria.palaemon.view.FocusLinearLayout;
import com.dalsaria.palaemon.focus.FocusMoveDelegate;
import com.dalsaria.palaemon.view.DalsariaPalaemonFocusPaintView;
import com.dalsaria.screen.ScreenScaler;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.layout.FitLinearLayout;
import tv.lanlelia.fitness.control.layout.FitRelativeLayout;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.MemberOrder;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PayResult;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.ui.base.BaseDialog;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;

public class PaymentDialog extends BaseDialog implements View.OnClickListener,
        FocusMoveDelegate.FocusCallback, PaymentContract.View {

    /**
     * Filled by getActivityComponent().inject(this) in onCreate, before any presenter call.
     */
    PaymentPresenter presenter;

    private PurchaseInfo.PurchaseItem purchaseItem;

    private DalsariaPalaemonFocusPaintView focusView;

    private FitImageView wechatView;
    private FitImageView alipayView;

    private FitLinearLayout qrLayout;
    private FitImageView qrImageView;
    private FitTextView qrTitleView;
    private FitTextView qrMoneyView;

    private FitRelativeLayout wayLayout;

    private OnPaidListener paidListener;

    public PaymentDialog(Context context, PurchaseInfo.PurchaseItem purchaseItem) {
        super(context);
        this.purchaseItem = purchaseItem;
    }

    /**
     * Must run after setContentView, since every lookup here reads the dialog_purchase layout.
     */
    private void initViews() {
        ((FocusLinearLayout) findViewById(R.id.dialog_purchase_root))
                .setOnGlobalFocusChangedListner(this);
        focusView = findViewById(R.id.dialog_purchase_focus_view);

        wechatView = findViewById(R.id.dialog_purchase_wechat_iv);
        wechatView.setOnClickListener(this);
        // Both images use FOCUS_NONE as their focus background, which onGetFocusedViewPoint later
        // hands to the focus view.
        wechatView.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        alipayView = findViewById(R.id.dialog_purchase_alipay_iv);
        alipayView.setOnClickListener(this);
        alipayView.setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);

        qrLayout = findViewById(R.id.dialog_purchase_qr_code_ll);
        wayLayout = findViewById(R.id.dialog_purchase_way_rl);

        qrTitleView = findViewById(R.id.include_purchase_qr_code_title_tv);
        qrImageView = findViewById(R.id.include_purchase_qr_code_iv);
        qrMoneyView = findViewById(R.id.include_purchase_qr_code_money_tv);
    }

    private void showQrPanel() {
        wayLayout.setVisibility(View.GONE);
        focusView.setVisibility(View.GONE);
        qrLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The first back leaves the QR panel, restores the choice panel and focus view, and disposes
     * the current poll; only a back with the panel already hidden dismisses.
     */
    private void handleBack() {
        if (qrLayout.getVisibility() == View.VISIBLE) {
            qrLayout.setVisibility(View.GONE);
            focusView.setVisibility(View.VISIBLE);
            wayLayout.setVisibility(View.VISIBLE);
            presenter.cancelCheck();
        } else {
            dismiss();
        }
    }

    @Override
    public void showQrCode(Bitmap bitmap, MemberOrder order) {
        qrImageView.setImageBitmap(bitmap);

        // Polling starts as soon as the bitmap is set, and the same order object is carried into
        // every check and back into showPayResult.
        presenter.checkPayResult(order);
    }

    @Override
    public void onFocusRect(View newFocus, Rect rect) {
        focusView.animateFocus(null, rect, 4);
    }

    @Override
    public void onFocusBackground(View oldFocus, View newFocus, FocusBackground focusBackground, Rect rect) {
        focusView.setFocusBackground(focusBackground);
        if (oldFocus == null) {
            // With no previous focus, jumpFocus places the frame using the same rect for both
            // arguments; later focus changes call moveFocus.
            focusView.jumpFocus(rect, rect);
        } else {
            focusView.moveFocus(rect);
        }
    }

    @Override
    public void showOrder(MemberOrder order) {
        // The QR is requested at 300 by 300 scaled through ScreenScaler, and the order is
        // forwarded so showQrCode can start polling for it.
        presenter.createQrCode(order.getCodeUrl(), ScreenScaler.getInstance().scaleWidth(300),
                ScreenScaler.getInstance().scaleHeight(300), order);
        // getPrice() is converted to a long and divided by 100 with integer division, so a price
        // of 1999 is shown as 19.
        qrMoneyView.setText("支付金额："+(order.getPrice().longValue() / 100) +"元");
    }

    @Override
    public void showPayResult(PayResult payResult, MemberOrder order) {
        // Status 0 schedules another query in three seconds, and 1 shows a toast but schedules
        // nothing, so polling stops there. 2 calls the paid listener, stops polling and dismisses;
        // 3 stops polling and dismisses; any other value does nothing.
        switch (payResult.getStatus()) {
            case 0:
                presenter.scheduleCheck(order);
                break;
            case 1:
                showToast("正在支付");
                break;
            case 2:
                showToast("支付成功!");
                if (paidListener != null) {
                    paidListener.onPaid();
                }
                presenter.cancelCheck();
                dismiss();
                break;
            case 3:
                showToast("支付失败");
                presenter.cancelCheck();
                dismiss();
                break;
        }
    }

    public void setOnPaidListener(OnPaidListener paidListener) {
        this.paidListener = paidListener;
    }

    @Override
    public void onClick(View v) {
        // Each payment image shows the QR panel, sets its own title and sends its own pay type
        // with the item's order type; the panel appears before the order request returns.
        switch (v.getId()) {
            case R.id.dialog_purchase_alipay_iv:
                showQrPanel();
                qrTitleView.setText("支付宝扫码支付");
                presenter.createOrder(1, purchaseItem.getOrderItemType());
                break;
            case R.id.dialog_purchase_wechat_iv:
                showQrPanel();
                qrTitleView.setText("微信扫码支付");
                presenter.createOrder(0, purchaseItem.getOrderItemType());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_purchase);

        // Injection must come before attachTo, which uses presenter.
        getActivityComponent().inject(this);

        presenter.attachTo(this);

        // The window is sized to 960 by 600 through ScreenScaler only when getWindow() is not
        // null.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ScreenScaler.getInstance().scaleWidth(960),
                    ScreenScaler.getInstance().scaleHeight(600));
        }

        initViews();

        // The first focus is taken 50 ms after onCreate returns, once the views found in initViews
        // are laid out in the dialog.
        wechatView.postDelayed(() -> {
            wechatView.takeFocus();
        }, 50);
    }

    @Override
    public void onGetFocusedViewPoint(View view) {
        // new Handler() binds to the calling thread's looper. After 50 ms the frame takes the
        // view's background and moves to it, but only if the view still has focus and is a
        // FocusableView.
        new Handler().postDelayed(() -> {
            if (view.isFocused() && view instanceof FocusableView) {
                focusView.setFocusBackground(((FocusableView) view).getOnFocusBgRes());
                focusView.moveFocusTo(view);
            }
        }, 50);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is always consumed and never passed to the superclass; every other key returns the
        // superclass result.
        boolean ret = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }

    public interface OnPaidListener {
        void onPaid();
    }

}
