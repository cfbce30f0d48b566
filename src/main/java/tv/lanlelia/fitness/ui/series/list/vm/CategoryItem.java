/*
 * Wraps one SeriesCategory as a tab row of type 2, matching TabAdapter. It carries the square and
 * rectangle series item lists for that category.
 */
package tv.lanlelia.fitness.ui.series.list.vm;

import java.util.List;

import tv.lanlelia.fitness.provider.support.vm.BaseItem;
import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;

public class CategoryItem extends BaseItem<SeriesCategory> {
    /**
     * Both lists stay null until their setters run, and the getters return whatever reference was
     * stored.
     */
    private List<SquareSeriesItem> squareSeries;
    private List<RectangleSeriesItem> rectangleSeries;

    public CategoryItem(SeriesCategory category) {
        super(category);
    }

    public void setSquareSeries(List<SquareSeriesItem> squareSeries) {
        this.squareSeries = squareSeries;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public void setRectangleSeries(List<RectangleSeriesItem> rectangleSeries) {
        this.rectangleSeries = rectangleSeries;
    }

    public List<SquareSeriesItem> getSquareSeries() {
        return squareSeries;
    }

    public List<RectangleSeriesItem> getRectangleSeries() {
        return rectangleSeries;
    }
}
