/*
 * Adapter that shows purchase items in a RecyclerView, one PurchaseViewHolder per row. Each row is
 * filled with the title, duration, price and original price of the item at that position. The
 * click listener is only stored here, and each holder is built with the adapter itself.
 */
package tv.lanlelia.fitness.ui.user.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PurchaseInfo;
import tv.lanlelia.fitness.ui.user.holder.PurchaseViewHolder;

public class PurchasePresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PurchaseInfo.PurchaseItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one holder type is ever created, which is what lets onBindViewHolder cast every
        // holder to PurchaseViewHolder.
        return new PurchaseViewHolder(parent, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rebinding a reused holder overwrites all four fields, so no value from an earlier row
        // stays.
        PurchaseInfo.PurchaseItem item = items.get(position);
        ((PurchaseViewHolder) holder).setTitle(item.getItem());
        ((PurchaseViewHolder) holder).setDuration(item.getIntro());
        ((PurchaseViewHolder) holder).setPrice(item.getPrice());
        ((PurchaseViewHolder) holder).setOriginPrice(item.getOriginPrice());
    }

    /**
     * Stores the caller's list by reference. Nothing here refreshes rows, so the count changes
     * only when getItemCount() is next read.
     */
    public void setItems(List<PurchaseInfo.PurchaseItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PurchaseInfo.PurchaseItem> getItems() {
        return items;
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PurchaseInfo.PurchaseItem item);
    }

}
