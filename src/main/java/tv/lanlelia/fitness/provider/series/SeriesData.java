/*
 * A serializable pair of a category list and a banner from SeriesListResponse, held through plain
 * getters and setters that neither copy nor check for null.
 */
package tv.lanlelia.fitness.provider.series;

import java.io.Serializable;
import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;
import tv.lanlelia.fitness.provider.dal.net.http.response.SeriesListResponse;

public class SeriesData implements Serializable {
    /**
     * Stored as given, so a caller that later changes the list changes what getCategories returns.
     */
    private List<SeriesCategory> categories;
    private SeriesListResponse.Banner banner;

    public List<SeriesCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<SeriesCategory> categories) {
        this.categories = categories;
    }

    public void setBanner(SeriesListResponse.Banner banner) {
        this.banner = banner;
    }

    public SeriesListResponse.Banner getBanner() {
        return banner;
    }
}
