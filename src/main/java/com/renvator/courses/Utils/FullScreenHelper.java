/*
 * Switches an Activity into and out of immersive full-screen mode by setting system UI flags on
 * the decor view. At the same time it sets the views passed to the constructor to GONE or back to
 * VISIBLE.
 */
package com.renvator.courses.Utils;

import android.app.Activity;
import android.view.View;

public class FullScreenHelper {

    private View[] views;
    private Activity context;

    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        hideSystemUi(context.getWindow().getDecorView());
        for (View v : views) {
            v.setVisibility(View.GONE);
            v.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUi(context.getWindow().getDecorView());
        for (View v : views) {
            v.setVisibility(View.VISIBLE);

            v.invalidate();
        }
    }

    private void hideSystemUi(View rootView) {
        rootView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Setting only LAYOUT_STABLE replaces the whole flag set, which clears the hide and immersive
     * flags and brings both bars back.
     */
    private void showSystemUi(View rootView) {
        rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
