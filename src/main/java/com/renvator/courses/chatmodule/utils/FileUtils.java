/*
 * Deletes a file by path; a null path is skipped and File.delete's result is dropped.
 */
package com.renvator.courses.chatmodule.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteFile(String path) {
        if (path != null)
            new File(path).delete();
    }
}
