/*
 * Shows a fixed-size confirmation dialog with a confirm and a deny text view, and reports a
 * confirm click to an optional OnConfirmListener. onCreate inflates the layout, sizes the window
 * and routes clicks on both views to the dialog's own onClick, which tells them apart by view id.
 */
package tv.lanlelia.fitness.ui.plan.detail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dalsaria.screen.ScreenScaler;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.ui.base.BaseDialog;

public class ConfirmPlanDialog extends BaseDialog implements View.OnClickListener {

    private FitTextView titleView;
    private FitTextView confirmView;
    private FitTextView denyView;

    /**
     * Read at click time, so it may be set before or after the dialog is shown; while it is null,
     * confirm does nothing.
     */
    private OnConfirmListener listener;

    public ConfirmPlanDialog(Context context) {
        super(context);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Deny dismisses the dialog; confirm only notifies the listener and leaves the dialog
        // open.
        switch (v.getId()) {
            case R.id.dialog_add_plan_deny_tv:
                dismiss();
                break;
            case R.id.dialog_add_plan_confirm_tv:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_plan_confirm);
        Window window = getWindow();
        if (window != null) {
            // The 1000 by 600 size is scaled through ScreenScaler to the current screen before it
            // is applied to the window.
            window.setLayout(
                    ScreenScaler.getInstance().scaleWidth(1000),
                    ScreenScaler.getInstance().scaleHeight(600));
        }

        titleView = findViewById(R.id.dialog_add_plan_confirm_title_tv);
        confirmView = findViewById(R.id.dialog_add_plan_confirm_tv);
        confirmView.setOnClickListener(this);
        denyView = findViewById(R.id.dialog_add_plan_deny_tv);
        denyView.setOnClickListener(this);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
