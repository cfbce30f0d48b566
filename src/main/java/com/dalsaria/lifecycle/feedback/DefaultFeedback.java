/*
 * Shows feedback through one reused Toast and one reused ProgressDialog, each built on first use
 * from the context alive at that moment.
 */
package com.dalsaria.lifecycle.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class DefaultFeedback extends AbstractFeedback {

    private ProgressDialog progressDialog;
    private Toast toast;

    public DefaultFeedback(Context context) {
        super(context);
    }

    @Override
    public void showToast(String msg) {
        if (this.isContextAlive()) {
            if (toast == null) {
                // Created once and centered; after that only its text is swapped, so rapid calls
                // replace the visible message instead of queuing new toasts.
                toast = Toast.makeText(contextRef.get(), "", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.setText(msg);
            toast.show();
        }
    }

    @Override
    public void showProgress(String msg) {
        if (this.isContextAlive()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(contextRef.get());
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (this.isContextAlive() && progressDialog != null) {
            // If the context is no longer alive, the dialog is left as it is.
            progressDialog.cancel();
        }
    }


}
