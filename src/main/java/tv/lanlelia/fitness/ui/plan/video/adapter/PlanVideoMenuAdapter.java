/*
 * Feeds a list of PlanVideoMenuItem rows to a RecyclerView, with one PlanVideoMenuViewHolder per
 * row, and holds the click listener that those holders read when a row is clicked.
 */
package tv.lanlelia.fitness.ui.plan.video.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanVideo;
import tv.lanlelia.fitness.ui.plan.video.viewholder.PlanVideoMenuViewHolder;
import tv.lanlelia.fitness.ui.plan.video.vm.PlanVideoMenuItem;

public class PlanVideoMenuAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 before setItems runs; setItems puts the caller's own list
     * in its place.
     */
    private List<PlanVideoMenuItem> items = new ArrayList<>();

    private OnItemClickListener listener;


    @Override public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanVideoMenuViewHolder(parent, this);
   }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title is the zero-based position, a colon and two spaces, then the action name:
        // position 2 with the name Plank shows as "2:  Plank".
        PlanVideo.Action action = items.get(position).getModel();
        ((PlanVideoMenuViewHolder)holder).setTitle(position + ":  " + action.getActionName());
        ((PlanVideoMenuViewHolder)holder).loadCover(action.getBackground());
    }

    public void setItems(List<PlanVideoMenuItem> items) {
        this.items = items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return listener;
    }
}
