/*
 * Removes a path depth-first: a directory's children are deleted before the directory itself,
 * because File.delete fails on a non-empty directory.
 */
package tv.lanlelia.fitness.provider.utils;

import java.io.File;

/**
 * Deletes a file or a whole directory; a missing path is no error.
 */
public final class FileDeleter {

    private FileDeleter() {
    }

    public static void delete(String path) {
        delete(new File(path));
    }

    public static void delete(File file) {
        // listFiles is null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The boolean result is ignored, so a failed delete leaves the file in place with no error
        // reported.
        file.delete();
    }
}
