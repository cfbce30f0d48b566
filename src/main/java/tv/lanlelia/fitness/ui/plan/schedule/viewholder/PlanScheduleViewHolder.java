/*
 * View holder for one course row in the schedule list. The constructor inflates the row and
 * registers the holder as both focus and click listener on the root layout. onBind records the
 * position and fills the title and duration. onFocusChange swaps icons, text sizes and colours
 * between the focused and unfocused looks. onClick uses the recorded position to look the item up
 * in the adapter and pass it to the adapter's listener.
 */
package tv.lanlelia.fitness.ui.plan.schedule.viewholder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.delegate.DelegateViewHolder;
import com.c.delegate.PositionInfo;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.PlanSchedule;
import tv.lanlelia.fitness.ui.plan.schedule.adapter.PlanScheduleAdapter;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.util.AppResources;

public class PlanScheduleViewHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {

    private PlanScheduleAdapter adapter;
    private FitTextView titleView;
    private FitTextView durationView;
    private int position;

    public PlanScheduleViewHolder(PlanScheduleAdapter adapter, final ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_plan_schedule, parent, false));
        ((FocusLinearLayout) itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);
        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);
        // The click listener sits on the whole row, so a click anywhere in it reaches onClick.
        itemView.setOnClickListener(this);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.adapter_plan_schedule_title_tv);
        durationView = itemView.findViewById(R.id.adapter_plan_schedule_duration_tv);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With focus, the title gets the play icon on its left and the duration loses its arrow;
        // without focus it is the reverse, and an empty ColorDrawable stands in wherever no icon
        // is shown.
        Drawable drawable = hasFocus ? AppResources.getDrawable(R.drawable.ic_plan_schedule_play) : new ColorDrawable();
        titleView.setDrawableLeft(drawable, 68, 46, 53);
        // Focus raises both text sizes from 36 to 46, and losing focus restores 36.
        titleView.setGonTextSize(hasFocus ? 46 : 36);
        durationView.setGonTextSize(hasFocus ? 46 : 36);
        drawable = hasFocus ? new ColorDrawable() : AppResources.getDrawable(R.drawable.ic_plan_schedule_arrow_right);
        durationView.setDrawableRight(drawable, 68, 17, 36);
        // Unfocused text uses 0x99F0F0F0, whose alpha 0x99 (153 of 255, 60%) dims it against the
        // white used on focus.
        titleView.setTextColor(hasFocus ? Color.WHITE : 0x99F0F0F0);
        durationView.setTextColor(hasFocus ? Color.WHITE : 0x99F0F0F0);
    }

    @Override
    public void onBind(DelegateViewHolder holder, PositionInfo info) {
        int position = info.getPosition();
        // The position is stored because onClick gets only the view and must find the item again
        // through the adapter.
        this.position = position;
        PlanSchedule.PlanScheduleCourse course = adapter.getItem(position).getData();
        titleView.setText(course.getVideoName());
        // The course duration is divided by 60, and the 分钟 suffix is appended to the result.
        durationView.setText(String.valueOf(course.getDuration() / 60) + "分钟");
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing; otherwise the item is looked up at the
        // position recorded in the last onBind.
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(v, adapter.getItem(position));
        }
    }
}
