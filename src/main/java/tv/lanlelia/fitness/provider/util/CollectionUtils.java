/*
 * A static null-or-empty test for any Collection, so callers need not check for null before
 * calling isEmpty.
 */
package tv.lanlelia.fitness.provider.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * True for null and for a collection with no elements.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
