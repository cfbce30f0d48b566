/*
 * Groups series under one category: an id, a name, an alias and a list of nested Series, each with
 * an id, a name, a count and a cover. MyTraining reuses Series for its own list, so a field change
 * here alters both JSON shapes.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 系列分类
 **/

public class SeriesCategory implements Serializable {
    private Long categoryId;
    private String categoryName;
    private String categoryAlias;
    /**
     * Gson fills this list from the JSON key "couses". The key has to match the server's spelling
     * exactly, or the list stays null.
     */
    @SerializedName("couses")
    private List<Series> seriesList;

    public String getCategoryAlias() {
        return categoryAlias;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Series> getSeriesList() {
        return seriesList;
    }

    public void setCategoryAlias(String categoryAlias) {
        this.categoryAlias = categoryAlias;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setSeriesList(List<Series> seriesList) {
        this.seriesList = seriesList;
    }

    public static class Series implements Serializable {
        /**
         * seriesId is read from the key "courseId", the same key SeriesDetail uses for its
         * seriesId, so an item here can be matched to a detail by that number.
         */
        @SerializedName("courseId")
        private Long seriesId;
        private String name;
        private Integer count;
        /**
         * cover comes from the key "thumb", as in Plan and SeriesDetail.
         */
        @SerializedName("thumb")
        private String cover;

        public Integer getCount() {
            return count;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public Long getSeriesId() {
            return seriesId;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSeriesId(Long seriesId) {
            this.seriesId = seriesId;
        }
    }
}
