package com.blankj.utilcode.utils;

import java.io.File;

/**
 * Stand-in for Blankj utilcode 1.x FileUtils, which no registry serves: file deletion.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a plain file. True when it is gone afterwards (a missing file counts); false for
     * null, a directory, or a failed delete.
     */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }
}
