/*
 * A key string and a value string, both marked with FieldMarker and left package-private.
 */
package tv.lanlelia.fitness.provider.dal.db.model;

import com.mirezo.json.annotation.field.FieldMarker;

import java.io.Serializable;

/**
 * One setting of the user, stored through UserPreference_RORM and keyed by key.
 */
public class UserPreference implements Serializable {

    @FieldMarker
    String key;
    @FieldMarker
    String value;
}
