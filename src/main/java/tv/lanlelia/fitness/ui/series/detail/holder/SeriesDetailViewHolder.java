/*
 * Renders one video row of a series detail list and opens the video on click. The constructor
 * picks a layout by the current session user's VIP state, wires click and focus listeners to the
 * inflated root, and caches three child views. onBind fills those views from the adapter's item at
 * the row's content position. A click, for a logged-in user, builds a route URI from the video's
 * URL and the adapter's series id and starts RouteActivity with it.
 */
package tv.lanlelia.fitness.ui.series.detail.holder;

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
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;
import tv.lanlelia.fitness.provider.session.AppSession;
import tv.lanlelia.fitness.ui.base.route.RouteActivity;
import tv.lanlelia.fitness.ui.series.detail.adapter.SeriesDetailAdapter;
import tv.lanlelia.fitness.ui.series.list.SeriesListFocusConfig;
import tv.lanlelia.fitness.util.LoginGuard;

public class SeriesDetailViewHolder extends DelegateViewHolder implements View.OnClickListener, FocusChangeListener {

  private SeriesDetailAdapter adapter;
  private FitImageView coverView;
  private FitTextView titleView;
  private FitTextView contentView;

  public SeriesDetailViewHolder(SeriesDetailAdapter adapter, ViewGroup parent) {
    // The layout is chosen once per holder, so a later change of VIP state does not affect holders
    // already created. Both layouts must have a FocusLinearLayout root, since itemView is cast to
    // it.
    super(LayoutInflater.from(parent.getContext()).inflate(AppSession.getInstance().getCurrentUser().isVip() ?
            R.layout.adapter_series_detail_member_privilege : R.layout.adapter_series_detail,
        parent, false));
    ((FocusLinearLayout) itemView).setOnFocusBgRes(SeriesListFocusConfig.FOCUS_NONE);
    itemView.setOnClickListener(this);
    ((FocusLinearLayout) itemView).setOnPalaemonFocusListener(this);
    this.adapter = adapter;
    coverView = itemView.findViewById(R.id.adapter_series_detail_cover_iv);
    titleView = itemView.findViewById(R.id.adapter_series_detail_title_tv);
    contentView = itemView.findViewById(R.id.adapter_series_detail_content_tv);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Focus is shown by swapping the item's own background between the focused and normal
    // drawables.
    itemView.setBackgroundResource(hasFocus ?
        R.drawable.shape_general_item_focus : R.drawable.shape_general_item);
  }

  @Override
  public void onBind(DelegateViewHolder vh, PositionInfo info) {
    int position = info.getContentPosition();
    SeriesDetail.SeriesVideo video = adapter.getItem(position).getModel();
    // The default cover is shown while the thumbnail loads and also if loading fails.
    Glide.with(coverView.getContext())
        .load(video.getThumb())
        .centerCrop()
        .placeholder(GlideDefaults.getDefaultCover())
        .error(GlideDefaults.getDefaultCover())
        .into(coverView);
    titleView.setText(video.getName());
    // The duration is split into whole minutes and remaining seconds with / and %. For an integer
    // value of 125 this gives 2 and 5, shown as 2分5秒.
    contentView.setText("时长: " + video.getDuration() / 60 + "分" + video.getDuration() % 60 + "秒");
  }

  @Override
  public void onClick(View view) {
    LoginGuard.runIfLoggedIn(itemView.getContext(), () -> {
      Uri.Builder builder = new Uri.Builder();
      builder.encodedPath("mss://series.video");
      // The position is read when the guarded action runs, not at bind time, so it follows the
      // row's current content position.
      SeriesDetail.SeriesVideo video = adapter.getItem(getInfo().getContentPosition()).getModel();
      builder.appendQueryParameter("videoUrl", video.getUrl());
      builder.appendQueryParameter("seriesId", String.valueOf(adapter.getSeriesId()));
      RouteActivity.start(view.getContext(), builder.toString());
    });
  }

}
