/*
 * Hosts the sign-in flow in one activity and lets NavigationController place its first screen.
 */
package com.renvator.courses.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvator.courses.R;
import com.renvator.courses.Utils.NavigationController;

/**
 * E-mail sign-in and sign-up; starts on the sign-in form.
 */
public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // A recreated activity keeps its restored screen instead of being sent back to the login
        // form.
        if (savedInstanceState == null)
            new NavigationController().navigateToUserLogin(this);
    }
}
