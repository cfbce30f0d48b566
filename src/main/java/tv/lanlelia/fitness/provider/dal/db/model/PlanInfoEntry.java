/*
 * Holds one plan's title, id and cahcePath as plain Serializable fields with getters and setters;
 * PlanInfoEntry_RORM reads and writes these fields directly and uses id as the primary key.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;

import java.io.Serializable;

public class PlanInfoEntry implements Serializable {

    @FieldMarker
    String title;
    @FieldMarker
    String id;
    @FieldMarker
    String cahcePath;

    public String getCahcePath() {
        return cahcePath;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCahcePath(String cahcePath) {
        this.cahcePath = cahcePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
