/*
 * Feeds a list of SeriesDetailItem rows to a delegate-based adapter, plus the id of the series
 * they belong to. The base class asks for the count and the view type per content position. View
 * type 259, which every SeriesDetailItem returns, becomes a SeriesDetailViewHolder. That holder
 * reads its row back via getItem and the id via getSeriesId.
 */
package tv.lanlelia.fitness.ui.series.detail.adapter;

import android.view.ViewGroup;

import com.c.delegate.DelegateAdapterBase;
import com.c.delegate.DelegateViewHolder;

import java.util.ArrayList;
import java.util.List;

import tv.lanlelia.fitness.ui.series.detail.holder.SeriesDetailViewHolder;
import tv.lanlelia.fitness.ui.series.detail.vm.SeriesDetailItem;

public class SeriesDetailAdapter extends DelegateAdapterBase {

  private List<SeriesDetailItem> items = new ArrayList<>();
  private long seriesId;

  public void setSeriesId(long seriesId) {
    this.seriesId = seriesId;
  }

  /**
   * Keeps the caller's list itself, so later changes by the caller show up in the count and
   * lookups.
   */
  public void setItems(List<SeriesDetailItem> items) {
    this.items = items;
  }

  @Override
  public int getContentCount() {
    return items.size();
  }

  @Override
  public DelegateViewHolder onCreateItem(ViewGroup parent, int viewType) {
    // Any other view type leaves vh null and returns null.
    DelegateViewHolder vh = null;
    switch (viewType) {
      // view type of SeriesDetailItem
      case 259:
        vh = new SeriesDetailViewHolder(this, parent);
        break;
    }
    return vh;
  }

  public long getSeriesId() {
    return seriesId;
  }

  @Override
  public int getContentViewType(final int position) {
    return items.get(position).getItemType();
  }

  public SeriesDetailItem getItem(int position) {
    return items.get(position);
  }

}
