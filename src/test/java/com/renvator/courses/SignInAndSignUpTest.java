/*
 * Drives the sign-in screen against the local backend. It covers signing up and then signing in
 * with a wrong and then the right password, the checks on empty fields and an email already in
 * use, the chat profile made on first sign-in, the refusal of a deactivated device along with the
 * instructor link, and server errors on several endpoints. Firebase sign-out and a freshly built
 * screen stand between steps that need a signed-out start. Fresh screens replace the activity
 * field, and the type and signUp helpers act on whichever screen is current.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Activities.SignInActivity;
import com.renvator.courses.chatmodule.model.realms.User;
import com.renvator.courses.chatmodule.utils.FireConstants;
import com.renvator.courses.chatmodule.utils.SharedPreferencesManager;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInAndSignUpTest {
    private SignInActivity activity;

    /**
     * The server is started first, which also sets the device id to THIS_PHONE before the screen
     * reads it.
     */
    @Before
    public void openSignIn() {
        TestSupport.server();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The same button is clicked twice: the first click opens the sign-up form, whose name field
     * is awaited, and the second submits the filled form.
     */
    private void signUp(String name, String email, String password) {
        activity.findViewById(R.id.signUpButton).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.userNameForLogin) != null);
        type(R.id.userNameForLogin, name);
        type(R.id.emailAddressForLogin, email);
        type(R.id.passwordForLogin, password);
        activity.findViewById(R.id.signUpButton).performClick();
    }

    @Test
    public void newUserSignsUpThenSignsInWithPassword() {
        signUp("Asha", "asha.signup@example.com", "secret12");
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, unlike peekNextStartedActivity, so
        // later checks see only newer starts.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(TestSupport.session("userToken"));
        User chatUser = SharedPreferencesManager.getCurrentUser();
        assertEquals("Asha", chatUser.getUserName());

        // Signing out of Firebase and building a new screen makes the next sign-in start from a
        // signed-out state.
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(R.id.emailAddressForLogin, "asha.signup@example.com");
        type(R.id.passwordForLogin, "wrong-pass");
        activity.findViewById(R.id.signInButton).performClick();
        TestSupport.waitUntil(() -> "Wrong Login Credentials".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.passwordForLogin, "secret12");
        activity.findViewById(R.id.signInButton).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("asha.signup@example.com", TestSupport.session("userEmail"));
    }

    @Test
    public void signUpRefusesEmptyFieldsAndUsedEmail() {
        // With every field empty, no request leads to a new screen, and a dialog asks for the
        // email address.
        signUp("", "", "");
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertTrue(TestSupport.dialogText().contains("Please Enter Email Address"));

        signUp("Ravi", "ravi.used@example.com", "secret12");
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // A fresh screen is needed because the successful sign-up above has already moved on to
        // the main screen.
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signUp("Ravi again", "ravi.used@example.com", "secret34");
        TestSupport.waitUntil(() -> "Email Address Already Used by another account".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstSignInMakesAChatProfileWithTheAccountsPhone() {
        FirebaseAuth.getInstance().signOut();
        String email = "ravi" + System.nanoTime() + "@example.com";
        // %2B is the form encoding of "+", so the backend stores +919876543210; an unencoded plus
        // would be decoded as a space.
        TestSupport.call("register", null, "first_name=Ravi&email=" + email + "&password=secret12&phone=%2B919876543210");
        type(R.id.emailAddressForLogin, email);
        type(R.id.passwordForLogin, "secret12");
        activity.findViewById(R.id.signInButton).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("+919876543210", SharedPreferencesManager.getCurrentUser().getPhone());
        // The same phone must reach both the saved chat user and the Firebase users entry under
        // the new account's uid.
        assertEquals("+919876543210", FireConstants.usersRef.child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .child("phone").get().getResult().getValue());
    }

    @Test
    public void inactivePhoneIsRefusedAndInstructorsAreSentToTheirSite() {
        String email = "inactive" + System.nanoTime() + "@example.com";
        com.google.gson.JsonObject session = TestSupport.signedInAccount(email, "", TestSupport.THIS_PHONE);
        // The stored session lists the device it logged in from, THIS_PHONE, whose id is needed to
        // change its status.
        String deviceId = session.getAsJsonArray("devices_list").get(0).getAsJsonObject().get("id").getAsString();
        // Marks that device as inactive, so signing in again from the same device id has to be
        // refused.
        TestSupport.call("delete_update_device", null, "id=" + deviceId + "&is_active=0&auth_token=" + session.get("token").getAsString() + "&operation_type=updatestatus");

        type(R.id.emailAddressForLogin, email);
        type(R.id.passwordForLogin, "secret12");
        activity.findViewById(R.id.signInButton).performClick();
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("This Device is not longer active"));
        // After the refusal no Firebase user is left signed in and no screen is started.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        activity.findViewById(R.id.becomeInstructor).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.greenbtn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void serverErrorsAreToldAndThePasswordStaysOutOfTheUrl() {
        // Builds the login request without sending it, with the email and password as
        // SpannableStringBuilder, the type EditText text comes as, to check that the password
        // travels in a POST body and not in the URL.
        okhttp3.Request login = new retrofit2.Retrofit.Builder().baseUrl(com.renvator.courses.Network.Api.BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(com.renvator.courses.Network.Api.class).getUserDetails(new android.text.SpannableStringBuilder("a@example.com"),
                        new android.text.SpannableStringBuilder("secret12"), "d", "Phone", "3").request();
        assertEquals("POST", login.method());
        assertFalse(login.url().toString().contains("secret12"));

        // failNext affects only the next request to that endpoint, so each failure below is set up
        // just before the click that hits it.
        TestSupport.server().failNext("api/checkemail", "500 Internal Server Error");
        String email = "mira" + System.nanoTime() + "@example.com";
        signUp("Mira", email, "secret12");
        TestSupport.waitUntil(() -> "Something Went Wrong Try Later".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.server().failNext("api/register", "500 Internal Server Error");
        activity.findViewById(R.id.signUpButton).performClick();
        // The count is 2 because the earlier email-check failure already showed one toast.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something Went Wrong Try Later", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // A returning user whose course list fails is signed out again.
        activity.findViewById(R.id.signUpButton).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null);
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(R.id.emailAddressForLogin, email);
        type(R.id.passwordForLogin, "secret12");
        // Only the course-list request fails, after the login itself has succeeded.
        TestSupport.server().failNext("api/my_course_id", "500 Internal Server Error");
        activity.findViewById(R.id.signInButton).performClick();
        TestSupport.waitUntil(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The saved token is cleared again, so the user is left signed out with the progress bar
        // hidden.
        assertNull(TestSupport.session("userToken"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
