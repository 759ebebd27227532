package com.renvator.courses.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header row above an expandable part of a dialog.
 */
public class ExpansionHeader extends LinearLayout {
    /**
     * Only the two-argument constructor used when inflating from layout XML is provided.
     */
    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
