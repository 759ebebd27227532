package com.renvator.courses;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * An activity that shows one fragment in its layout's content_frame.
 */
public class BaseActivity extends AppCompatActivity {

    protected void setupFragment(Fragment fragment) {
        // commitNow runs at once, so the fragment exists when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitNow();
    }
}
