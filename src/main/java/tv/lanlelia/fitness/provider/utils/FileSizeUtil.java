/*
 * Adds up the file lengths under a path and converts the total to a unit, where unit 1 is bytes
 * and each step up divides by 1024.
 */
package tv.lanlelia.fitness.provider.utils;

import java.io.File;

/**
 * The size of a file or directory in a unit: 1 B, 2 KB, 3 MB, 4 GB, to two decimals.
 */
public final class FileSizeUtil {

    private FileSizeUtil() {
    }

    public static double formatSize(String path, int unit) {
        // For example, 1,572,864 bytes with unit 3 is divided by 1024 squared, giving 1.5.
        double size = sizeOf(new File(path)) / Math.pow(1024, unit - 1);
        // Rounds half up to two decimals: 1.23456 becomes 123.456, then 123, then 1.23.
        return Math.round(size * 100) / 100.0;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // A plain file or a missing path has no listing, and a missing path's length is 0, so it
        // counts as 0 bytes.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
