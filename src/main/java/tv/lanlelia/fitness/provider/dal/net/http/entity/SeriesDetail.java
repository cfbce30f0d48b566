/*
 * Describes one series in full: its id, name, url, intro, avatar, tips, count, cover and a list of
 * videos. Each video is a SeriesVideo with an id, a name, a url, a thumbnail and a duration. The
 * id uses the key "courseId", like SeriesCategory.Series, so an item chosen from a category list
 * can be matched here by the same value. Gson fills every field, and the setters let code build or
 * patch an instance by hand.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @功能描述 系列详情
 **/

public class SeriesDetail implements Serializable {
    @SerializedName("courseId")
    private Long seriesId;
    private String name;
    private String url;
    private String intro;
    private String avatar;
    private String tips;
    /**
     * count is stored as sent and is not derived from seriesVideoList, so the two can disagree;
     * read the list size when the real number of videos matters.
     */
    private Integer count;
    /**
     * Read from the JSON key "videos".
     */
    @SerializedName("videos")
    private List<SeriesVideo> seriesVideoList;

    /**
     * Read from "thumb". This class exposes it as cover, while SeriesVideo keeps a field literally
     * named thumb.
     */
    @SerializedName("thumb")
    private String cover;

    public String getAvatar() {
        return avatar;
    }

    public Integer getCount() {
        return count;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public Long getSeriesId() {
        return seriesId;
    }

    public List<SeriesVideo> getSeriesVideoList() {
        return seriesVideoList;
    }

    public String getTips() {
        return tips;
    }

    public String getUrl() {
        return url;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesVideoList(List<SeriesVideo> seriesVideoList) {
        this.seriesVideoList = seriesVideoList;
    }

    public static class SeriesVideo implements Serializable {
        /**
         * seriesVideoId comes from the JSON key "videoId".
         */
        @SerializedName("videoId")
        private Long seriesVideoId;
        private String name;
        private String url;
        private String thumb;
        /**
         * duration is an Integer with no unit fixed here, and a null value throws if unboxed to
         * int.
         */
        private Integer duration;

        public Integer getDuration() {
            return duration;
        }

        public String getName() {
            return name;
        }

        public Long getSeriesVideoId() {
            return seriesVideoId;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSeriesVideoId(Long seriesVideoId) {
            this.seriesVideoId = seriesVideoId;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
