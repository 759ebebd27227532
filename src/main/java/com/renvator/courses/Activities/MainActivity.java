/*
 * Opens each part of the app from a button on the first screen and embeds the download manager
 * fragment under the buttons. Each click starts its activity with a plain Intent. The two wallet
 * buttons share one activity and differ only by the "key" extra. The activity also hands its
 * injector to hosted fragments such as the download manager.
 */
package com.renvator.courses.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvator.courses.Fragments.DownloadManagerFragment;
import com.renvator.courses.R;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The first screen: an entry for each part of the app, and the download manager below them.
 */
public class MainActivity extends AppCompatActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.open_select_login).setOnClickListener(v -> startActivity(new Intent(this, SelectLoginActivity.class)));
        findViewById(R.id.open_sign_in).setOnClickListener(v -> startActivity(new Intent(this, SignInActivity.class)));
        findViewById(R.id.open_devices).setOnClickListener(v -> startActivity(new Intent(this, ConnectedDevicesActivity.class)));
        // Both wallet buttons open the same activity; only the "key" extra, "viewall" here and
        // "withdraw" on the next line, tells them apart.
        findViewById(R.id.open_transactions).setOnClickListener(v -> startActivity(new Intent(this, WalletViewAllTXTActivity.class).putExtra("key", "viewall")));
        findViewById(R.id.open_withdrawals).setOnClickListener(v -> startActivity(new Intent(this, WalletViewAllTXTActivity.class).putExtra("key", "withdraw")));
        findViewById(R.id.open_invite).setOnClickListener(v -> startActivity(new Intent(this, InviteAndEarnActivity.class)));
        findViewById(R.id.open_recharge).setOnClickListener(v -> startActivity(new Intent(this, RechargeWalletActivity.class)));
        // On a fresh start only. After recreation the fragment manager restores the old fragment
        // with its state, which a new replace would throw away.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.download_manager_container, new DownloadManagerFragment()).commit();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
