package com.evlenix.lubai.mine;

import android.content.Intent;
import android.os.Bundle;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;

/**
 * Hosts MineFragment for the user id passed in the extras under INTENT_USER_ID.
 */
public class MineActivity extends AppBaseActivity {

    public static final String INTENT_USER_ID = "intent_user_id";
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        // Must run before addFragment so the fragment gets the id. The id stays null when the
        // intent has no extras. A recreated activity keeps the fragment it had, with its own id.
        initIntent();
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        // ACTIVITY makes the fragment show its back button.
        MineFragment instance = MineFragment.getInstance(mUserId, MineFragment.FromEnum.ACTIVITY);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, instance).commit();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mUserId = extras.getString(INTENT_USER_ID);
            }
        }
    }
}
