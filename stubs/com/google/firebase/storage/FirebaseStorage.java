/*
 * Stand-in for Cloud Storage for Firebase (not served by the registry): objects are files on this
 * machine. A "file:" URL names the file itself; "gs://bucket/path" names bucket/path under the
 * folder in the system property firebase.storage.dir (default: the temp folder's
 * firebase-storage).
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Accepts any URL; Firebase rejects non-storage ones.
     */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(url);
    }
}
