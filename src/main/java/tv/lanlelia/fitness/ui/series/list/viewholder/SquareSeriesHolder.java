/*
 * Binds one square series card: a cover through Glide, the name and a lesson-count label. A click
 * opens the series detail route with that series' id. Focus changes swap the item background
 * between the focus drawable and the plain one. Unlike the rectangle card, it caches no position
 * and sets no down-focus view; onClick reads the current position from getInfo.
 */
package tv.lanlelia.fitness.ui.series.list.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.c.delegate.PositionInfo;
import com.c.delegate.DelegateViewHolder;
import com.dalsaria.palaemon.interfaces.FocusChangeListener;
import com.dalsaria.palaemon.view.FocusLinearLayout;

import tv.lanlelia.fitness.R;
import tv.lanlelia.fitness.application.configuration.glide.GlideDefaults;
import tv.lanlelia.fitness.control.view.FitImageView;
import tv.lanlelia.fitness.control.view.FitTextView;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.list.adapter.SquareSeriesAdapter;

public class SquareSeriesHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {
    private SquareSeriesAdapter adapter;

    private FitImageView coverView;
    private FitTextView titleView;
    private FitTextView contentView;

    /**
     * Called through the listener set with setOnPalaemonFocusListener; hasFocus true picks the
     * _focus background, false the plain one.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        itemView.setBackgroundResource(hasFocus ? R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
    }

    public SquareSeriesHolder(SquareSeriesAdapter adapter, ViewGroup parent) {
        // The inflated root must be a FocusLinearLayout, because it is cast below to register the
        // focus listener.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_square_series, parent, false));
        itemView.setOnClickListener(this);
        ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);

        this.adapter = adapter;

        coverView = itemView.findViewById(R.id.adapter_square_series_cover_iv);
        titleView = itemView.findViewById(R.id.adapter_square_series_title_tv);
        contentView = itemView.findViewById(R.id.adapter_square_series_content_tv);
    }

    @Override
    public void onBind(DelegateViewHolder holder, PositionInfo info) {
        final SeriesCategory.Series series = adapter.getItem(info.getPosition()).getModel();
        // The default cover is shown while the image loads and when the load fails.
        Glide.with(coverView.getContext()).load(series.getCover()).centerCrop().placeholder(GlideDefaults.getDefaultCover()).error(GlideDefaults.getDefaultCover()).into(coverView);
        titleView.setText(series.getName());
        // For a count of 5 this shows 共5节课.
        contentView.setText("共" + series.getCount() + "节课");
    }

    @Override
    public void onClick(View view) {
        final Uri.Builder builderUri = new Uri.Builder();
        builderUri.encodedPath("mss://series.detail");
        // Reads through getItems with the position from getInfo, so the id comes from the item at
        // this holder's current bound position; for example, id 7 appends series_id=7.
        builderUri.appendQueryParameter("series_id", String.valueOf((adapter.getItems().get(getInfo().getPosition()).getModel().getSeriesId())));
        RouteActivity.start(view.getContext(), builderUri.toString());
    }
}
