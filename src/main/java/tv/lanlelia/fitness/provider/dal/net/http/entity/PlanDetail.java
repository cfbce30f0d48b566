/*
 * Carries the full view of one training plan: the fields of Plan plus a play link and a details
 * text. It repeats Plan's fields rather than extending Plan, so a change to one class has to be
 * copied into the other by hand.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @功能描述 训练计划详情
 **/

public class PlanDetail implements Serializable {
    private Long planId;
    private String name;
    @SerializedName("thumb")
    private String cover;
    /**
     * The JSON key is "intro", which Plan stores as introduction; here it lands in summary.
     */
    @SerializedName("intro")
    private String summary;
    /**
     * playLink and details use their own names as JSON keys.
     */
    private String playLink;
    private String details;

    public String getCover() {
        return cover;
    }

    public String getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public Long getPlanId() {
        return planId;
    }

    public String getPlayLink() {
        return playLink;
    }

    public String getSummary() {
        return summary;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public void setPlayLink(String playLink) {
        this.playLink = playLink;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
