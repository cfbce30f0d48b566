/*
 * Wraps a SeriesDetail.SeriesVideo as a list item whose view type 259 makes SeriesDetailAdapter
 * build a SeriesDetailViewHolder.
 */
package tv.lanlelia.fitness.ui.series.detail.vm;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesDetail;

public class SeriesDetailItem extends BaseItem<SeriesDetail.SeriesVideo> {

  public SeriesDetailItem(SeriesDetail.SeriesVideo video) {
    super(video);
  }

  @Override
  public int getItemType() {
    return 259;
  }

}
