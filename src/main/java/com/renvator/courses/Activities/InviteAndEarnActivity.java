/*
 * Screen for inviting users and earning rewards: it inflates its layout, hands a new
 * InviteEarnFragment to BaseActivity's setupFragment, and keeps shared user, reward and settings
 * data that onDestroy partly clears.
 */
package com.renvator.courses.Activities;

import android.os.Bundle;

import com.renvator.courses.BaseActivity;
import com.renvator.courses.Fragments.InviteEarnFragment;
import com.renvator.courses.JSONSchemas.SystemSettings;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Models.ReferralRewardModel;
import com.renvator.courses.R;

import java.util.ArrayList;
import java.util.List;

public class InviteAndEarnActivity extends BaseActivity {

    /**
     * Static, so one list is shared by every instance and visible as
     * InviteAndEarnActivity.userSchemaList.
     */
    public static List<UserSchema> userSchemaList = new ArrayList<>();
    public static List<ReferralRewardModel> userrewardList = new ArrayList<>();
    /**
     * Held per instance and set to null in onDestroy.
     */
    public SystemSettings systemSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_and_earn);
        setupFragment(new InviteEarnFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only systemSettings and userSchemaList are nulled; userrewardList keeps its contents.
        // Because userSchemaList is static, reads after this see null until a new list is
        // assigned.
        systemSettings = null;
        userSchemaList = null;
    }
}
