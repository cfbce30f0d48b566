/*
 * Update prompt that shows the new version name and notes, with an update button and a cancel
 * button. The caller builds it with an AppUpdate, may set a confirm listener, and shows it.
 * onCreate reads the update to fill the text. Clicking update calls the listener and then
 * dismisses; cancel only dismisses. Both buttons change text colour with focus.
 */
package tv.lanlelia.fitness.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dalsaria.screen.ScreenScaler;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.AppUpdate;
import tv.lanlelia.fitness.ui.base.BaseDialog;
import tv.lanlelia.fitness.util.AppResources;

public class UpdateDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener {

    private FitTextView titleText;
    private FitTextView messageText;
    private FitTextView updateButton;
    private FitTextView cancelButton;
    /**
     * Optional; when it is null, the update button just dismisses the dialog.
     */
    private OnConfirmListener listener;

    private AppUpdate update;

    /**
     * The listener is read only at click time, so it can be set before or after show.
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener; // 监听键
    }

    public UpdateDialog(Context context, AppUpdate update) {
        super(context);
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_app_update_tv: // 更新键
                if (listener != null) {
                    listener.onConfirm(); // 点击确定
                }
                dismiss();
                break;

            case R.id.dialog_app_update_cancel_tv: // 取消键
                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_app_update);
        Window window = getWindow();
        if (window != null) {
            // Size 1000 by 600 scaled through the screen scaler, applied only when the dialog has
            // a window.
            window.setLayout(ScreenScaler.getInstance().scaleWidth(1000), ScreenScaler.getInstance().scaleHeight(600));
        }

        titleText = findViewById(R.id.dialog_app_update_title_tv); // 版本更新
        titleText.setText("版本更新v");
        // The title reads 版本更新v followed by the version name; version 2.1.0 gives 版本更新v2.1.0.
        titleText.append(update.getVersionName());

        messageText = findViewById(R.id.dialog_app_update_message_tv); // 版本更新的内容
        messageText.setText(update.getUpdateMessage());

        updateButton = findViewById(R.id.dialog_app_update_tv); // 更新键
        updateButton.setOnClickListener(this);
        updateButton.setOnFocusChangeListener(this);

        cancelButton = findViewById(R.id.dialog_app_update_cancel_tv); // 取消键
        cancelButton.setOnClickListener(this);
        cancelButton.setOnFocusChangeListener(this);
    }

    /**
     * The cast holds because only the two FitTextView buttons register this listener. Focused text
     * takes the focus colour and unfocused text is white.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ((FitTextView) v).setTextColor(hasFocus ? AppResources.getColor(R.color.button_text_focus) : Color.WHITE); //设置更新、取消键的字体颜色
    }

    /**
     * Has a single method, so callers can pass a lambda as MainActivity does.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}
