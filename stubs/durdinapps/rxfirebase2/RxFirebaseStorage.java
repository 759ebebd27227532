/*
 * Stand-in for the RxFirebase library's storage calls (not served by the registry), over the
 * Cloud Storage for Firebase stand-in.
 */
package durdinapps.rxfirebase2;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import io.reactivex.Single;

public final class RxFirebaseStorage {
    private RxFirebaseStorage() {
    }

    public static Single<FileDownloadTask.TaskSnapshot> getFile(StorageReference ref, File destination) {
        return Single.create(emitter -> ref.getFile(destination).addOnCompleteListener(Runnable::run, task -> {
            if (task.isSuccessful())
                emitter.onSuccess(task.getResult());
            else
                emitter.onError(task.getException());
        }));
    }
}
