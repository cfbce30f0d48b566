/*
 * Feeds module cards to an adapter view, such as the Gallery-based cover flow, by mapping a nearly
 * unbounded range of positions onto the module list so the row seems endless. Each getView call
 * reuses or inflates a card, loads the module's image with Glide, sets its name and rebuilds one
 * TextView per tag.
 */
package tv.lanlelia.fitness.ui.main.coverflow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.provider.dal.net.http.entity.Main;

/**
 * The module cards of the cover flow, repeated without end: position p shows module p modulo the
 * number of modules, so the flow can start in the middle and turn both ways. Each card shows the
 * module's cover and name, and its tags (shown while the card is selected).
 */
public class CoverFlowAdapter extends BaseAdapter {

    private final Context context;
    private final List<Main.Module> modules;

    public CoverFlowAdapter(Context context, List<Main.Module> modules) {
        this.context = context;
        this.modules = modules;
    }

    public Main.Module getModule(int position) {
        // For example, with 3 modules, position 7 maps to 7 % 3 = 1, the second module; the list
        // must be non-empty, which holds for every position below getCount.
        return modules.get(position % modules.size());
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE positions when there is at least one module, and 0 for a null or empty
        // list, so the view never asks getModule for a position in that case.
        return modules == null || modules.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return getModule(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the module, so repeats of one module get distinct ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled card keeps its old image, title and tags until they are overwritten below.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.adapter_fancy_cover_flow, parent, false);
        Main.Module module = getModule(position);
        ImageView cover = view.findViewById(R.id.adapter_fancy_cover_flow_cover_iv);
        // The placeholder and the error image are the same default cover, so a loading card and a
        // failed card look alike.
        Glide.with(context).load(module.getImageUrl())
                .centerCrop()
                .placeholder(GlideDefaults.getDefaultCover())
                .error(GlideDefaults.getDefaultCover())
                .into(cover);
        ((TextView) view.findViewById(R.id.adapter_fancy_cover_flow_title_tv)).setText(module.getName());
        LinearLayout tagList = view.findViewById(R.id.adapter_fancy_cover_flow_tag_list_ll);
        // Cleared first because a recycled card still holds the previous module's tag views; a
        // null tag list leaves the row empty.
        tagList.removeAllViews();
        if (module.getTags() != null) {
            for (String tag : module.getTags()) {
                TextView tagView = new TextView(context);
                tagView.setText(tag);
                // 16 px of right padding spaces the tags apart; the value is in pixels, not dp.
                tagView.setPadding(0, 0, 16, 0);
                tagList.addView(tagView);
            }
        }
        return view;
    }
}
