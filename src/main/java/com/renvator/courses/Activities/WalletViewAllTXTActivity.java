/*
 * Shows the full wallet transaction list by inflating the activity layout and handing its content
 * to a WalletViewAllTXTFragment through BaseActivity's setupFragment.
 */
package com.renvator.courses.Activities;

import android.os.Bundle;

import com.renvator.courses.BaseActivity;
import com.renvator.courses.Fragments.WalletViewAllTXTFragment;
import com.renvator.courses.R;

public class WalletViewAllTXTActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_view_all_t_x_t);

        setupFragment(new WalletViewAllTXTFragment());
    }
}
