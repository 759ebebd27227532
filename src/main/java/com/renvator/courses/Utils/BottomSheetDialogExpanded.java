package com.renvator.courses.Utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renvator.courses.R;

/**
 * @Description: This class used to show the @BottomSheetDialog with Expanded Behavior. The @BottomSheetDialog
 * normally shows with @STATE_COLLAPSED and user need to pull up to see the whole dialog view.
 * But with below modifications we can show the @BottomSheetDialog by default with @STATE_EXPANDED.
 */
public class BottomSheetDialogExpanded extends BottomSheetDialog {
    private BottomSheetBehavior mBehavior;

    public BottomSheetDialogExpanded(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View sheetView) {
        super.setContentView(sheetView);
        if (getWindow() != null) {
            // The sheet container only exists after super.setContentView inflates the dialog
            // layout, so this lookup must follow it.
            FrameLayout bottomSheet = getWindow().getDecorView().findViewById(R.id.design_bottom_sheet);
            mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The behavior is null when setContentView ran with no window; expanding again here covers
        // a sheet that was re-collapsed before showing.
        if (mBehavior != null)
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Takes any BottomSheetBehavior state constant, not only expanded; does nothing before
     * setContentView has found the sheet.
     */
    public void setState(int state) {
        if (mBehavior != null)
            mBehavior.setState(state);
    }
}
