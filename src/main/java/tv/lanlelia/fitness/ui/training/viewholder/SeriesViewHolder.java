/*
 * Shows one series card with a cover, a title and a lesson count, and opens that series' detail
 * route when clicked. The background changes with focus through the FocusLinearLayout listener.
 * Both binding and clicking look up the SeriesItem in SeriesAdapter by the holder's local
 * position.
 */
package tv.lanlelia.fitness.ui.training.viewholder;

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
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.ui.training.adapter.SeriesAdapter;

public class SeriesViewHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {
    private FitImageView coverView;
    private FitTextView titleView;
    private FitTextView contentView;
    private SeriesAdapter adapter;

    public SeriesViewHolder(SeriesAdapter adapter, ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView can attach it. The root must be a
        // FocusLinearLayout, or the following casts throw.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_training_series, parent, false));
        ((FocusLinearLayout)itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);
        itemView.setOnClickListener(this);
        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);
        this.adapter = adapter;
        coverView = itemView.findViewById(R.id.adapter_my_training_series_cover_iv);
        titleView = itemView.findViewById(R.id.adapter_my_training_series_title_tv);
        contentView = itemView.findViewById(R.id.adapter_my_training_series_content_tv);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        itemView.setBackgroundResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
    }

    @Override
    public void onBind(DelegateViewHolder delegateViewHolder, PositionInfo positionInfo) {
        // Unlike the plan card, there is no null branch, so every bound item must carry a series.
        SeriesCategory.Series series = adapter.getSeriesItem(positionInfo.getPosition()).getSeries();
        Glide.with(coverView.getContext())
                .load(series.getCover())
                .centerCrop()
                .placeholder(GlideDefaults.getDefaultCover())
                .error(GlideDefaults.getDefaultCover())
                .into(coverView);
        titleView.setText(series.getName());
        // For example, a count of 8 shows 共8节课.
        contentView.setText("共" + series.getCount() + "节课");
    }

    @Override
    public void onClick(View v) {
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath("mss://series.detail");
        builder.appendQueryParameter("series_id",
                String.valueOf(adapter.getItems().get(getInfo().getPosition()).getSeries().getSeriesId())
        );
        RouteActivity.start(v.getContext(), builder.toString());
    }
}
