/*
 * Shows one category tab's name and reports the tab to the adapter's listener both when it is
 * clicked and when it gains focus. Focus also recolors the text and switches its drawable between
 * the tab image and an empty ColorDrawable. Binding points up-focus at the view whose id is
 * adapter_rectangle_root_item.
 */
package tv.lanlelia.fitness.ui.series.list.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.delegate.PositionInfo;
import com.c.delegate.DelegateViewHolder;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.ui.series.list.adapter.TabAdapter;
import tv.lanlelia.fitness.ui.series.list.vm.CategoryItem;
import tv.lanlelia.fitness.util.AppResources;

public class TabHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {

    private TabAdapter adapter;

    private FitTextView titleView;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Opaque ARGB colors: the first when hasFocus is true, white otherwise.
        titleView.setTextColor(hasFocus ? 0xFFD6FF43 : Color.WHITE);
        // On focus loss the empty ColorDrawable replaces the tab image, so no image is left
        // behind.
        titleView.setDrawable(hasFocus ? AppResources.getDrawable(R.drawable.ic_series_list_tab) : new ColorDrawable(), 0, 200, 22);

        // Only a gain (hasFocus true) reports, so moving focus onto a tab reaches the listener
        // without any click.
        TabAdapter.OnTabClickListener listener = adapter.getListener();
        if (hasFocus && listener != null) {
            listener.onItemClick(itemView, getInfo().getPosition());
        }
    }

    public TabHolder(TabAdapter adapter, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab_series, parent, false));

        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);
        itemView.setOnClickListener(this);

        this.adapter = adapter;

        titleView = itemView.findViewById(R.id.adapter_tab_series_title_tv);
        // Same trailing arguments as in onFocusChange; keep the two calls in sync.
        titleView.setDrawable(new ColorDrawable(), 0, 200, 22);
    }

    @Override
    public void onBind(DelegateViewHolder holder, PositionInfo info) {
        final CategoryItem item = adapter.getItem(info.getPosition());
        titleView.setText(item.getModel().getCategoryName());
        // Moving focus up from any tab goes to the view with this id, when one is found in the
        // hierarchy.
        itemView.setNextFocusUpId(R.id.adapter_rectangle_root_item);
    }

    @Override
    public void onClick(View view) {
        TabAdapter.OnTabClickListener listener = adapter.getListener();
        if (listener != null) {
            // A click reports the same position as a focus gain, so a listener sees a tab twice
            // when it is focused and then clicked.
            listener.onItemClick(view, getInfo().getPosition());
        }
    }
}
