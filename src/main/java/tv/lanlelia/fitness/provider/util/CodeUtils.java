/*
 * Small stateless static helpers for null-safe checks and for deriving download ids.
 */
package tv.lanlelia.fitness.provider.util;

import tv.lanlelia.fitness.provider.dal.digest.DigestUtils;

public final class CodeUtils {

    private CodeUtils() {
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whether a response code is present and is the expected one.
     */
    public static boolean sameCode(Integer code, int expected) {
        // code is tested for null first because code == expected unboxes the Integer; for example,
        // sameCode(null, 200) is false and sameCode(200, 200) is true.
        return code != null && code == expected;
    }

    /**
     * The id of a download: the MD5 hex of its URL.
     */
    public static String generateId(String url) {
        // The id depends only on the URL text, so passing the same string again gives the same id.
        return DigestUtils.md5(url);
    }
}
