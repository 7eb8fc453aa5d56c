package com.google.android.apps.chrome.firstrun;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.apps.chrome.ChromeBaseActivity;
import com.google.android.apps.chrome.ChromeMobileApplication;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.utilities.MathUtils;

import org.chromium.content.common.ProcessInitException;
import org.chromium.ui.LocalizationUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * Handles all tasks for running the first run experience.
 * The first time it gets created, it will launch {@link ToSAndUMAFirstRunFragment}.
 * Each screen has two ways to go to next,
 * {@link FirstRunFlowListener#onProgressFirstRunExperience} which goes to next screen in
 * sequence or {@link FirstRunFlowListener#onQuitFirstRunExperience} which finishes the first
 * run experience.
 * FirstRunExperienceActivity finishes itself when there is no more screen to progress to (from
 * last screen) or quiting is directed.
 */
public class FirstRunExperienceActivity extends ChromeBaseActivity implements FirstRunFlowListener {
    private static final String TAG = "FirstRunExperienceActivity";
    private static final String LAST_STATE = "LastState";

    /**
     * Result extra telling whether the user signed in to an account.
     */
    public static final String SIGNED_IN = "Signed in to account";

    /**
     * Result extra asking the caller to close the app.
     */
    public static final String CLOSE_APP = "Close App";

    /**
     * Tell FirstRunExperienceActivity whether it should show sign in page.
     */
    public static final String SHOW_SIGN_IN = "Show Sign In On First Run";

    /**
     * Represents the states (ToS, account select, etc...) the first run experience can be in.
     */
    public enum State {
        /**
         * Declaration order is the flow order, because getNextState and getPreviousState step by
         * ordinal. Only main-flow states get a progress unit. An icon of 0 means no icon.
         */
        TOS_AND_UMA(ToSAndUMAFirstRunFragment.class,           true,  0),
        CHOOSE_ACCOUNT(AccountFirstRunFragment.class,          true,  0),
        SIGNING(SigningFirstRunFragment.class,                 false, 0),
        SIGNED(SignedFirstRunFragment.class,                   false, R.drawable.fre_checkmark),
        /**
         * FINISHED has no fragment class, so getFragmentInstance returns null for it, and
         * loadCurrentFragment then ends the flow.
         */
        FINISHED();

        private Class             mFragmentClass;
        private boolean           mOnMainFlow;
        private int               mNotificationIconResourceId;

        /**
         * Constructor for the enum states.
         */
        private State() {
        }

        private State(Class fragmentClass, boolean onMainFlow, int icon) {
            mFragmentClass = fragmentClass;
            mOnMainFlow = onMainFlow;
            mNotificationIconResourceId = icon;
        }

        /**
         * @return The number of states that would show in progress bar.
         */
        public static int getNumberOfMainStates() {
            int count = 0;
            for (State state : State.values()) {
                if (state.isOnMainFlow()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * @param bundle Initialize data for the fragment.
         * @return Fragment the class mapped to the current state. Null if there is no class or
         *         it could not be instantiated.
         */
        public final Fragment getFragmentInstance(Bundle bundle) {
            Fragment f = null;
            if (mFragmentClass != null) {
                try {
                    // Each class needs a no-argument constructor and must extend FirstRunFragment.
                    // A reflection failure leaves f null, which ends the flow as not logged in.
                    f = (FirstRunFragment) mFragmentClass.getDeclaredConstructor().newInstance();
                    if (bundle != null) {
                        f.setArguments(bundle);
                    }
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                } catch (InstantiationException e) {
                }
            }
            return  f;
        }

        /**
         * @return The progress in the flow that the current state represents.
         */
        public final int getMainFlowProgress() {
            // Subtracts the off-flow states at or before this one. TOS_AND_UMA gives 0 and
            // CHOOSE_ACCOUNT gives 1. The result is only an index into the progress bar for
            // main-flow states.
            int count = ordinal();
            for (int i = ordinal(); i >= 0; i--) {
                if (!values()[i].isOnMainFlow()) {
                    count--;
                }
            }
            return count;
        }

        /**
         * @return The state to follow the current state.
         */
        public final State getNextState() {
            // SIGNED advances to FINISHED, and FINISHED maps to itself.
            return ordinal() == values().length - 1 ? FINISHED : values()[ordinal() + 1];
        }

        /**
         * @return The state preceding the current state, or the current state if it is the first.
         */
        public final State getPreviousState() {
            return ordinal() != 0 ? values()[ordinal() - 1] : this;
        }

        /**
         * @return Resource id that represents the mapped image for the current state.
         */
        public final int getResourceId() {
            return mNotificationIconResourceId;
        }

        /**
         * @return Whether the state is on main flow.
         */
        public final boolean isOnMainFlow() {
            return mOnMainFlow;
        }
    }

    protected State   mCurrentState = State.TOS_AND_UMA;
    protected Bundle  mCurrentBundle;

    private boolean   mShowSignIn = true;

    protected ProgressBar mLoadingIcon;

    static class Container extends LinearLayout {
        public Container(Context context, AttributeSet attr) {
            super(context, attr);
        }

        // Translation as a fraction of the width, mirrored for right-to-left layouts.
        public float getPercentageTranslationX() {
            // The result is finite only after layout, since the width is 0 before that.
            return MathUtils.flipSignIf(getTranslationX() / getWidth(),
                    LocalizationUtils.isSystemLayoutDirectionRtl());
        }

        public void setPercentageTranslationX(float translation) {
            // With a width of 400, a translation of 0.5 gives 200, or -200 under a right-to-left
            // layout.
            setTranslationX(MathUtils.flipSignIf(getWidth() * translation,
                    LocalizationUtils.isSystemLayoutDirectionRtl()));
        }
    }

    protected void finishFirstRunExperience(boolean isLoggedIn) {
        if (isLoggedIn) {
            Intent intent = new Intent();
            // True only when a bundle set through setBundle contains the key "AccountName".
            intent.putExtra(
                    SIGNED_IN, mCurrentBundle != null && mCurrentBundle.containsKey("AccountName"));
            setResult(RESULT_OK, intent);

            finish();
            // Called after finish so the fade replaces the default exit animation.
            overridePendingTransition(R.animator.fre_fade_in, R.animator.fre_fade_out);
        } else {
            Intent intent = new Intent();
            intent.putExtra(CLOSE_APP, true);
            // Any exit that is not a login cancels and asks the caller to close the app.
            setResult(RESULT_CANCELED, intent);

            finish();
        }
    }

    @Override
    public Bundle getBundle() {
        return mCurrentBundle;
    }

    @Override
    public void goBack() {
        // With no screen before this one, going back ends the flow without signing in.
        if (getFragmentManager().getBackStackEntryCount() <= 1) {
            finishFirstRunExperience(true);
            return;
        }
        getFragmentManager().popBackStack();
    }

    protected void loadCurrentFragment(Bundle bundle) {
        Fragment fragment = mCurrentState.getFragmentInstance(bundle);
        if (fragment == null) {
            // A null fragment for FINISHED ends the flow as logged in. A null for any other state
            // means instantiation failed, and the app closes.
            finishFirstRunExperience(mCurrentState == State.FINISHED);
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mCurrentState.ordinal() == 0) {
            // The first screen has no enter animation, only an exit animation for when it is
            // replaced.
            transaction.setCustomAnimations(0, R.animator.fre_exit_transition, 0, 0);
        } else if (mCurrentState.isOnMainFlow()) {
            transaction.setCustomAnimations(R.animator.fre_enter_transition,
                    R.animator.fre_exit_transition, R.animator.fre_enter_back_transition,
                    R.animator.fre_exit_back_transition);
        } else if (mCurrentState.getPreviousState().isOnMainFlow()) {
            transaction.setCustomAnimations(R.animator.fre_enter_transition,
                    R.animator.fre_exit_transition, R.animator.fre_enter_back_transition,
                    R.animator.fre_exit_back_transition);
        }
        // The tag and back-stack name are the state name, which lets onCreate pop back to a saved
        // state by name.
        transaction.replace(R.id.fre_container, fragment, mCurrentState.name());
        transaction.addToBackStack(mCurrentState.name());

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back on the first screen quits rather than popping to an empty container.
        if (mCurrentState.ordinal() == 0) {
            finishFirstRunExperience(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Libraries must load before any screen is shown. On failure the activity finishes without
        // setting a result.
        try {
            ((ChromeMobileApplication) getApplication())
                    .startBrowserProcessesAndLoadLibrariesSync(true);
        } catch (ProcessInitException e) {
            Log.e(TAG, "Failed to start browser process.", e);
            finish();
            return;
        }

        Intent intent = getIntent();
        // Sign-in is shown unless the extra explicitly turns it off.
        if (intent != null) mShowSignIn = intent.getBooleanExtra(SHOW_SIGN_IN, true);

        setupLayout();

        // The saved state overrides any state chosen before super.onCreate. Its entry and
        // everything above it are popped, so reloading that state's fragment does not stack a
        // duplicate.
        if (savedInstanceState != null && savedInstanceState.containsKey(LAST_STATE)) {
            mCurrentState = State.valueOf(savedInstanceState.getString(LAST_STATE));
            getFragmentManager().popBackStack(
                    mCurrentState.name(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        mLoadingIcon = (ProgressBar) findViewById(R.id.loading_icon);
    }

    @Override
    public void onProgressFirstRunExperience(Bundle bundle) {
        // The state advances before the check. With sign-in disabled, reaching CHOOSE_ACCOUNT ends
        // the flow with RESULT_OK.
        mCurrentState = mCurrentState.getNextState();
        if (mCurrentState == State.FINISHED
            || (mCurrentState == State.CHOOSE_ACCOUNT && !mShowSignIn)) {
            finishFirstRunExperience(true);
        } else {
            loadCurrentFragment(bundle);
        }
    }

    @Override
    public void onQuitFirstRunExperience(boolean isLoggedIn) {
        finishFirstRunExperience(isLoggedIn);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored by name so State.valueOf can restore it.
        outState.putString(LAST_STATE, mCurrentState.name());
    }

    /**
     * Sets the Current Bundle for this Activity.
     * @param extras  Bundle containing the extra data to put on the {@link Intent}
     */
    @Override
    public void setBundle(Bundle extras) {
        mCurrentBundle = extras;
    }

    /**
     * Sets up the general background of the first run screens.
     */
    protected void setupLayout() {
        setContentView(R.layout.fre_root);
    }

    /**
     * Shows loading icon to indicate background activity.
     */
    @Override
    public void startLoadingAnim() {
        // mLoadingIcon is only set at the end of onCreate.
        mLoadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Hides loading icon that indicates background activity is finished.
     */
    @Override
    public void stopLoadingAnim() {
        mLoadingIcon.setVisibility(View.GONE);
    }
}
