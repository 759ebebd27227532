/*
 * Swaps the sign-in and sign-up fragments into the activity's content frame and remembers which
 * one it placed last, so a request for the fragment already shown does nothing. Each navigate
 * method asks checkFragmentChange before it builds a new fragment. Any exception during the
 * transaction is logged and otherwise swallowed.
 */
package com.renvator.courses.Utils;

import com.renvator.courses.Activities.SignInActivity;
import com.renvator.courses.Fragments.SignInFragment;
import com.renvator.courses.Fragments.SignUpFragment;
import com.renvator.courses.R;

public class NavigationController {
    private final int containerId;
    private RegFragments currentFragment;

    public NavigationController() {
        this.containerId = R.id.content_frame;
    }


    public void navigateToUserLogin(SignInActivity mActivity) {
        if (checkFragmentChange(RegFragments.HOME_USER_LOGIN)) {
            try {
                SignInFragment userFragment = new SignInFragment();
                // commitAllowingStateLoss lets the replace go ahead even after the activity has
                // saved its state, but the change can be lost if the activity is recreated.
                mActivity.getSupportFragmentManager().beginTransaction().
                        replace(containerId, userFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                Helpers.lmsLog("Error! Can't replace fragment.");
            }
        }
    }

    public void navigateToUserUserRegisterFragment(SignInActivity mActivity) {
        if (checkFragmentChange(RegFragments.HOME_USER_REGISTER)) {
            try {
                SignUpFragment userRegisterFragment = new SignUpFragment();
                mActivity.getSupportFragmentManager().beginTransaction().
                        replace(containerId, userRegisterFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                Helpers.lmsLog("Error! Can't replace fragment.");
            }
        }
    }


    /**
     * currentFragment starts as null, so the first navigation of either kind always goes ahead.
     */
    private Boolean checkFragmentChange(RegFragments newMenuState) {
        if (currentFragment != newMenuState) {
            currentFragment = newMenuState;
            return true;
        }

        return false;
    }

    private enum RegFragments {
        HOME_USER_LOGIN,
        HOME_USER_REGISTER,
    }
}
