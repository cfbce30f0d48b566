/*
 * Adapter for a list of UserProfile entries with two row types: a number row bound with the
 * entry's label, and a button row bound with its icon resource. The list is held by reference. The
 * click listener, which takes a position, is only stored and returned, and each holder receives
 * the adapter itself.
 */
package tv.lanlelia.fitness.ui.user.purchase;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.user.holder.TutorButtonViewHolder;
import tv.lanlelia.fitness.ui.user.holder.TutorNumberViewHolder;
import tv.lanlelia.fitness.ui.user.profile.UserProfile;

/**
 * Adapter whose row type comes from each key's view type.
 */
public class TutorPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount() is 0 until setItems is called.
     */
    private List<UserProfile> items = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is getViewType(): 0 builds a TutorNumberViewHolder and 1 builds a
        // TutorButtonViewHolder.
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 leaves holder null, and that null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new TutorNumberViewHolder(parent, this);
                break;
            case 1:
                holder = new TutorButtonViewHolder(parent, this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserProfile item = items.get(position);

        // Binding dispatches on the holder class. Number rows get the label, and button rows get
        // the icon resource.
        if (holder instanceof TutorNumberViewHolder) {
            ((TutorNumberViewHolder) holder).setTitle(item.getLabel());
        } else if (holder instanceof TutorButtonViewHolder) {
            ((TutorButtonViewHolder) holder).setIconResource(item.getIconResource());
        }

    }

    /**
     * Keeps the caller's list by reference and requests no refresh, so rows change only when the
     * RecyclerView next reads the adapter.
     */
    public void setItems(List<UserProfile> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
