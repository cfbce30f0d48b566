/*
 * Wraps one SeriesCategory.Series as a list item that reports the fixed view type 33, and
 * getSeries returns the wrapped series from the base item.
 */
package tv.lanlelia.fitness.ui.training.item;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;

public class SeriesItem extends BaseItem<SeriesCategory.Series> {

    public SeriesItem(SeriesCategory.Series series) {
        super(series);
    }

    @Override
    public int getViewType() {
        return 33;
    }

    public SeriesCategory.Series getSeries() {
        return getData();
    }
}
