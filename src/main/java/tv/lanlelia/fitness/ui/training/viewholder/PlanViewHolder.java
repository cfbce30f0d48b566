/*
 * Shows one plan card, with a title and a cover image, and opens a route when clicked. The card's
 * background follows focus through the FocusLinearLayout listener. Binding and clicking both read
 * the plan from PlanAdapter by the holder's position. A missing plan has its own handling: the
 * title is hidden and the default cover is shown, and a click opens a different route with a toast
 * instead of the plan schedule.
 */
package tv.lanlelia.fitness.ui.training.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.c.delegate.DelegateViewHolder;
import com.c.delegate.PositionInfo;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Plan;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.training.adapter.PlanAdapter;

public class PlanViewHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {

    private FitImageView coverView;
    private FitTextView titleView;
    private PlanAdapter adapter;

    public PlanViewHolder(PlanAdapter adapter, ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        // The layout root must be a FocusLinearLayout, or the casts below throw.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_training_plan, parent, false));
        ((FocusLinearLayout)itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);
        itemView.setOnClickListener(this);
        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.adapter_my_training_plan_title_tv);
        coverView = itemView.findViewById(R.id.adapter_my_training_plan_cover_iv);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Switches between the focused and normal backgrounds on every focus change.
        itemView.setBackgroundResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
    }

    @Override
    public void onBind(DelegateViewHolder delegateViewHolder, PositionInfo positionInfo) {
        Plan plan = adapter.getPlanItem(positionInfo.getPosition()).getPlan();
        // With no plan, the title is hidden. The else branch sets VISIBLE again because a recycled
        // holder may arrive with its title still hidden.
        if (plan == null) {
            titleView.setVisibility(View.GONE);
            coverView.setImageDrawable(GlideDefaults.getDefaultCover());
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(plan.getName());
            Glide.with(coverView.getContext())
                    .load(plan.getCover())
                    .centerCrop()
                    .placeholder(GlideDefaults.getDefaultCover())
                    .error(GlideDefaults.getDefaultCover())
                    .into(coverView);
        }
    }

    @Override
    public void onClick(View v) {
        // Reads the position at click time through getInfo, so the plan matches what the holder is
        // bound to now.
        Plan plan = adapter.getItems().get(getInfo().getPosition()).getPlan();
        Uri.Builder builder = new Uri.Builder();
        if (plan == null) {
            builder.encodedPath("mss://train/plan");
            Toast.makeText(itemView.getContext(), "尚未开始训练计划", Toast.LENGTH_SHORT).show();
        } else {
            builder.encodedPath("mss://plan.schedule");
            builder.appendQueryParameter("plan_id", String.valueOf(plan.getPlanId()));
        }
        RouteActivity.start(itemView.getContext(), builder.toString());
    }


}
