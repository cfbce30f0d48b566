/*
 * Holds a user's profile and session fields. Gson maps the JSON keys finishedPlan and planDays
 * onto trainingCount and trainingDays. A shared USER_NOT_LOGIN instance, which carries the
 * placeholder id 9999999, stands for the logged-out state. isLogin checks identity against that
 * instance, and getUserIdDefaultNotLogin falls back to the same id when userId is null. isVip
 * compares expired with ServerTime.now().
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import tv.lanlelia.fitness.provider.util.ServerTime;

public class User implements Serializable {

    public static final String USER_ID = "user_id";

    public static final long USER_NOT_LOGIN_USER_ID = 9999999L;
    /**
     * Sentinel for the logged-out state; only this exact instance counts as not logged in.
     */
    public static final User USER_NOT_LOGIN = new User(USER_NOT_LOGIN_USER_ID);
    @FieldMarker
    String avatar;
    @FieldMarker
    Long calories;
    @FieldMarker
    Long expired;
    @FieldMarker
    String name;
    @FieldMarker
    String token;
    @FieldMarker
    @SerializedName("finishedPlan")
    Integer trainingCount;
    @FieldMarker
    @SerializedName("planDays")
    Integer trainingDays;
    @FieldMarker
    String tutorNo;
    @FieldMarker
    Integer type;
    @FieldMarker
    String uniqueCode;
    @FieldMarker
    Long userId;

    public User() {
    }

    public User(Long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getCalories() {
        return calories;
    }

    /**
     * Returns def when expired is unset, which avoids unboxing a null Long.
     */
    public long getExpired(long def) {
        return expired != null ? expired : def;
    }

    public Long getExpired() {
        return expired;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public Integer getTrainingCount() {
        return trainingCount;
    }

    public Integer getTrainingDays() {
        return trainingDays;
    }

    public String getTutorNo() {
        return tutorNo;
    }

    public Integer getType() {
        return type;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public Long getUserId() {
        return userId;
    }

    public long getUserIdDefaultNotLogin() {
        return userId == null ? USER_NOT_LOGIN_USER_ID : userId;
    }

    /**
     * Compares references, so another User built with USER_NOT_LOGIN_USER_ID, or a deserialized
     * copy of the sentinel, still reports true.
     */
    public boolean isLogin() {
        return this != USER_NOT_LOGIN;
    }

    /**
     * True only when expired is set and is strictly later than the current server time; a null
     * expired means the user is not a VIP.
     */
    public boolean isVip() {
        return expired != null && expired > ServerTime.now();
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCalories(Long calories) {
        this.calories = calories;
    }

    public void setExpired(Long expired) {
        this.expired = expired;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrainingCount(Integer trainingCount) {
        this.trainingCount = trainingCount;
    }

    public void setTrainingDays(Integer trainingDays) {
        this.trainingDays = trainingDays;
    }

    public void setTutorNo(String tutorNo) {
        this.tutorNo = tutorNo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
