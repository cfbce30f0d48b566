/*
 * RecyclerView-style adapter for a schedule's course list. It answers the count and the
 * per-position view type from the stored items. For the course type it creates
 * PlanScheduleViewHolder instances, which read their item and the click listener back through
 * getItem and getOnItemClickListener. The list starts empty, so the count is 0 until setCourses is
 * called.
 */
package tv.lanlelia.fitness.ui.plan.schedule.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.plan.schedule.item.PlanScheduleCourseItem;
import tv.lanlelia.fitness.ui.plan.schedule.viewholder.PlanScheduleViewHolder;

public class PlanScheduleAdapter extends DelegateAdapterBase {

    public interface OnItemClickListener {
        void onItemClick(View view, PlanScheduleCourseItem item);
    }

    private List<PlanScheduleCourseItem> courses = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * The list is kept as given, not copied, so later changes by the caller show in
     * getContentCount and getItem; a null list would make getContentCount throw.
     */
    public void setCourses(List<PlanScheduleCourseItem> courses) {
        this.courses = courses;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getContentCount() {
        return this.courses.size();
    }

    @Override
    public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
        // Any view type other than PlanScheduleCourseItem.ITEM_TYPE leaves the holder null.
        DelegateViewHolder holder = null;
        switch (viewType) {
            case PlanScheduleCourseItem.ITEM_TYPE:
                holder = new PlanScheduleViewHolder(this, parent);
                break;
        }
        return holder;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getContentViewType(int position) {
        // Each PlanScheduleCourseItem answers 310 here, which routes it to PlanScheduleViewHolder
        // in onCreateItem.
        return this.courses.get(position).getItemType();
    }

    public PlanScheduleCourseItem getItem(int position) {
        return courses.get(position);
    }

}
