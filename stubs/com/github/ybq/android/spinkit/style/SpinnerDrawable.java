/*
 * Part of the stand-in for the SpinKit library (not served by the registry): a drawable that
 * animates itself while it is running, for a ProgressBar to show.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

abstract class SpinnerDrawable extends Drawable implements Animatable, Runnable {
    private static final long FRAME_MS = 16;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long start;

    SpinnerDrawable() {
        paint.setColor(0xFF1E88E5);
    }

    // The animation's position, 0 to 1, repeating every second.
    protected float phase() {
        return ((SystemClock.uptimeMillis() - start) % 1000) / 1000f;
    }

    @Override
    public void start() {
        if (running)
            return;
        running = true;
        start = SystemClock.uptimeMillis();
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        invalidateSelf();
        if (running)
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
