package com.renvator.courses;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.chatmodule.db.AppExecutor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.CourseServer;

/**
 * Starts the backend stand-in once on a free port and points the app at it, and lets a test wait
 * for the app's background work.
 */
final class TestSupport {
    // The device id of the phone the tests run on.
    static final String THIS_PHONE = "phone-under-test";

    private static CourseServer server;

    private TestSupport() {
    }

    /**
     * Starts the server only on the first call, but sets ANDROID_ID on every call: Robolectric
     * gives each test a fresh application and settings, while the server stays up for the whole
     * run.
     */
    static synchronized CourseServer server() {
        if (server == null) {
            // Retrofit hands its answers to the main thread on Android's VM, as the app expects.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // Port 0 lets the system pick a free port; port() gives the one it took.
                server = new CourseServer(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.start();
            String base = "http://127.0.0.1:" + server.port() + "/";
            // Every app endpoint goes to the local server. The Paytm staging URL adds order/ to
            // the base address.
            System.setProperty("courses.server", base);
            System.setProperty("paytm.admin", base);
            System.setProperty("paytm.staging", base + "order/");
            // Three devices per account, the same limit that signedInAccount sends as device_limit
            // on login.
            System.setProperty("remoteconfig." + Config.TOTAL_DEVICE_ALLOWED, "3");
        }
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, THIS_PHONE);
        return server;
    }

    /**
     * Runs the main looper until the condition holds (the app's network answers arrive on it).
     */
    static void waitUntil(BooleanSupplier condition) {
        // Fails the test after 15 seconds instead of letting it hang.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks queued on the main thread so far. The sleep gives network
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the answer that met the condition posted after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the database tasks queued so far.
     */
    static void flushDisk() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Queues a marker task behind the earlier ones and waits up to 10 seconds for it to run.
        // The idle then delivers main-thread callbacks they posted.
        AppExecutor.getInstance().diskIO().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the database executor busy until the returned latch is counted down.
     */
    static CountDownLatch holdDisk() {
        CountDownLatch hold = new CountDownLatch(1);
        // Occupies a disk task until the latch is counted down. An interrupt ends the wait early
        // and keeps the thread's interrupt flag set.
        AppExecutor.getInstance().diskIO().execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return hold;
    }

    /**
     * The text of the dialogs shown so far (the Sweetalert and message dialogs).
     */
    static String dialogText() {
        StringBuilder text = new StringBuilder();
        // Includes every dialog shown in this test, so text from dialogs already dismissed is
        // still found.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * The button with this text in the dialog shown last.
     */
    static android.view.View dialogButton(String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches text that contains the given text, ignoring case. Throws
        // IndexOutOfBoundsException when no view matches.
        return found.get(0);
    }

    private static void collectText(android.view.View view, StringBuilder text) {
        // Depth first, one line per TextView, in child order.
        if (view instanceof android.widget.TextView)
            text.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collectText(((android.view.ViewGroup) view).getChildAt(i), text);
    }

    /**
     * Calls the backend stand-in the way the app does (a form POST, or a GET when form is null).
     */
    static com.google.gson.JsonElement call(String endpoint, String query, String form) {
        try {
            // query and form are sent as given, so callers must URL-encode their values.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server().port() + "//api/" + endpoint + (query == null ? "" : "?" + query)).openConnection();
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            // getInputStream throws IOException on an error status, which comes out as
            // UncheckedIOException.
            try (java.io.InputStream in = connection.getInputStream()) {
                return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Registers an account, signs it in from the given devices, and keeps its session in the app's
     * preferences as a sign-in does; returns the account's session.
     */
    static com.google.gson.JsonObject signedInAccount(String email, String referredBy, String... deviceIds) {
        // The register answer is not checked. An empty referredBy sends an empty referral field.
        call("register", null, "first_name=Tester&email=" + email + "&password=secret12&referrad_by=" + referredBy);
        com.google.gson.JsonObject session = null;
        // Keeps the session of the last device. With no device ids the session stays null, and the
        // preferences step below throws NullPointerException.
        for (String device : deviceIds)
            session = call("login", null, "email=" + email + "&password=secret12&device_id=" + device + "&device_name=Phone+" + device + "&device_limit=3").getAsJsonObject();
        // commit writes the values before this method returns, so a screen built next reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE).edit()
                .putString("userToken", session.get("token").getAsString())
                .putString("code", session.get("code").getAsString())
                .putString("userFirstName", "Tester").putString("userPhone", "").commit();
        return session;
    }

    static String session(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE).getString(key, null);
    }
}
