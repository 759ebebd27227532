/*
 * Stand-in for the sweetalert2 dialog library (not served by the registry): a dialog with a title,
 * a message and up to two buttons (cancel, confirm), each calling its listener. Type 0 is an
 * information dialog, 3 a warning (its title shows in orange).
 */
package taimoor.sultani.sweetalert2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Buttons stay hidden until set or shown. Each setter returns the same dialog, so calls chain
 * before show(). A button given a null listener dismisses the dialog when clicked.
 */
public class Sweetalert extends Dialog {
    public interface OnSweetClickListener {
        void onClick(Sweetalert sweetalert);
    }

    public static final int NORMAL_TYPE = 0;
    public static final int WARNING_TYPE = 3;

    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;

    public Sweetalert(Context context, int alertType) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 32);
        title = new TextView(context);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(alertType == WARNING_TYPE ? Color.rgb(0xE6, 0x7E, 0x22) : Color.DKGRAY);
        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, 24, 0, 24);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancel = new Button(context);
        confirm = new Button(context);
        cancel.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        buttons.addView(cancel);
        buttons.addView(confirm);
        layout.addView(title);
        layout.addView(content);
        layout.addView(buttons);
        setContentView(layout);
    }

    public Sweetalert setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public Sweetalert setContentText(String text) {
        content.setText(text);
        return this;
    }

    public Sweetalert showConfirmButton(boolean show) {
        confirm.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public Sweetalert setConfirmButton(String text, OnSweetClickListener listener) {
        return setButton(confirm, text, listener);
    }

    public Sweetalert setCancelButton(String text, OnSweetClickListener listener) {
        return setButton(cancel, text, listener);
    }

    private Sweetalert setButton(Button button, String text, OnSweetClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(this);
            else
                dismiss();
        });
        return this;
    }

    /**
     * This stub dismisses at once and plays no animation, unlike the library, which animates the
     * dialog out first.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
