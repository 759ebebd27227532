/*
 * Robolectric tests for the wallet: recharging through the Razorpay checkout, the Paytm service
 * calls, withdrawal requests on the fourth tab of the invite-and-earn screen, and the two
 * transaction history lists. Before each test, signIn creates a fresh signed-in account through
 * TestSupport and keeps its auth token, which every direct API call (balance, userTxt,
 * addwalletmoney, submit_widthra) sends as auth_token. The tests steer the shared test server with
 * markPaid, which makes a payment or order id count as paid, and failNext, which makes the next
 * call to an endpoint fail. Screens are driven by typing and clicking. Results are read from
 * toasts, dialog text, list rows and the server-side balance.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.renvator.courses.Activities.InviteAndEarnActivity;
import com.renvator.courses.Activities.RechargeWalletActivity;
import com.renvator.courses.Activities.WalletViewAllTXTActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Auth token of the account signed in by signIn. It is reset before every test.
     */
    private String token;

    @Before
    public void signIn() {
        TestSupport.server();
        // The nanoTime suffix gives every test a new e-mail address, so its balance starts at zero
        // with no pending withdrawal.
        token = TestSupport.signedInAccount("wallet" + System.nanoTime() + "@example.com", "", TestSupport.THIS_PHONE).get("token").getAsString();
    }

    /**
     * Server-side balance, read from the "money" field of userdata. Callers compare it with a
     * tolerance of 0.001.
     */
    private double balance() {
        return TestSupport.call("userdata", "auth_token=" + token, null).getAsJsonObject().get("money").getAsDouble();
    }

    /**
     * Opens a new recharge screen, types the amount and clicks. It then idles the main looper so
     * that any toast or started activity from the click exists before the caller asserts.
     */
    private RechargeWalletActivity recharge(String amount) {
        RechargeWalletActivity activity = Robolectric.buildActivity(RechargeWalletActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.rechargeAmount)).setText(amount);
        activity.findViewById(R.id.rechargeButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void rechargeAddsMoneyOnlyWhenPaid() {
        // Neither an empty amount nor a lone "." may start checkout, and each gives a toast.
        for (String amount : new String[]{"", "."}) {
            assertEquals(null, shadowOf(recharge(amount)).getNextStartedActivity());
            assertEquals("Please Type Recharge Amount", ShadowToast.getTextOfLatestToast());
        }
        RechargeWalletActivity unpaid = recharge("200");
        Intent checkout = shadowOf(unpaid).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        // The checkout intent has to resolve to a declared activity, not just name one.
        assertNotNull(unpaid.getPackageManager().resolveActivity(checkout, 0));
        unpaid.onPaymentError(0, "Payment cancelled");
        TestSupport.waitUntil(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // A success callback for an id the server never marked paid must be refused. Toast count 4
        // means: two from the bad amounts, one "Payment cancelled", and this error.
        unpaid.onPaymentSuccess("pay_unpaid");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("An Error Occured", ShadowToast.getTextOfLatestToast());
        assertEquals(0, balance(), 0.001);

        // The id is marked paid before the success callback, so the server can confirm the payment
        // and credit 150.
        TestSupport.server().markPaid("pay_paid");
        recharge("150").onPaymentSuccess("pay_paid");
        // The fifth toast, because the valid amount of 150 raised no toast of its own.
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 5);
        assertEquals("Wallet Recharge Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(150, balance(), 0.001);
        // userTxt must list two entries, with status "1" at index 0 and "2" at index 1.
        JsonArray txns = TestSupport.call("userTxt", "auth_token=" + token, null).getAsJsonArray();
        assertEquals("1", txns.get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("2", txns.get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void paytmCallsReachTheGatewayAndAnswerUnpaidUntilPaid() throws Exception {
        java.util.concurrent.atomic.AtomicInteger headerCalls = new java.util.concurrent.atomic.AtomicInteger();
        // The interceptor counts requests. The assertion below expects exactly one request for the
        // token call.
        com.renvator.courses.Models.Token_Res token = new com.renvator.courses.paytm.ServiceWrapper(chain -> {
            headerCalls.incrementAndGet();
            return chain.proceed(chain.request());
        }, false, false).getTokenCall("c", "MID1", "ORD1", "99", "42").execute().body();
        assertEquals("success", token.getStatus());
        assertEquals(1, headerCalls.get());
        // The checksum returned by the token call is passed back to verify and then to both status
        // checks.
        assertEquals("verified", new com.renvator.courses.paytm.ServiceWrapper(null, false, false)
                .verifyTokenCall("c", "MID1", "ORD1", "99", token.getCHECKSUMHASH(), "42").execute().body().getStatus());
        com.renvator.courses.paytm.ServiceWrapper gateway = new com.renvator.courses.paytm.ServiceWrapper(null, true, false);
        // Order ORD1 reports TXN_FAILURE until markPaid, then TXN_SUCCESS on the same query.
        assertEquals("TXN_FAILURE", gateway.checkTransactionStatus("MID1", "ORD1", token.getCHECKSUMHASH()).execute().body().getSTATUS());
        TestSupport.server().markPaid("ORD1");
        assertEquals("TXN_SUCCESS", gateway.checkTransactionStatus("MID1", "ORD1", token.getCHECKSUMHASH()).execute().body().getSTATUS());
    }

    private View withdrawForm(ActivityController<InviteAndEarnActivity> screen) {
        InviteAndEarnActivity activity = screen.get();
        TabLayout tabs = activity.findViewById(R.id.invite_earn_tabs);
        // Tab index 3 is the fourth tab. Its withdraw form may appear only later, hence the wait
        // below.
        tabs.getTabAt(3).select();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.withdrawrequest) != null);
        // Returns the window's decor view so that later findViewById calls search the whole
        // screen, including the form shown by the selected tab.
        return activity.getWindow().getDecorView();
    }

    /**
     * Fills both fields and clicks without waiting. Callers wait on the dialog or toast that
     * follows.
     */
    private void requestWithdrawal(View form, String info, String amount) {
        ((EditText) form.findViewById(R.id.paymentinformation)).setText(info);
        ((EditText) form.findViewById(R.id.withdrawamountedit)).setText(amount);
        form.findViewById(R.id.withdrawrequest).performClick();
    }

    @Test
    public void withdrawalRules() {
        TestSupport.server().markPaid("pay_w");
        // Credits 100 through the API with a payment id marked paid, without going through the
        // recharge screen.
        TestSupport.call("addwalletmoney", null, "auth_token=" + token + "&status=success&txnId=pay_w&txnAmount=100");
        View form = withdrawForm(Robolectric.buildActivity(InviteAndEarnActivity.class).setup());
        requestWithdrawal(form, "", "10");
        // Empty fields are rejected at once, so these two checks need no wait.
        assertTrue(TestSupport.dialogText().contains("Please Type Payment Information"));
        requestWithdrawal(form, "upi@bank", "");
        assertTrue(TestSupport.dialogText().contains("Please Type Withdraw Amount"));

        // 500 exceeds the 100 balance. The following 60 succeeds and leaves 40.
        requestWithdrawal(form, "upi@bank", "500");
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Should Not Exceed Your Wallet Money"));
        requestWithdrawal(form, "upi@bank", "60");
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("withdrawal Request successfully recieved"));
        assertEquals(40, balance(), 0.001);
        // With the 60 request still pending, a further request is refused.
        requestWithdrawal(form, "upi@bank", "20");
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Previous withdrawal Request is still pending"));
        // A fractional amount such as 12.5 must get the same prompt as an empty one.
        requestWithdrawal(form, "upi@bank", "12.5");
        TestSupport.waitUntil(() -> TestSupport.dialogText().contains("Please Type Withdraw Amount"));
    }

    @Test
    public void withdrawalAndHistoryOutliveServerErrorsAndClosedScreens() {
        TestSupport.server().markPaid("pay_e");
        TestSupport.call("addwalletmoney", null, "auth_token=" + token + "&status=success&txnId=pay_e&txnAmount=100");
        ActivityController<InviteAndEarnActivity> screen = Robolectric.buildActivity(InviteAndEarnActivity.class).setup();
        View form = withdrawForm(screen);
        // The first request fails on its userdata call and the second on submit_widthra. Both show
        // the same toast, and the balance stays at 100.
        TestSupport.server().failNext("api/userdata", "500 Internal Server Error");
        requestWithdrawal(form, "upi@bank", "10");
        TestSupport.waitUntil(() -> "An Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.server().failNext("api/submit_widthra", "500 Internal Server Error");
        requestWithdrawal(form, "upi@bank", "10");
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("An Error Occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(100, balance(), 0.001);

        // The user leaves before the failing answers arrive.
        TestSupport.server().failNext("api/userdata", null);
        TestSupport.server().failNext("api/userWithdrawTxt", null);
        // The click and both screen teardowns happen while this thread holds the server object's
        // monitor. A server that answers under that monitor can only reply once the screens are
        // gone.
        synchronized (TestSupport.server()) {
            requestWithdrawal(form, "upi@bank", "10");
            screen.pause().stop().destroy();
            Robolectric.buildActivity(WalletViewAllTXTActivity.class, new Intent().putExtra("key", "withdraw")).setup().pause().stop().destroy();
        }
        // No assertion follows. The test passes as long as the late failing answers, delivered
        // during this one-second wait, throw nothing on the destroyed screens.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
    }

    private RecyclerView history(String key) {
        // The "key" extra selects the list: "viewall" for all transactions, "withdraw" for
        // withdrawals only.
        WalletViewAllTXTActivity activity = Robolectric.buildActivity(WalletViewAllTXTActivity.class, new Intent().putExtra("key", key)).setup().get();
        RecyclerView list = activity.findViewById(R.id.txtListRecyclerView);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at 1080 by 4000 pixels creates the view holders that
        // findViewHolderForAdapterPosition needs. Without this it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private String text(RecyclerView list, int position, int id) {
        // The position must already be laid out by history(), or the view holder is null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsTransactionsAndWithdrawals() {
        TestSupport.server().markPaid("pay_h");
        TestSupport.call("addwalletmoney", null, "auth_token=" + token + "&status=success&txnId=pay_h&txnAmount=80");
        // A 30 withdrawal, submitted straight to the API, is left pending.
        TestSupport.call("submit_widthra", null, "auth_token=" + token + "&amount=30&payment_method=Paytm&payment_information=p");

        // The pending withdrawal comes first, shown as minus 30. The completed 80 recharge
        // follows, shown as plus 80.
        RecyclerView transactions = history("viewall");
        assertEquals(2, transactions.getAdapter().getItemCount());
        assertEquals("-\u20B930.0", text(transactions, 0, R.id.transactionPrice));
        assertEquals("Status: Pending", text(transactions, 0, R.id.transactionStatus));
        assertEquals("+\u20B980.0", text(transactions, 1, R.id.transactionPrice));
        assertEquals("Status: Completed", text(transactions, 1, R.id.transactionStatus));

        // The withdrawal list holds only the 30 request, and its amount has no sign.
        RecyclerView withdrawals = history("withdraw");
        assertEquals(1, withdrawals.getAdapter().getItemCount());
        assertEquals("\u20B930.0", text(withdrawals, 0, R.id.transactionPrice));
        assertTrue(text(withdrawals, 0, R.id.transactionID).startsWith("Transaction ID: "));
    }
}
