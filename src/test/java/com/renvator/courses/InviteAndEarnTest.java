/*
 * Checks the invite-and-earn screen against the local backend, using a referrer who has brought in
 * two friends. Setup registers the accounts and saves the referrer's session, so each screen a
 * test opens runs as that account unless the test signs in another one first. The first test walks
 * the code tab, then the rewards tab and the referred-users tab. The other two tests cover an
 * account with no rewards, and a failed reward answer that a swipe refresh recovers from, followed
 * by a screen closed before its answers arrive.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.renvator.courses.Activities.InviteAndEarnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InviteAndEarnTest {
    /**
     * The referrer's referral code, taken from its login session in setup; the screen's code text,
     * clipboard and share text are all compared with it.
     */
    private String code;

    @Before
    public void referTwoFriends() {
        TestSupport.server();
        // These lists are static on the activity, so they outlive each test in the same JVM; they
        // are reset so entries from an earlier test cannot inflate the counts checked here.
        InviteAndEarnActivity.userSchemaList = new ArrayList<>();
        InviteAndEarnActivity.userrewardList = new ArrayList<>();
        // The backend started by TestSupport is shared by every test in the run, so each address
        // carries this suffix to avoid clashing with an account registered earlier.
        long id = System.nanoTime();
        TestSupport.call("register", null, "first_name=Kiran&email=kiran" + id + "@example.com&password=secret12&referrad_by=nobody");
        // An empty referredBy and one device: the session is stored in the app's preferences,
        // which makes the screens below open as this referrer.
        code = TestSupport.signedInAccount("referrer" + id + "@example.com", "", TestSupport.THIS_PHONE).get("code").getAsString();
        TestSupport.call("register", null, "first_name=Dev&email=dev" + id + "@example.com&password=secret12&referrad_by=" + code);
        TestSupport.call("register", null, "first_name=Lata&email=lata" + id + "@example.com&password=secret12&referrad_by=" + code);
    }

    /**
     * Lays the list out at a fixed 1080 by 4000 size so that RecyclerView binds view holders;
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // The row at this position must be laid out, otherwise this throws a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteTabsShowCodeProgressRewardsAndReferredUsers() {
        InviteAndEarnActivity activity = Robolectric.buildActivity(InviteAndEarnActivity.class).setup().get();
        // The checks below depend on the settings answer, so the test waits for the activity's
        // systemSettings field to be filled.
        TestSupport.waitUntil(() -> activity.systemSettings != null);
        assertEquals(code, ((TextView) activity.findViewById(R.id.tv_booking_code)).getText().toString());
        // "2" is the number of friends who registered with the code in setup.
        assertEquals("2", ((TextView) activity.findViewById(R.id.textView12)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.howitswork)).getText().toString().contains("\u20B950"));
        // A global layout pass is dispatched by hand before the bar is read, so any progress set
        // on layout is in place; 2 matches the two referred friends.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(2, ((ProgressBar) activity.findViewById(R.id.progressBar2)).getProgress());

        activity.findViewById(R.id.bt_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.codeShare).performClick();
        // The share button starts a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("anything. My Referral Code:" + code));
        // The subject and the body must carry the same text, which ends with the referral code.
        assertEquals(share.getStringExtra(Intent.EXTRA_SUBJECT), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.info).performClick();
        assertTrue(TestSupport.dialogText().contains("Rewards are paid for each friend"));

        TabLayout tabs = activity.findViewById(R.id.invite_earn_tabs);
        tabs.getTabAt(1).select();
        // The rewards list is created only after the tab is chosen, so the wait checks that it
        // exists before counting its two rows.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.referralListRecyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.referralListRecyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView rewards = laidOut(activity.findViewById(R.id.referralListRecyclerView));
        assertEquals("Lata", text(rewards, 0, R.id.referral_name));
        // Lata registered after Dev and is expected at the top, with a reward that is still
        // pending.
        assertEquals("Pending", text(rewards, 0, R.id.reward_status));

        tabs.getTabAt(2).select();
        RecyclerView referred = activity.findViewById(R.id.referredUsersRecyclerView);
        TestSupport.waitUntil(() -> referred.getAdapter() != null);
        // Both referred friends are loaded into the static list; Dev is expected in the first row.
        assertEquals(2, InviteAndEarnActivity.userSchemaList.size());
        assertEquals("Dev", text(laidOut(referred), 0, R.id.name));
    }

    @Test
    public void accountWithNoRewardsShowsTheEmptyView() {
        // Saves this new account's session over the referrer's, so the screen opens for a user
        // with no referrals.
        TestSupport.signedInAccount("lonely" + System.nanoTime() + "@example.com", "", TestSupport.THIS_PHONE);
        InviteAndEarnActivity activity = Robolectric.buildActivity(InviteAndEarnActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.invite_earn_tabs)).getTabAt(1).select();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.noitem) != null && activity.findViewById(R.id.noitem).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedAndLateAnswersLeaveTheScreensWorking() throws Exception {
        // Only the next reward-list request fails, so the empty view appears first and the refresh
        // that follows succeeds.
        TestSupport.server().failNext("api/referralreward", "500 Internal Server Error");
        InviteAndEarnActivity activity = Robolectric.buildActivity(InviteAndEarnActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.invite_earn_tabs)).getTabAt(1).select();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.noitem) != null && activity.findViewById(R.id.noitem).getVisibility() == View.VISIBLE);
        // The refresh listener is held in a private SwipeRefreshLayout field; it is called
        // directly to trigger the same reload a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        // The refresh loads the referrer's two rewards.
        TestSupport.waitUntil(() -> ((RecyclerView) activity.findViewById(R.id.referralListRecyclerView)).getAdapter().getItemCount() == 2);

        // The user leaves before the settings and a failing reward list answer.
        InviteAndEarnActivity.userrewardList = new ArrayList<>();
        TestSupport.server().failNext("api/referralreward", null);
        // The lock on the server object is held from setup to destroy, so the screen's whole life
        // passes inside it.
        synchronized (TestSupport.server()) {
            ActivityController<InviteAndEarnActivity> screen = Robolectric.buildActivity(InviteAndEarnActivity.class).setup();
            ((TabLayout) screen.get().findViewById(R.id.invite_earn_tabs)).getTabAt(1).select();
            TestSupport.waitUntil(() -> screen.get().findViewById(R.id.referralListRecyclerView) != null);
            screen.pause().stop().destroy();
        }
        // A one-second wait that keeps idling the main looper, so late answers are delivered to
        // the destroyed screen; the test passes if nothing throws.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }
}
