/*
 * Robolectric smoke test of app start. It builds MainActivity through setup() and dumps the tree
 * under the content view to standard output. It then checks that the activity has an Android
 * injector, that the open_devices view shows some text, and that a DownloadManagerFragment sits in
 * download_manager_container.
 */
package com.renvator.courses;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Fragments.DownloadManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would (MyApp, then the launcher activity) and prints its first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Walks the views depth first and prints one line per view, indenting each level by two more
     * spaces. A line holds the class's simple name, then the resource entry name after "#" when
     * the view has an id, then quoted text for a TextView.
     */
    private static void print(View view, String indent) {
        // A view with NO_ID gets no name, because getResourceEntryName throws for an id that is
        // not a resource.
        String name = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    @Test
    public void launcherShowsEntriesAndDownloadManager() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.findViewById(android.R.id.content), "");
        assertNotNull(activity.androidInjector());
        assertTrue(((TextView) activity.findViewById(R.id.open_devices)).getText().length() > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.download_manager_container) instanceof DownloadManagerFragment);
    }
}
