/*
 * Stand-in for Cloud Storage for Firebase's reference (see FirebaseStorage).
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    private File localFile() {
        Uri uri = Uri.parse(url);
        if ("file".equals(uri.getScheme()))
            return new File(uri.getPath());
        File root = new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));
        return new File(new File(root, String.valueOf(uri.getAuthority())), String.valueOf(uri.getPath()));
    }

    /**
     * Copies the object into the given file.
     */
    public Task<FileDownloadTask.TaskSnapshot> getFile(File destination) {
        // Copies a local file and finishes before returning, unlike Cloud Storage for Firebase,
        // whose getFile downloads over the network and completes later.
        File source = localFile();
        if (!source.isFile())
            return Tasks.forException(new IOException("Object does not exist at location: " + url));
        try {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(new FileDownloadTask.TaskSnapshot(destination.length()));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
