/*
 * A dialog base that dims whatever lies behind it and places its window once the dialog is
 * created; subclasses change the look by overriding getDimAmount and getGravity.
 */
package tv.lanlelia.fitness.control.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import tv.lanlelia.fitness.R;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context, R.style.DialogBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both hooks are read here, so an override of getDimAmount or getGravity takes effect when
        // the dialog is created.
        applyWindowAttributes();
    }

    protected void applyWindowAttributes(){
        WindowManager.LayoutParams attrParam = getWindow().getAttributes();
        attrParam.dimAmount = getDimAmount();
        getWindow().setAttributes(attrParam);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setGravity(getGravity());
    }

    protected float getDimAmount() {
        return 0.4f;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }
}
