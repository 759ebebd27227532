package com.renvator.courses.Activities;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen controls of a lesson playing on a Cast device.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
