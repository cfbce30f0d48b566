/*
 * Streams a zip archive entry by entry. Directory entries become folders, and each file entry is
 * copied into a file at destDir plus the entry's name, through one 8 KB buffer reused for every
 * entry.
 */
package tv.lanlelia.fitness.provider.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a directory, keeping the paths of its entries.
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    public static void unzip(File zip, String destDir) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // getNextEntry closes the previous entry and returns null after the last one.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive may list a file before its
                // directory entry, or without one.
                file.getParentFile().mkdirs();
                // FileOutputStream replaces any existing file of the same name.
                try (OutputStream out = new FileOutputStream(file)) {
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so the outer loop then moves on to the next entry.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
