/*
 * Stand-in for the RxFirebase library's database calls (not served by the registry), over the
 * Firebase Realtime Database stand-in: a read gives the snapshot of the location, which tells
 * with exists() whether there is data there.
 */
package durdinapps.rxfirebase2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public final class RxFirebaseDatabase {
    private RxFirebaseDatabase() {
    }

    public static Maybe<DataSnapshot> observeSingleValueEvent(Query query) {
        // Emits even a snapshot with no data; RxFirebase completes empty then.
        return Maybe.create(emitter -> query.get().addOnCompleteListener(Runnable::run, task -> {
            if (task.isSuccessful())
                emitter.onSuccess(task.getResult());
            else
                emitter.onError(task.getException());
        }));
    }

    public static Completable setValue(DatabaseReference ref, Object value) {
        return complete(() -> ref.setValue(value));
    }

    public static Completable updateChildren(DatabaseReference ref, Map<String, Object> update) {
        return complete(() -> ref.updateChildren(update));
    }

    interface Write {
        Task<Void> run();
    }

    static Completable complete(Write write) {
        return Completable.create(emitter -> write.run().addOnCompleteListener(Runnable::run, task -> {
            if (task.isSuccessful())
                emitter.onComplete();
            else
                emitter.onError(task.getException());
        }));
    }
}
