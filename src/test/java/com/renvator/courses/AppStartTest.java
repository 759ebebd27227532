package com.renvator.courses;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Fragments.DownloadManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsEntriesAndDownloadManager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.androidInjector());
        assertTrue(((Button) activity.findViewById(R.id.open_devices)).getText().length() > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.download_manager_container) instanceof DownloadManagerFragment);
    }
}
