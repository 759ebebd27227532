package com.renvator.courses.Activities;

import android.os.Bundle;

import com.razorpay.PaymentResultListener;
import com.renvator.courses.BaseActivity;
import com.renvator.courses.Fragments.RechargeWalletFragment;
import com.renvator.courses.R;

public class RechargeWalletActivity extends BaseActivity implements PaymentResultListener {


    private final String successKey = "success";
    private final String toatCommonKey = "Wallet Recharge Successful";
    private final String failedKey = "failed";
   

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_wallet);
        setupFragment(new RechargeWalletFragment());
    }

    @Override
    public void onPaymentSuccess(String s) {
    }

    @Override
    public void onPaymentError(int i, String s) {
    }
}
