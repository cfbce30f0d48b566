/*
 * Shows the plan video actions as a list in a dialog and passes the chosen row position on to an
 * OnMenuItemSelectedListener. newInstance stores the items before the dialog is shown, and
 * onCreate builds the adapter from them. onCreate also sets the dialog itself as the adapter's
 * click listener, so a row click travels from the view holder to the adapter's listener, here
 * onItemClick, and on to the menu listener. The menu key closes the dialog.
 */
package tv.lanlelia.fitness.ui.plan.video.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.dalsaria.screen.ScreenScaler;

import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitRecyclerView;
import tv.lanlelia.fitness.ui.base.BaseDialog;
import tv.lanlelia.fitness.ui.plan.video.adapter.PlanVideoMenuAdapter;
import tv.lanlelia.fitness.ui.plan.video.vm.PlanVideoMenuItem;

public class PlanVideoMenuDialog extends BaseDialog implements PlanVideoMenuAdapter.OnItemClickListener {

    private FitRecyclerView recyclerView;

    private List<PlanVideoMenuItem> items;

    private PlanVideoMenuAdapter adapter;

    private OnMenuItemSelectedListener listener;

    /**
     * Private, so instances come only from newInstance, which sets the items first.
     */
    private PlanVideoMenuDialog(Context context) {
        super(context);
    }

    public static PlanVideoMenuDialog newInstance(Context context, List<PlanVideoMenuItem> items) {
        PlanVideoMenuDialog dialog = new PlanVideoMenuDialog(context);
        dialog.setItems(items);
        return dialog;
    }

    private void setItems(List<PlanVideoMenuItem> items) {
        this.items = items;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_video_menu);
        Window window = getWindow();
        if (window != null) {
            // Width is the value scaleWidth(520) returns and height fills the window. The dialog is docked
            // to the end edge with its own window animation.
            window.setLayout(ScreenScaler.getInstance().scaleWidth(520), ViewGroup.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.PlanVideoMenuDialogAnim);
            window.setGravity(Gravity.END);
        }
        recyclerView = this.findViewById(R.id.dialog_plan_video_menu_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Built here rather than in the constructor because the recycler view exists only after
        // setContentView.
        adapter = new PlanVideoMenuAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setItems(this.items);
        recyclerView.setAdapter(adapter);
    }

    @Override public void onItemClick(int position) {
        // Clicks that come before a listener is set are dropped.
        if (listener != null) {
            listener.onMenuItemSelected(position);
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The menu key dismisses the dialog, yet the event still goes on to super.onKeyDown,
            // because the case breaks instead of returning.
            case KeyEvent.KEYCODE_MENU:
                this.dismiss();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int pos);
    }
}
