/*
 * Hosts RechargeWalletFragment, which sets rechargeAmount and opens the Razorpay checkout, and
 * receives the checkout result through the PaymentResultListener callbacks. A success or an error
 * both go to addWalletMoney, which reports the outcome to the server and toasts the reply.
 */
package com.renvator.courses.Activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.razorpay.PaymentResultListener;
import com.renvator.courses.BaseActivity;
import com.renvator.courses.Fragments.RechargeWalletFragment;
import com.renvator.courses.JSONSchemas.StatusSchema;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RechargeWalletActivity extends BaseActivity implements PaymentResultListener {


    private final String successKey = "success";
    private final String toatCommonKey = "Wallet Recharge Successful";
    private final String failedKey = "failed";
    // The amount the checkout was opened for, set by RechargeWalletFragment.
    public String rechargeAmount;
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_wallet);
        setupFragment(new RechargeWalletFragment());
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // A paid checkout passes its payment id; the generic error text is shown only if the
        // server's reply is not a success.
        addWalletMoney(successKey, paymentId, "An Error Occured");
    }

    @Override
    public void onPaymentError(int code, String description) {
        // No payment id exists for a failed checkout, so an empty one is sent, and the gateway's
        // own description becomes the toast when the server does not answer with a success.
        addWalletMoney(failedKey, "", description);
    }

    /**
     * Records the payment's answer in the wallet; the server adds the money only for a paid one,
     * and only then is the recharge told as successful.
     */
    private void addWalletMoney(String status, String paymentId, String failureToast) {
        // With no stored token the literal "loggedOut" is sent in its place.
        String token = getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE).getString("userToken", "loggedOut");
        Api api = new Retrofit.Builder().baseUrl(Api.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        // The payment id fills three of the parameters and the status fills two, so on an error
        // all three id slots are empty strings.
        api.addwalletmoney(token, status, paymentId, paymentId, rechargeAmount, "CREDIT", paymentId, "Razorpay", "", "", "0", status)
                .enqueue(new Callback<StatusSchema>() {
                    @Override
                    public void onResponse(Call<StatusSchema> call, Response<StatusSchema> response) {
                        // A missing body counts as not added, so the failure text is shown rather
                        // than risking a null dereference.
                        boolean added = response.body() != null && successKey.equals(response.body().getStatus());
                        Toast.makeText(RechargeWalletActivity.this, added ? toatCommonKey : failureToast, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<StatusSchema> call, Throwable t) {
                        Toast.makeText(RechargeWalletActivity.this, "An Error Occured", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
