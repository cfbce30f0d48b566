/*
 * Supplies RectangleSeriesHolder rows from a list of RectangleSeriesItem. It also holds one
 * optional view that each bound holder uses as its down-focus target. The base class asks for the
 * count, the type per position and a holder per type. Holders read their data back through getItem
 * and getFocusDownView.
 */
package tv.lanlelia.fitness.ui.series.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import tv.lanlelia.fitness.ui.series.list.viewholder.RectangleSeriesHolder;
import tv.lanlelia.fitness.ui.series.list.vm.RectangleSeriesItem;

public class RectangleSeriesAdapter extends DelegateAdapterBase {

    /**
     * Read by RectangleSeriesHolder.onBind, so set it before binding; holders already bound keep
     * the target they got until they are bound again.
     */
    private View focusDownView;

    public void setFocusDownView(View view) {
        focusDownView = view;
    }

    private List<RectangleSeriesItem> items = new ArrayList<>();

    public void setItems(List<RectangleSeriesItem> items) {
        this.items = items;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
        DelegateViewHolder holder = null;
        switch (viewType) {
            // Only 400, the type RectangleSeriesItem reports, builds a holder; any other type
            // returns null.
            case 400:
                holder = new RectangleSeriesHolder(this, parent);
                break;
            default:
                break;
        }
        return holder;
    }

    public View getFocusDownView() {
        return focusDownView;
    }

    @Override
    public int getContentViewType(int position) {
        return items.get(position).getItemType();
    }

    public RectangleSeriesItem getItem(int position) {
        return items.get(position);
    }
}
