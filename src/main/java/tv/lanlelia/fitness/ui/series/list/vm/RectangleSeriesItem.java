/*
 * Wraps one series for the rectangle list; type 400 must match the case that
 * RectangleSeriesAdapter.onCreateItem handles.
 */
package tv.lanlelia.fitness.ui.series.list.vm;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;

public class RectangleSeriesItem extends BaseItem<SeriesCategory.Series> {
    public RectangleSeriesItem(SeriesCategory.Series series) {
        super(series);
    }

    @Override
    public int getItemType() {
        return 400;
    }
}
