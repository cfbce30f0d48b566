/*
 * Joins a collection's items into a StringBuilder with a separator between them, writing each item
 * through an ItemAppender if one is given, or with StringBuilder.append if not; join uses a new
 * builder and plain appending.
 */
package com.c.b.e.a;

import java.util.Collection;

public class CollectionUtils {

    public static <T> StringBuilder join(Collection<T> collection, String split) {
        return joinWithAppender(collection, split, null, null);
    }

    public static <T> StringBuilder joinWithAppender(Collection<T> collection, String split, StringBuilder builder, ItemAppender<T> appender) {
        // A null collection returns null rather than a builder.
        if (null == collection) {
            return null;
        } else {
            if (null == builder) {
                builder = new StringBuilder();
            }

            int index = 0;
            int iSize = collection.size();
            for (T item : collection) {
                if (null != appender) {
                    appender.append(builder, item);
                } else {
                    builder.append(item);
                }
                // The running index is compared with the size taken before the loop, so [a, b, c]
                // with "," appends a,b,c with no trailing separator.
                if (index != (iSize - 1)) {
                    builder.append(split);
                }
                index++;
            }
        }
        return builder;
    }

    public interface ItemAppender<T> {
        void append(StringBuilder builder, T item);
    }

}
