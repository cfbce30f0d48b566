/*
 * Describes one training plan as Gson reads it from JSON: an id, a name, a cover image and an
 * introduction.
 */
package tv.lanlelia.fitness.provider.dal.net.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @功能描述 训练计划
 **/

public class Plan implements Serializable {
    private Long planId;
    private String name;
    /**
     * Gson fills cover from the JSON key "thumb", so renaming this field leaves the wire format
     * unchanged.
     */
    @SerializedName("thumb")
    private String cover;
    /**
     * Read from the key "intro"; PlanDetail maps the same key.
     */
    @SerializedName("intro")
    private String introduction;

    public String getCover() {
        return cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }
}
