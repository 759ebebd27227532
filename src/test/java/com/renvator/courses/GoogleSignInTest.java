/*
 * Robolectric tests of Google sign-in from SelectLoginActivity. signIn clicks the Google button,
 * answers the picker launch with a prepared result intent, and waits until another activity starts
 * or a "Device Limit Reached" dialog appears. A new user must land on MainActivity with a session
 * token. An account that already has three devices on the server must get the limit dialog and
 * then ConnectedDevicesActivity.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.renvator.courses.Activities.ConnectedDevicesActivity;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Activities.SelectLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {
    @Before
    public void startServer() {
        // Starts the test server and signs out of Firebase, so each test begins without a
        // signed-in user.
        TestSupport.server();
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * What Google's account picker hands back: the signed-in account with its ID token.
     */
    private static Intent pickerResult(String subject, String email) {
        // The token has three dot-separated parts: a fixed first part, the claims JSON (sub,
        // email, name) encoded as URL-safe Base64 with no padding or line wraps, and a fixed last
        // part.
        String claims = "{\"sub\":\"" + subject + "\",\"email\":\"" + email + "\",\"name\":\"Meera\"}";
        String idToken = "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        // The account is built through zaa from the subject, the token and the email. The intent
        // carries it, with a success status, under the extras googleSignInAccount and
        // googleSignInStatus.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(subject, idToken, email, "Meera", "Meera", "", null, Long.MAX_VALUE / 1000, subject, Collections.emptySet());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    private SelectLoginActivity signIn(Intent result) {
        SelectLoginActivity activity = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_with_google).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Checks that the picker intent resolves to some activity in the package manager before a
        // result is sent back for it.
        assertNotNull(activity.getPackageManager().resolveActivity(picker.intent, 0));
        // Takes the picker launch off the started-activity queue, so the later peek only sees what
        // sign-in itself starts.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        // Either outcome ends the wait: a started activity for a successful sign-in, or the limit
        // dialog for a full account.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || TestSupport.dialogText().contains("Device Limit Reached"));
        return activity;
    }

    @Test
    public void googleUserSignsInAndLandsOnMain() {
        SelectLoginActivity activity = signIn(pickerResult("g-" + System.nanoTime(), "meera" + System.nanoTime() + "@example.com"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.session("userToken").length() > 0);
        // After a successful Google sign-in the demo_login view must not be visible.
        assertTrue(activity.findViewById(R.id.demo_login).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void googleUserOverTheDeviceLimitGoesToConnectedDevices() {
        // A unique subject and email give each run an account with no earlier devices.
        String subject = "g-full-" + System.nanoTime();
        String email = subject + "@example.com";
        // Signs in to Firebase with a Google credential built from the same kind of token to learn
        // the account's Firebase uid, which the server registration below uses as google_id.
        String firebaseUid = FirebaseAuth.getInstance().signInWithCredential(
                com.google.firebase.auth.GoogleAuthProvider.getCredential(GoogleSignInAccount.zaa(subject, pickerResult(subject, email)
                        .<GoogleSignInAccount>getParcelableExtra("googleSignInAccount").getIdToken(), email, "", "", "", null, 0L, subject, Collections.emptySet()).getIdToken(), null))
                .getResult().getUser().getUid();
        // Registers three devices, x, y and z, with device_limit=3, so the account is full before
        // the picker flow runs. The sign-out that follows makes that flow start with no current
        // user.
        for (String device : new String[]{"x", "y", "z"})
            TestSupport.call("google_register", null, "user_name=Meera&email=" + email + "&google_id=" + firebaseUid + "&device_id=" + device + "&device_name=D&device_limit=3&google_image=");
        FirebaseAuth.getInstance().signOut();

        SelectLoginActivity activity = signIn(pickerResult(subject, email));
        // Confirming the limit dialog with "okay" must open ConnectedDevicesActivity.
        TestSupport.dialogButton("okay").performClick();
        assertEquals(ConnectedDevicesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
