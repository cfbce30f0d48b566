/*
 * Reads a nested data object that holds a banner and a list of SeriesCategory, and exposes both
 * through flat getters, so callers never see the private Data holder. Banner is Serializable, so
 * it can go wherever a Serializable is required.
 */
package tv.lanlelia.fitness.provider.dal.net.http.response;

import java.io.Serializable;
import java.util.List;

import tv.lanlelia.fitness.provider.dal.net.http.entity.SeriesCategory;

/**
 * A course module's page: its banner (absent when it has none) and its categories.
 */
public class SeriesListResponse extends BaseHttpResponse {

    private Data data;

    /**
     * Both getters read through data, so data must be set before either is called; the banner
     * itself may still be null.
     */
    public Banner getBanner() {
        return data.banner;
    }

    public List<SeriesCategory> getSeriesCategoryList() {
        return data.categories;
    }

    private static class Data {
        private Banner banner;
        private List<SeriesCategory> categories;
    }

    public static class Banner implements Serializable {

        private String imageUrl;
        private String link;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }
    }
}
