/*
 * Wraps one series for the square list; type 530 must match the case that
 * SquareSeriesAdapter.onCreateItem handles.
 */
package tv.lanlelia.fitness.ui.series.list.vm;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;

public class SquareSeriesItem extends BaseItem<SeriesCategory.Series> {
    public SquareSeriesItem(SeriesCategory.Series series) {
        super(series);
    }

    @Override
    public int getItemType() {
        return 530;
    }
}
