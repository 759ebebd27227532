/*
 * Stand-in for SpinKit's Wave (see SpinnerDrawable): five bars that grow and shrink in turn.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

public class Wave extends SpinnerDrawable {
    private static final int BARS = 5;

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width() / (BARS * 2f - 1);
        for (int i = 0; i < BARS; i++) {
            double wave = Math.sin(2 * Math.PI * (phase() - i / (float) BARS));
            float height = bounds.height() * (0.4f + 0.3f * (float) (wave + 1));
            float left = bounds.left + i * 2 * width;
            float top = bounds.exactCenterY() - height / 2;
            canvas.drawRect(left, top, left + width, top + height, paint);
        }
    }
}
