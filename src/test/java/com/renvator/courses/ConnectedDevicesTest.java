/*
 * Robolectric tests of ConnectedDevicesActivity against the server from TestSupport.server().
 * Before each test an account is signed in with three devices, this phone being the middle one.
 * The activity is then opened, the test waits for three rows and lays out the list so that row
 * views exist. The tests cover toggling another device, deleting under a remote-config waiting
 * period, signing out when this phone is switched off, logout on back at the device limit, and
 * retry after a failed load. Server state is read back through the connected_devices call.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.renvator.courses.Activities.ConnectedDevicesActivity;
import com.renvator.courses.Utils.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectedDevicesTest {
    private ConnectedDevicesActivity activity;
    private RecyclerView list;
    private String token;

    @Before
    public void openDevices() {
        TestSupport.server();
        // THIS_PHONE is passed in the middle, so row 1 is the current device and rows 0 and 2
        // belong to other devices.
        token = TestSupport.signedInAccount("devices" + System.nanoTime() + "@example.com", "", "tablet-1", TestSupport.THIS_PHONE, "laptop-2")
                .get("token").getAsString();
        activity = Robolectric.buildActivity(ConnectedDevicesActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The RecyclerView is measured and laid out at 1080 by 4000 pixels so it binds all three
        // rows. Without a layout pass, findViewHolderForAdapterPosition returns null and row()
        // would fail.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @After
    public void resetDeletionWait() {
        // System properties live for the whole JVM, so the waiting days set by the deletion test
        // are cleared here and do not leak into later tests.
        System.clearProperty("remoteconfig." + Config.DELETE_DEVICE_AFTER_DAYS);
    }

    /**
     * Only works after layout. Returns the root view of the bound row at that adapter position.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the device list from the server with this account's token, so a test can confirm that
     * a UI action reached the server and not just the screen.
     */
    private JsonArray serverDevices() {
        return TestSupport.call("connected_devices", "auth_token=" + token, null).getAsJsonObject().getAsJsonArray("devices_list");
    }

    @Test
    public void listsDevicesAgainstTheLimitAndTogglesAnotherDevice() {
        assertEquals("3 Devices", ((TextView) activity.findViewById(R.id.total_connected)).getText().toString());
        assertEquals("0 Device", ((TextView) activity.findViewById(R.id.total_remaining)).getText().toString());
        // The current device is marked by "(Current)" in its name. Row 1 holds it because of the
        // device order at sign-in.
        assertTrue(((TextView) row(1).findViewById(R.id.device_name)).getText().toString().contains("(Current)"));

        ((Switch) row(0).findViewById(R.id.is_active)).performClick();
        // The status text is polled until it reads INACTIVE. Only then is the first server device
        // expected to have is_active 0.
        TestSupport.waitUntil(() -> "INACTIVE".equals(((TextView) row(0).findViewById(R.id.device_status)).getText().toString()));
        assertEquals(0, serverDevices().get(0).getAsJsonObject().get("is_active").getAsInt());
    }

    @Test
    public void deletesOnlyAfterTheWaitingDays() {
        // With a 30-day wait, deleting a device that was just registered must be refused with a
        // dialog, and the server keeps all three devices. With 0 days the same clicks delete it,
        // and both the list and the server drop to two.
        System.setProperty("remoteconfig." + Config.DELETE_DEVICE_AFTER_DAYS, "30");
        row(2).findViewById(R.id.delete_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
        assertTrue(TestSupport.dialogText().contains("Its not allowed to delete device before"));
        assertEquals(3, serverDevices().size());

        System.setProperty("remoteconfig." + Config.DELETE_DEVICE_AFTER_DAYS, "0");
        row(2).findViewById(R.id.delete_device).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, serverDevices().size());
    }

    @Test
    public void switchingOffThisPhoneSignsOut() {
        // Switching off this phone asks for confirmation. Cancel must leave the switch on. "Okay
        // Change" signs out, which shows up as a null userToken session value, and the server
        // marks device 1 inactive.
        Switch thisPhone = row(1).findViewById(R.id.is_active);
        thisPhone.performClick();
        TestSupport.dialogButton("Cancel").performClick();
        assertTrue(thisPhone.isChecked());
        thisPhone.performClick();
        TestSupport.dialogButton("Okay Change").performClick();
        TestSupport.waitUntil(() -> TestSupport.session("userToken") == null);
        assertEquals(0, serverDevices().get(1).getAsJsonObject().get("is_active").getAsInt());
    }

    @Test
    public void backWithTheLimitReachedOffersLogout() {
        // Signs in another account with devices a, b and c and sets the limit-reached flag before
        // a fresh activity opens. Back must then offer logout, clear the session token and finish
        // the activity.
        TestSupport.signedInAccount("full" + System.nanoTime() + "@example.com", "", "a", "b", "c");
        new SharedPref(activity).setDeviceLimitReached(true);
        ConnectedDevicesActivity full = Robolectric.buildActivity(ConnectedDevicesActivity.class).setup().get();
        TestSupport.waitUntil(() -> ((RecyclerView) full.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // The Back control is found by its content description, not by an id.
        full.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(TestSupport.dialogText().contains("Your Device Limit Is Reached"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
        assertNull(TestSupport.session("userToken"));
        assertTrue(full.isFinishing());
    }

    @Test
    public void failedListOffersRetry() {
        // The next connected_devices request fails with a 500. The failed layout must show and the
        // shimmer must hide, and Retry then loads all three devices.
        TestSupport.server().failNext("api/connected_devices", "500 Internal Server Error");
        ConnectedDevicesActivity failed = Robolectric.buildActivity(ConnectedDevicesActivity.class).setup().get();
        TestSupport.waitUntil(() -> failed.findViewById(R.id.lyt_failed_home).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.shimmer_view_container_device).getVisibility());
        failed.findViewById(R.id.failed_retry).performClick();
        TestSupport.waitUntil(() -> ((RecyclerView) failed.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
    }
}
