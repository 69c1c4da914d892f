/*
 * Deletes a file by path, giving false for a null path or a failed delete.
 */
package app.media;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file at the path, if there is one.
     */
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
