/*
 * Takes the signed-in Firebase user, writes its profile map to the realtime database, and only
 * after that write succeeds moves to the single disk thread to reset and fill the local store and
 * the saved current user. Every result goes out through one LiveData: failures are set on the
 * calling or callback thread, success is posted from the disk thread, so observers receive it on
 * the main thread.
 */
package com.renvator.courses.chatmodule;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.chatmodule.db.AppExecutor;
import com.renvator.courses.chatmodule.model.realms.CurrentUserInfo;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.FireConstants;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;
import com.renvator.courses.chatmodule.utils.SharedPreferencesManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Makes the chat profile (name, photo and the session's phone) of the user who just signed in: in
 * the realtime database (users/uid) and in the local store, which is wiped first when it held
 * another user's data. Answers (true, null) when done, (false, error) otherwise.
 */
public class SetupUserViewModel extends ViewModel {
    private final MutableLiveData<Pair<Boolean, Throwable>> completeSetupLiveData = new MutableLiveData<>();

    public LiveData<Pair<Boolean, Throwable>> getCompleteSetupLiveData() {
        return completeSetupLiveData;
    }

    public void completeSetup(File photo, String userName) {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no signed-in user nothing is written anywhere and the failure is reported at once.
        if (firebaseUser == null) {
            completeSetupLiveData.setValue(new Pair<>(false, new IllegalStateException("Not signed in to the chat")));
            return;
        }
        User user = new User();
        user.setUid(firebaseUser.getUid());
        user.setUserName(userName);
        // A null photo is kept as an empty path, so the profile's photo entry is never null.
        user.setPhoto(photo == null ? "" : photo.getPath());
        // The phone is read from the session preferences; a session without userPhone stores an
        // empty string.
        user.setPhone(MyApp.context().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE).getString("userPhone", ""));
        Map<String, Object> profile = new HashMap<>();
        profile.put("name", userName == null ? "" : userName);
        profile.put("photo", user.getPhoto());
        profile.put("phone", user.getPhone());
        FireConstants.usersRef.child(user.getUid()).setValue(profile).addOnCompleteListener(task -> {
            // On a failed write the local store is left untouched and the task's exception is
            // passed on.
            if (!task.isSuccessful()) {
                completeSetupLiveData.setValue(new Pair<>(false, task.getException()));
                return;
            }
            AppExecutor.getInstance().diskIO().execute(() -> {
                RoomHelper roomHelper = RoomHelper.getInstance();
                // The wipe runs before the saves in the same task, so the new user's rows are
                // never deleted along with the old ones.
                if (roomHelper.shouldDeleteAfterLogin(user.getUid()))
                    roomHelper.deleteRealm();
                roomHelper.saveObjectToRealm(new CurrentUserInfo(user.getUid()));
                roomHelper.saveObjectToRealm(user);
                SharedPreferencesManager.saveCurrentUser(user);
                // Answers after the wipe and the saves queued above have run.
                AppExecutor.getInstance().diskIO().execute(() -> completeSetupLiveData.postValue(new Pair<>(true, null)));
            });
        });
    }
}
