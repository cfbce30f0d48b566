/*
 * Describes one entry on a video's time line: a time, an index, a file name, a type, an id, a
 * background and a rest time. The string constants name values for the type field. The Type
 * annotation is kept only in source, so it has no effect at run time.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @功能描述 视频的时间轴
 **/

public class TimeLine implements Serializable {
    /**
     * Values for the type field. AUDIO's value is "mp3" rather than its own name, so compare
     * against the constant and not a guessed literal; setType accepts any string, listed or not.
     */
    public static final String VIDEO = "video";
    public static final String AUDIO = "mp3";
    public static final String BGM = "bgm";
    public static final String END = "end";
    public static final String REST = "rest";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    private Long time;
    private Integer index;
    private String filename;
    private String type;
    private String id;
    private String background;
    /**
     * restTime is read from the JSON key "resttime". It is a Long separate from time, and both
     * stay null when absent.
     */
    @SerializedName("resttime")
    private Long restTime;

    public String getBackground() {
        return background;
    }

    public String getFilename() {
        return filename;
    }

    public String getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public Long getRestTime() {
        return restTime;
    }

    public Long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setRestTime(Long restTime) {
        this.restTime = restTime;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
