/*
 * Describes one download: its url and an id derived from it, paths, lengths, progress, state and
 * the plan it belongs to. Unlike App and Course, most fields are primitives, so an unset number
 * reads as 0 or false rather than null. The one exception is state, which starts at 1. The id is
 * kept in step with the url only through setUrl.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;

import java.io.Serializable;

import tv.lanlelia.fitness.provider.util.CodeUtils;

public class FitDownloadEntry implements Serializable {

    public static final String FIT_ID = "fit_id";
    @FieldMarker
    String md5;

    @FieldMarker
    String downloadPath;
    @FieldMarker
    int percent;
    @FieldMarker
    int currentLength;
    @FieldMarker
    int totalLength;
    @FieldMarker
    String url;
    /**
     * state starts at 1 under both constructors; every other int field starts at 0.
     */
    @FieldMarker
    int state = 1;
    @FieldMarker
    boolean isZip;
    @FieldMarker
    String id;
    @FieldMarker
    String tempPath;
    /**
     * fileSize is a double kept apart from the int totalLength; nothing here derives one from the
     * other.
     */
    @FieldMarker
    double fileSize;
    @FieldMarker
    String planId;
    @FieldMarker
    String planTitle;
    @FieldMarker
    int position;

    public FitDownloadEntry() {
    }

    /**
     * Assigns url directly, so id stays null here; only setUrl or setId fill it.
     */
    public FitDownloadEntry(String url) {
        this.url = url;
    }

    public int getCurrentLength() {
        return currentLength;
    }

    public String getDownloadPath() {
        // Callers get "" whenever CodeUtils.isEmpty rejects the stored path, so the stored value
        // and the getter result can differ.
        return CodeUtils.isEmpty(downloadPath) ? "" : downloadPath;
    }

    public double getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getMd5() {
        return md5;
    }

    public int getPercent() {
        return percent;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public String getTempPath() {
        return tempPath;
    }

    public int getTotalLength() {
        return totalLength;
    }

    public String getUrl() {
        return url;
    }

    public boolean isZip() {
        return isZip;
    }

    public void setCurrentLength(int currentLength) {
        this.currentLength = currentLength;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }


    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setTotalLength(int totalLength) {
        this.totalLength = totalLength;
    }

    // the entry id is derived from the url
    public void setUrl(String url) {
        // id is assigned before url. A later setUrl replaces any id given earlier through setId,
        // and calling setId after setUrl breaks the link between the two.
        this.id = CodeUtils.generateId(url);
        this.url = url;
    }

    public void setZip(boolean zip) {
        isZip = zip;
    }

    @Override
    public String toString() {
        // percent is printed with a % sign after the stored integer, so 42 shows as percent=42%.
        return "FitDownloadEntry{" + "md5=" + md5
                + "'downloadPath=" + downloadPath
                + "'percent=" + percent + "%"
                + "'currentLength=" + currentLength
                + "'totalLength=" + totalLength
                + "'url=" + url
                + "'state=" + state
                + "'zip=" + isZip
                + "'id=" + id
                + "'temppath=" + tempPath
                + "'fileSize=" + fileSize
                + "'planid=" + planId
                + "'planTitle=" + planTitle + '\'' + '}';
    }

}
