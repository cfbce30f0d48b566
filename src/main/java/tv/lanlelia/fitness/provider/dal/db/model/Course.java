/*
 * Holds one row of the Course table: a token that serves as primary key, a title, several integer
 * counters, a duration and gift fields. Course_RORM, in the same package, reads the
 * package-private fields directly. The getters that take a default return it in place of a null
 * value.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;

import java.io.Serializable;

public class Course implements Serializable {

	/**
	 * Compare against getGift(int) to test the gift field; a null gift matches only if the caller
	 * passes 1 as the default.
	 */
	public static final int GIFT_ENABLE = 1;

    /**
     * Equals Course_RORM.U_TOKEN, the column name under which the token field is stored.
     */
    public static final String U_TOKEN = "u_token";

    /**
     * token is stored in the u_token column, not a column named token, and is the table's only
     * primary key.
     */
    @FieldMarker
	String token;
	@FieldMarker
	String title;
	@FieldMarker
	Integer train;
	@FieldMarker
	Integer total;
	@FieldMarker
	Integer plannum;
	@FieldMarker
	Integer duration;
	@FieldMarker
	Integer done;
	@FieldMarker
	Integer alldone;
	@FieldMarker
	String giftpic;
	@FieldMarker
	Integer gift;

    public Integer getAlldone() {
        return alldone;
    }

    public Integer getDone() {
        return done;
    }

    public Integer getDuration() {
        return duration;
    }

    // duration is held in milliseconds
    public int getDurationMin(int defaultValue) {
        // Integer division truncates. For example, 90000 gives 1 and anything under 60000 gives 0.
        // defaultValue is returned only when duration is null.
        return duration == null ? defaultValue : duration / 60000;
    }

    public int getGift(int defaultValue) {
        // Returns defaultValue when gift was never set or was read back as a stored NULL.
        return gift == null ? defaultValue : gift;
    }

    /**
     * Unlike getGift(int), this returns null when gift is unset.
     */
    public Integer getGift() {
        return gift;
    }

    public String getGiftpic() {
        return giftpic;
    }

    public Integer getPlannum() {
        return plannum;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

	public Integer getTotal() {
		return total;
	}

    public Integer getTrain() {
        return train;
    }

    public void setAlldone(Integer alldone) {
        this.alldone = alldone;
    }

    public void setDone(Integer done) {
        this.done = done;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setGift(Integer gift) {
        this.gift = gift;
    }

    public void setGiftpic(String giftpic) {
        this.giftpic = giftpic;
    }

    public void setPlannum(Integer plannum) {
        this.plannum = plannum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTrain(Integer train) {
        this.train = train;
    }
}
