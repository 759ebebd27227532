/*
 * Stand-in for Cloud Storage for Firebase's file download (see FirebaseStorage).
 */
package com.google.firebase.storage;

public class FileDownloadTask {
    public static class TaskSnapshot {
        private final long totalByteCount;

        TaskSnapshot(long totalByteCount) {
            this.totalByteCount = totalByteCount;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private FileDownloadTask() {
    }
}
