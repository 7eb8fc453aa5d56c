/*
 * Runs the first run flow on phones with a header above each screen: main-flow screens check one
 * box in a row sized to the number of main states, and other screens show their state's icon or
 * nothing. The starting state depends on whether the EULA was already accepted. A back-stack
 * listener keeps mCurrentState in step with the top fragment, so the header is refreshed after
 * every push and pop as well as after each load.
 */
package com.google.android.apps.chrome.firstrun;

import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

/**
 * First run experience activity for phones, showing a progress indicator or a notification icon
 * above each screen.
 */
public class FirstRunExperienceActivityPhone extends FirstRunExperienceActivity {

    private CheckBox[] mProgressUnit;
    private LinearLayout mProgressIndicator;
    private ImageView mNotificationIcon;

    private ChromePreferenceManager mPreferences;

    /**
     * Needs mProgressIndicator to be found first; it builds one disabled checkbox per main-flow
     * state, so the children line up with getMainFlowProgress indices.
     */
    private void initializeProgressIndicator() {
        int numberOfStates = State.getNumberOfMainStates();
        mProgressUnit = new CheckBox[numberOfStates];
        for (int i = 0; i < numberOfStates; i++) {
            mProgressUnit[i] = new CheckBox(this);
            mProgressUnit[i].setButtonDrawable(R.drawable.fre_progress_unit);
            mProgressUnit[i].setEnabled(false);
            mProgressIndicator.addView(mProgressUnit[i]);
        }
    }

    /**
     * For CHOOSE_ACCOUNT, getMainFlowProgress counts the main states up to ordinal 1 and gives
     * index 1, so only the second box is checked after all are cleared; for SIGNED the bar hides
     * and the checkmark icon shows.
     */
    final void updateNotificationBar() {
        if (mCurrentState.isOnMainFlow()) {
            final int numberOfStates = State.getNumberOfMainStates();
            mProgressIndicator.setVisibility(View.VISIBLE);
            mNotificationIcon.setVisibility(View.GONE);

            for (int i = 0; i < numberOfStates; i++) {
                ((CheckBox) mProgressIndicator.getChildAt(i)).setChecked(false);
            }

            ((CheckBox) mProgressIndicator.getChildAt(mCurrentState.getMainFlowProgress()))
                    .setChecked(true);
        } else {
            mProgressIndicator.setVisibility(View.GONE);
            if (mCurrentState.getResourceId() == 0) {
                mNotificationIcon.setVisibility(View.GONE);
            } else {
                mNotificationIcon.setImageResource(mCurrentState.getResourceId());
                mNotificationIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void loadCurrentFragment(Bundle bundle) {
        super.loadCurrentFragment(bundle);
        updateNotificationBar();
    }

    @Override
    public void onBackPressed() {
        // Ordinal 1 is the account screen; when the EULA was accepted the flow began there, so
        // back ends the flow with a cancel result instead of popping to a screen that was never
        // shown.
        if (mCurrentState.ordinal() == 1 && mPreferences.getFirstRunEulaAccepted()) {
            finishFirstRunExperience(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The default state is set before super.onCreate, which may replace it with the state
        // saved under LAST_STATE.
        mPreferences = ChromePreferenceManager.getInstance(this);
        if (mPreferences.getFirstRunEulaAccepted()) {
            mCurrentState = State.CHOOSE_ACCOUNT;
        } else {
            mCurrentState = State.TOS_AND_UMA;
        }

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode (
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Ensures to keep portrait mode for both first run and TOS.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These lookups follow super.onCreate because the views exist only after setupLayout has
        // set the content view.
        mNotificationIcon = (ImageView) findViewById(R.id.notification_icon);
        mProgressIndicator = (LinearLayout) findViewById(R.id.fre_progress_indicator);

        initializeProgressIndicator();

        getFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // Called for each added screen as well as for each pop: the state is the
                        // top entry's, which is named after it.
                        FragmentManager fragmentManager = getFragmentManager();
                        int count = fragmentManager.getBackStackEntryCount();
                        if (count > 0) {
                            mCurrentState = State.valueOf(
                                    fragmentManager.getBackStackEntryAt(count - 1).getName());
                        }
                        updateNotificationBar();
                    }
                });

        // Loads the fragment for the resolved state; this also runs after a restore, where
        // super.onCreate has already popped that state's back-stack entry.
        loadCurrentFragment(null);
    }
}
