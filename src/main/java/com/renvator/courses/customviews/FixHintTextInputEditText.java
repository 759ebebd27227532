/*
 * Adds no behaviour to TextInputEditText: its one constructor passes the context and XML
 * attributes through, so layouts can inflate it.
 */
package com.renvator.courses.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field used inside a TextInputLayout.
 */
public class FixHintTextInputEditText extends TextInputEditText {
    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
