/*
 * Builds and shows two kinds of dialogs on one Activity: a message dialog with a title, an
 * HTML-formatted message and two buttons, and a separate non-cancelable loading spinner. The
 * message dialog is created in the constructor but only gets its layout in showTwoButtonDialog, so
 * that call must come before show. The ok button is wired to cancel, which dismisses the dialog.
 * The loading dialog is built lazily on the first showLoading, reused afterwards, and closed by
 * hideLoading. Buttons and text views are public fields, so callers can restyle them or attach
 * their own listeners after setup.
 */
package com.renvator.courses.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.github.ybq.android.spinkit.style.Circle;
import com.renvator.courses.R;

public class DialogMessage {
    private Activity mActivity;
    private Dialog dialog;
    private boolean cancelable;
    public Button okButton, cancelButton, halfButton;
    public TextView titleTextView, msgTextView, descriptionTextView;
    private ImageView imageView;
    private Dialog loadingDialog;
    private View view;

    /**
     * FEATURE_NO_TITLE must be requested before any content view is set, which is why it happens
     * here and not in showTwoButtonDialog; the cancelable flag affects only the message dialog.
     */
    public DialogMessage(Activity act, Boolean cancelable) {
        this.mActivity = act;
        this.dialog = new Dialog(act);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.cancelable = cancelable;
        this.dialog.setCancelable(cancelable);
    }

    /**
     * Each call re-inflates the layout and reassigns the view fields, so view references kept from
     * an earlier call point to views that are no longer shown.
     */
    public void showTwoButtonDialog(String title, String msg, String okTitle, String cancelTitle) {
        dialog.setContentView(R.layout.dialog_message_new);
        view = dialog.findViewById(R.id.dialogTitleView);
        titleTextView = dialog.findViewById(R.id.dialogTitleTextView);
        imageView = dialog.findViewById(R.id.dialogIconImageView);
        imageView.setImageResource(R.drawable.ic_dialog_info);
        view.setBackgroundColor(dialog.getContext().getResources().getColor(R.color.colorPrimary));
        cancelButton = dialog.findViewById(R.id.dialogCancelButton);
        msgTextView = dialog.findViewById(R.id.dialogMessageTextView);
        okButton = dialog.findViewById(R.id.dialogOkButton);
        titleTextView.setText(title);
        // msg is parsed as HTML, so characters such as < or & in plain text are read as markup.
        Spanned spanned = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT);
        msgTextView.setText(spanned);
        okButton.setText(okTitle);
        cancelButton.setText(cancelTitle);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            okButton.setOnClickListener(view -> cancel());
        }
    }

    /**
     * Copies the window's current attributes so its other settings survive, then forces full
     * screen width and a height that wraps the content.
     */
    private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null)
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void cancel() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void showLoading() {
        if (mActivity != null) {
            // The dialog is created once and reused, so repeated showLoading calls show the same
            // spinner instead of stacking new ones.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(mActivity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.loading_dialog_layout);
                ProgressBar progressBar = loadingDialog.findViewById(R.id.progressBar);
                Circle d = new Circle();
                progressBar.setIndeterminateDrawable(d);
                // Back press and outside touches cannot close it, so within this class hideLoading
                // is the only way to dismiss it.
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }
        }
    }

    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
