/*
 * Holds one row of the plan video menu: a background, a title, a cover image and a dot. The
 * adapter creates the holder and fills in the title and cover. Focus changes reported by the
 * FocusLinearLayout root restyle the row, and a click is passed to the adapter's click listener
 * with the row's adapter position.
 */
package tv.lanlelia.fitness.ui.plan.video.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.ui.plan.video.adapter.PlanVideoMenuAdapter;

public class PlanVideoMenuViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, FocusChangeListener {

    private FitImageView backgroundView;

    private FitTextView titleView;

    private FitImageView coverView;

    private FitImageView dotView;

    /**
     * Kept so that onClick can look up the adapter's current listener.
     */
    private PlanVideoMenuAdapter adapter;

    public PlanVideoMenuViewHolder(ViewGroup parent, PlanVideoMenuAdapter adapter) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself. The next
        // line requires the layout root to be a FocusLinearLayout, or the cast fails.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plan_video_menu, parent, false));
        ((FocusLinearLayout)itemView).setOnPalaemonFocusListener(this);
        itemView.setOnClickListener(this);
        this.adapter = adapter;
        backgroundView = itemView.findViewById(R.id.adapter_plan_video_menu_dialog_bg_iv);
        titleView = itemView.findViewById(R.id.adapter_plan_video_menu_title_tv);
        coverView = itemView.findViewById(R.id.adapter_plan_video_menu_cover_iv);
        dotView = itemView.findViewById(R.id.adapter_plan_video_menu_dot_iv);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus and unfocus each set a matching group of background, dot and title color, so a row
        // always shows one complete style; the title switches between the two ARGB literals below.
        backgroundView.setImageResource(hasFocus ? R.drawable.bg_plan_video_menu_item_focus : R.drawable.bg_plan_video_menu_item);
        dotView.setImageResource(hasFocus ? R.drawable.shape_plan_video_menu_dot_green : R.drawable.shape_plan_video_menu_dot_white);
        titleView.setTextColor(hasFocus? 0xFFC8FF5E : 0xFFF0F0F0);
    }

    public void loadCover(String cover) {
        // Glide loads the cover string into coverView and shows the default cover while loading
        // and again if the load fails.
        Glide.with(coverView.getContext()).load(cover).placeholder(GlideDefaults.getDefaultCover()).error(GlideDefaults.getDefaultCover()).into(coverView);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    /**
     * The listener is read at click time, so one set after the rows exist still receives clicks.
     * The position comes from getAdapterPosition().
     */
    @Override public void onClick(View v) {
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(getAdapterPosition());
        }
    }
}
