/*
 * Reads a recharge amount, requires a positive number, stores the text on the activity and opens
 * the Razorpay checkout with the saved e-mail and phone prefilled. It must be hosted by
 * RechargeWalletActivity, which it casts its activity to and passes to checkout.open.
 */
package com.renvator.courses.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.razorpay.Checkout;
import com.renvator.courses.Activities.RechargeWalletActivity;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharge: an amount, paid through the Razorpay checkout; the activity hears the payment's answer.
 */
public class RechargeWalletFragment extends Fragment {
    private EditText rechargeAmount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_wallet, container, false);
        rechargeAmount = view.findViewById(R.id.rechargeAmount);
        view.findViewById(R.id.rechargeButton).setOnClickListener(v -> startPayment());
        return view;
    }

    private void startPayment() {
        String amount = rechargeAmount.getText().toString().trim();
        // Empty or non-numeric text becomes 0, so it gets the same message as a zero or negative
        // amount.
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            Toast.makeText(getContext(), "Please Type Recharge Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        RechargeWalletActivity activity = (RechargeWalletActivity) requireActivity();
        // The amount is kept as typed on the activity before checkout opens, so the activity
        // already holds it when the payment finishes.
        activity.rechargeAmount = amount;
        SharedPreferences preferences = activity.getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        // Math.round below keeps floating error out of the paise: 0.29 * 100 is
        // 28.999999999999996, which rounds to 29.
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Wallet Recharge");
            options.put("currency", "INR");
            // Razorpay takes the amount in paise.
            options.put("amount", Math.round(value * 100));
            JSONObject prefill = new JSONObject();
            prefill.put("email", preferences.getString("userEmail", ""));
            prefill.put("contact", preferences.getString("userPhone", ""));
            options.put("prefill", prefill);
            Checkout checkout = new Checkout();
            checkout.setKeyID(getString(R.string.razorpay_key_id));
            checkout.open(activity, options);
        } catch (JSONException | RuntimeException e) {
            Toast.makeText(getContext(), "Payment could not start: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
