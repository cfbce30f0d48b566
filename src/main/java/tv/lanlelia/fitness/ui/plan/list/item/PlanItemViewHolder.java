/*
 * Binds one plan card: the cover image, name and introduction of the Plan at the holder's
 * position, a mask that is hidden while the card has focus, and a click that starts a route
 * carrying the plan's id. Plans are read through the adapter by position, both on bind and on
 * click, so the holder keeps no Plan of its own.
 */
package tv.lanlelia.fitness.ui.plan.list.item;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import tv.lanlelia.fitness.ui.plan.list.adapter.PlanListAdapter;

public class PlanItemViewHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {

    private FitImageView coverImage;
    private FitImageView maskImage;
    private FitTextView titleText;
    private FitTextView summaryText;

    private PlanListAdapter adapter;

    public PlanItemViewHolder(PlanListAdapter adapter, ViewGroup parent) {
        // The layout is inflated without attaching because the RecyclerView attaches it, and its
        // root must be a FocusLinearLayout for the cast that follows to succeed.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan_list, parent, false));
        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        coverImage = itemView.findViewById(R.id.adapter_plan_list_cover_iv);
        maskImage = itemView.findViewById(R.id.adapter_plan_list_mask_iv);
        titleText = itemView.findViewById(R.id.adapter_plan_list_title_tv);
        summaryText = itemView.findViewById(R.id.adapter_plan_list_summary_tv);

        itemView.setOnClickListener(this);

        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When focused, the mask is hidden and the focus background is used; when unfocused, the
        // mask is visible and the normal background returns.
        maskImage.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        itemView.setBackgroundResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
    }

    @Override
    public void onBind(DelegateViewHolder holder, PositionInfo itemInfo) {
        // The plan is looked up by the position in PositionInfo each time the card is bound.
        Plan plan = adapter.getItem(itemInfo.getPosition()).getData();
        // The default cover is shown both while the image loads and when loading fails; centerCrop
        // fills the image view.
        Glide.with(itemView.getContext())
                .load(plan.getCover())
                .centerCrop()
                .placeholder(GlideDefaults.getDefaultCover())
                .error(GlideDefaults.getDefaultCover())
                .into(coverImage);
        titleText.setText(plan.getName());
        summaryText.setText(plan.getIntroduction());
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so the id belongs to the item currently bound here;
        // it is sent in text form as the plan_id query parameter.
        Long planId = adapter.getItem(getInfo().getPosition()).getData().getPlanId();
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("mss://plan.detail");
        builder.appendQueryParameter("plan_id", String.valueOf(planId));
        RouteActivity.start(v.getContext(), builder.toString());
    }

}
