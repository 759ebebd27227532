/*
 * Builds one dialog per instance from the message layout, with an info icon and only an OK button,
 * and lets callers style it as a warning or a success. showWarningDialog and showSuccessDialog
 * only set title, colour, message and button text; nothing appears until show is called. Calling
 * either of them again restyles the same dialog.
 */
package com.renvator.courses.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvator.courses.R;

/**
 * A one-button message dialog: a warning (orange title bar) or a success (green title bar).
 */
public class PSDialogMsg {
    private final Dialog dialog;

    public PSDialogMsg(Activity activity, boolean cancelable) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.dialog_message_new);
        ((ImageView) dialog.findViewById(R.id.dialogIconImageView)).setImageResource(R.drawable.ic_dialog_info);
        // With the cancel button gone, a dialog made non-cancelable can only be closed through OK.
        dialog.findViewById(R.id.dialogCancelButton).setVisibility(View.GONE);
        // OK only dismisses, so the same instance can be styled and shown again later.
        dialog.findViewById(R.id.dialogOkButton).setOnClickListener(view -> dialog.dismiss());
    }

    public void showWarningDialog(String message, String okTitle) {
        setUp("Warning", message, okTitle, android.R.color.holo_orange_dark);
    }

    public void showSuccessDialog(String message, String okTitle) {
        setUp("Success", message, okTitle, R.color.md_green_500);
    }

    private void setUp(String title, String message, String okTitle, int color) {
        // The colour is looked up through the dialog context's resources, so callers pass a colour
        // resource id, not a colour value.
        dialog.findViewById(R.id.dialogTitleView).setBackgroundColor(dialog.getContext().getResources().getColor(color));
        ((TextView) dialog.findViewById(R.id.dialogTitleTextView)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogMessageTextView)).setText(message);
        ((Button) dialog.findViewById(R.id.dialogOkButton)).setText(okTitle);
    }

    public void show() {
        dialog.show();
    }
}
