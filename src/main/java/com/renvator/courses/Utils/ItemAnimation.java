package com.renvator.courses.Utils;

import android.view.View;

public final class ItemAnimation {
    private static final long DURATION = 300;

    private ItemAnimation() {
    }

    /**
     * Type 2 fades a row in, later rows a little after earlier ones; any other type shows it at once.
     */
    public static void animate(View view, int position, int type) {
        if (type == 2) {
            view.setAlpha(0f);
            // The delay stops growing at row 10: row 3 waits 3 * 300 / 4 = 225 ms, and row 10 or
            // later waits 750 ms.
            view.animate().alpha(1f).setStartDelay(Math.min(position, 10) * DURATION / 4).setDuration(DURATION).start();
        } else {
            // Without this, a view faded earlier by type 2 would keep whatever alpha it was left
            // at.
            view.setAlpha(1f);
        }
    }
}
