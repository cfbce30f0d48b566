/*
 * Linear search that returns the first collection element the matcher accepts for a given value,
 * or null if none does.
 */
package tv.lanlelia.fitness.provider.dal.digest.search;

import java.util.Collection;

import tv.lanlelia.fitness.provider.util.CollectionUtils;

public final class CollectionFinder {

    public interface Matcher<T1, T2> {
        boolean matches(T1 v1, T2 v2);
    }

    public static <E, T> T find(E v, Collection<T> collection, Matcher<E, T> matcher) {
        // A null value, or a collection that CollectionUtils reports as empty, returns null
        // without calling the matcher.
        if (v == null || CollectionUtils.isEmpty(collection)) {
            return null;
        }
        for (T t : collection) {
            if (matcher.matches(v, t)) {
                return t;
            }
        }
        return null;
    }
}
