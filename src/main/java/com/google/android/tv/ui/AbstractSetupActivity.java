/*
 * Drives a multi-step setup flow in which each step pairs a control fragment with a display
 * fragment, recorded as one named back-stack entry, so the current step is the name of the top
 * entry. Subclasses decide navigation in onNext and onBack: setCurrentStep pushes a step, while
 * back and backToStep pop steps. next() first lets the control fragment veto through onAccept, and
 * cancelCurrentStep asks onBack before any pop. Each back-stack change reports the new step
 * through onStepChanged. A string-keyed property map, with change events fired through
 * PropertyChangeSupport, lets fragments share values, and while the device is not provisioned,
 * search and some keys are swallowed.
 */
package com.google.android.tv.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.tv.resources.GtvResources;

import com.google.android.tv.resources.R;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * Abstract class representing a step-by-step setup activity.
 */
public abstract class AbstractSetupActivity extends Activity {

    private static final String TAG = "AbstractSetupActivity";
    /**
     * Gates only the debug logs in onStart, onSkip and onExplain; the other Log.d calls run
     * regardless.
     */
    private static final boolean DEBUG = true;

    private View mMetaBar;
    private TextView mTitleLabel;
    private TextView mSubtitleLabel;
    private Button mExplainButton;
    private Button mSkipButton;
    /**
     * Left package-visible, unlike the other views, so code in this package can reach them
     * directly.
     */
    Button mBackButton;
    Button mNextButton;

    /**
     * One control fragment per Class, keyed by the class passed to setCurrentStep, so revisiting a
     * step reuses the same instance.
     */
    private HashMap mControlFragments;
    /**
     * The control fragment most recently placed by setFragments; setFragments compares it by
     * identity to decide whether the transaction must swap it.
     */
    private SetupControlFragment mControlFragment;
    /**
     * One display fragment per Class, filled the same way as mControlFragments.
     */
    private HashMap mDisplayFragments;
    private SetupDisplayFragment mDisplayFragment;

    private ToastHelper mToastHelper;
    private GtvResources mGtvResources;
    private PropertyChangeSupport mPropSupport;
    /**
     * Backs getProperty and setProperty; it is set to null in onDestroy, so either call after
     * destroy throws NullPointerException.
     */
    private HashMap mProperties;

    /**
     * Runs posted focus requests; pending ones are cleared in onStop.
     */
    private Handler mHandler;
    private Runnable mFocusBackRunnable;
    /**
     * Built once so that focusBack and focusNext post the same instances each time.
     */
    private Runnable mFocusNextRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToastHelper = new ToastHelper(this);
        mGtvResources = new GtvResources(this);
        mPropSupport = new PropertyChangeSupport(this);
        mControlFragments = new HashMap();
        mDisplayFragments = new HashMap();
        mProperties = new HashMap();
        mHandler = new Handler();

        // The layout comes from GtvResources' inflater, and an override of
        // getSetupActivityLayoutId must still provide every id looked up below, because the
        // findViewById results are used without null checks.
        setContentView(mGtvResources.getLayoutInflater().inflate(
                getSetupActivityLayoutId(), null));

        mSkipButton = (Button) findViewById(R.id.skip_button);
        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onSkip();
            }
        });

        mExplainButton = (Button) findViewById(R.id.explain_button);
        mExplainButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onExplain();
            }
        });

        mTitleLabel = (TextView) findViewById(R.id.title_label);
        mSubtitleLabel = (TextView) findViewById(R.id.subtitle_label);

        mBackButton = (Button) findViewById(R.id.back_button);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                back();
            }
        });
        mFocusBackRunnable = new Runnable() {
            @Override public void run() {
                mBackButton.requestFocus();
            }
        };

        mNextButton = (Button) findViewById(R.id.next_button);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                next();
            }
        });
        mFocusNextRunnable = new Runnable() {
            @Override public void run() {
                mNextButton.requestFocus();
            }
        };

        mMetaBar = findViewById(R.id.meta_bar);

        FragmentManager fm = getFragmentManager();
        // Every push or pop, from setCurrentStep, back or backToStep, calls onStepChanged with the
        // new top entry's name, or null when the stack is empty.
        getFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override public void onBackStackChanged() {
                        onStepChanged(getCurrentStep());
                    }
                });

        // Must come after mMetaBar is found, because it sets the meta bar's visibility.
        setupProgressIndicator();
    }

    @Override
    public void onDestroy() {
        mProperties = null;
        mHandler = null;

        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (DEBUG) {
            Log.d(TAG, "onStart; current step=" + getCurrentStep());
        }
        super.onStart();
        // On a first start the back stack is empty, so next() runs; with no control fragment yet
        // it skips onAccept and calls onNext, which must push the first step. When a step is
        // already on the stack, nothing is pushed.
        if (getCurrentStep() == null) {
            next();
        }
    }

    @Override
    public final void onBackPressed() {
        if (mBackButton.isEnabled()) {
            back();
        }
    }

    @Override
    public void onPause() {
        cancelToast();

        super.onPause();
    }

    @Override
    public boolean onSearchRequested() {
        // Search is refused during initial setup; otherwise the platform default decides.
        return !isInitialSetup() && super.onSearchRequested();
    }

    @Override
    public void onStop() {
        // Drops pending focus runnables so that none runs while the activity is stopped.
        mHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During initial setup, blocked keys are reported as handled so they never reach default
        // handling; onKeyUp does the same so that down and up events stay paired.
        if (isInitialSetup() && isSetupBlockedKey(keyCode)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isInitialSetup() && isSetupBlockedKey(keyCode)) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Subclass hook: true lets back proceed, false keeps the current step and leaves the buttons,
     * toast and fragment untouched.
     */
    protected abstract boolean onBack();

    /**
     * Method called when user hits "back".
     *
     * @return a boolean indicating whether back should be invoked
     */
    private boolean cancelCurrentStep() {
        // When back is allowed, this resets the Back and Next labels and re-enables Next for the
        // step being returned to, cancels any toast, then tells the control fragment to cancel;
        // the caller pops the stack only afterwards.
        boolean doBack = false;
        if (onBack()) {
            resetNavButtons();
            doBack = true;
            cancelToast();
            if (mControlFragment != null) {
                mControlFragment.onCancel();
            }
        }
        return doBack;
    }

    /**
     * Called by next() once the control fragment accepts; onStart relies on it to push the first
     * step when the back stack is empty.
     */
    protected abstract void onNext();

    /**
     * Method called when the user clicks "skip".
     */
    protected void onSkip() {
        if (DEBUG) {
            Log.d(TAG, "onSkip");
        }
    }

    /**
     * Method called when the user clicks "explain".
     */
    protected void onExplain() {
        if (DEBUG) {
            Log.d(TAG, "onExplain");
        }
    }

    /**
     * Method called when the current fragment changes.
     */
    protected void onStepChanged(String currentStep) {
        // Logs regardless of DEBUG; subclasses override this to react to step changes.
        Log.d(TAG, "Current step is now: " + currentStep);
    }

    /**
     * Returns the current step in configuration. The step will be one of the string
     * ids used in adding the step, or null if no step has been added yet.
     */
    protected final String getCurrentStep() {
        String step = null;
        FragmentManager fm = getFragmentManager();
        int backStack = fm.getBackStackEntryCount();
        if (backStack == 0) {
            step = null;
        } else {
            // The top entry's name is the backTxt given to setCurrentStep; for example, after
            // steps "a" then "b", the count is 2 and entry 1 is "b".
            FragmentManager.BackStackEntry bse = fm.getBackStackEntryAt(backStack - 1);
            Log.d(TAG, "getCurrentStep(); step= " + bse.getName());
            step = bse.getName();
        }
        return step;
    }

    protected final SetupControlFragment getCurrentControlFragment() {
        // Null until the first step has been set.
        return mControlFragment;
    }

    protected final SetupDisplayFragment getCurrentDisplayFragment() {
        return mDisplayFragment;
    }

    /**
     * Returns true if this is the first step, or there is only a single step.
     */
    protected final boolean isFirstStep() {
        FragmentManager fm = getFragmentManager();
        // Zero entries gives false, so before any step this is not the first step.
        return fm.getBackStackEntryCount() == 1;
    }

    final void setCurrentControlFragment(SetupControlFragment fragment) {
        if (fragment == null) {
            throw new IllegalArgumentException("setCurrentControlFragment() called with null!");
        }
        mControlFragment = fragment;
    }

    final void setCurrentDisplayFragment(SetupDisplayFragment fragment) {
        if (fragment == null) {
            throw new IllegalArgumentException("setCurrentDisplayFragment() called with null!");
        }
        mDisplayFragment = fragment;
    }

    /**
     * Adds a step to an existing setup sequence. Fragments are created once per class
     * and reused afterwards.
     *
     * @param backTxt The name of the step, used as its back stack entry
     * @param controlClazz A subclass of SetupControlFragment, used for controls
     * @param displayClazz A subclass of SetupDisplayFragment, used for user feedback
     */
    protected final void setCurrentStep(String backTxt, Class controlClazz, Class displayClazz) {
        // Looked up by Class. On first use the fragment is built through its public constructor
        // taking a Context, passing this activity. Any reflective failure, such as a missing
        // constructor, an abstract class, a throwing constructor or a failed cast, becomes an
        // IllegalArgumentException naming the class.
        SetupControlFragment controlFragment = (SetupControlFragment)
                mControlFragments.get(controlClazz);
        if (controlFragment == null) {
            try {
                Constructor fragConstructor = controlClazz.getConstructor(Context.class);
                controlFragment = (SetupControlFragment) fragConstructor.newInstance(this);
                mControlFragments.put(controlClazz, controlFragment);
            } catch (Exception e) {
                Log.e(TAG, "Error instantiating fragment", e);
                throw new IllegalArgumentException("Could not instantiate: " + controlClazz.getName());
            }
        }

        SetupDisplayFragment displayFragment = (SetupDisplayFragment)
                mDisplayFragments.get(displayClazz);
        if (displayFragment == null) {
            try {
                Constructor fragConstructor = displayClazz.getConstructor(Context.class);
                displayFragment = (SetupDisplayFragment) fragConstructor.newInstance(this);
                mDisplayFragments.put(displayClazz, displayFragment);
            } catch (Exception e) {
                Log.e(TAG, "Error instantiating fragment", e);
                throw new IllegalArgumentException("Could not instantiate: " + displayClazz.getName());
            }
        }

        // Each new step starts with the default Back and Next labels and Next enabled; this runs
        // before the transaction is committed.
        resetNavButtons();

        setFragments(backTxt, controlFragment, displayFragment);
    }

    private void resetNavButtons() {
        setBackButtonText(mGtvResources.getResources().getString(R.string.back_button));
        setNextButtonText(mGtvResources.getResources().getString(R.string.next_button));
        setNextEnabled(true);
    }

    private void setFragments(String step, SetupControlFragment controlFragment,
            SetupDisplayFragment displayFragment) {
        Log.d(TAG, "mControlFragment=" + mControlFragment + ", controlFragment= " + controlFragment);
        Log.d(TAG, "mDisplayFragment=" + mDisplayFragment + ", displayFragment= " + displayFragment);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Only a fragment that differs by identity is swapped. If two consecutive steps share a
        // control class, the same instance stays, and the transaction may carry only the display
        // change, or nothing but the back-stack entry.
        if (mControlFragment != controlFragment) {
            try {
                if (mControlFragment != null) {
                    ft.remove(mControlFragment);
                }
            } catch (IllegalStateException e) {
                // ignored
            }
            ft.replace(R.id.controls, controlFragment);
            mControlFragment = controlFragment;
        }
        if (mDisplayFragment != displayFragment) {
            try {
                if (mDisplayFragment != null) {
                    ft.remove(mDisplayFragment);
                }
            } catch (IllegalStateException e) {
                // ignored
            }
            ft.replace(R.id.display, displayFragment);
            mDisplayFragment = displayFragment;
        }

        // The step name becomes the entry name read by getCurrentStep and backToStep. commit() is
        // asynchronous, so getCurrentStep reports the new step only after the transaction
        // executes.
        ft.addToBackStack(step);
        ft.commit();
    }

    private void setupProgressIndicator() {
        // A missing extra defaults to -1, which hides the meta bar.
        int stepIndex = getIntent().getIntExtra("step_index", -1);
        int totalSteps = getIntent().getIntExtra("total_steps", -1);
        TextView progressView = (TextView) findViewById(R.id.progress_indicator);

        // Both values are valid only when 0 <= stepIndex < totalSteps. For example, stepIndex 2
        // with totalSteps 5 fills the template with "3" and "5", while stepIndex 5 of 5 is
        // rejected.
        if (stepIndex < 0 || totalSteps <= stepIndex) {
            Log.w(TAG, "Invalid stepIndex: " + stepIndex);
            progressView.setText(null);
            setMetaBarVisible(false);
        } else {
            CharSequence progressText = TextUtils.expandTemplate(
                    mGtvResources.getResources().getString(R.string.setup_step_header),
                    String.valueOf(stepIndex + 1),  // 0-based index to 1-based count
                    String.valueOf(totalSteps));
            progressView.setText(progressText.toString());
            setMetaBarVisible(true);
        }
    }

    protected final void showToast(int resId, Object... formatArgs) {
        // The toast is also cancelled in onPause, on accepted back or next, and before a help
        // dialog.
        mToastHelper.showLongToast(resId, formatArgs);
    }

    protected final void cancelToast() {
        mToastHelper.cancelToast();
    }

    final void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners receive events from setProperty, with the key as the property name.
        mPropSupport.addPropertyChangeListener(listener);
    }

    final void removePropertyChangeListener(PropertyChangeListener listener) {
        mPropSupport.removePropertyChangeListener(listener);
    }

    /**
     * Returns the value set for a given property.
     */
    protected final Object getProperty(String key) {
        return mProperties.get(key);
    }

    /**
     * Sets the value for a property bucket for later retrieval and notifies the
     * registered listeners of the change. Returns the previous value.
     */
    protected final Object setProperty(String key, Object value) {
        // put returns the previous value, or null. PropertyChangeSupport sends no event when the
        // old and new values are equal and non-null, so setting the same value twice notifies
        // listeners once.
        Object oldValue = mProperties.put(key, value);
        mPropSupport.firePropertyChange(key, oldValue, value);
        return oldValue;
    }

    public final String getGoogleTvDeviceName() {
        // Falls back to the resource string when the model is null or empty.
        String deviceName = android.os.Build.MODEL;
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGtvResources.getResources().getString(R.string.default_device_name);
        }
        return deviceName;
    }

    /**
     * Jumps to a step that has previously been passed.
     *
     * @param targetStep The name of the previous step to jump to.
     */
    protected final void backToStep(String targetStep) {
        // popBackStack(name, 0) pops every entry above the most recent one with that name, leaving
        // that step on top; for example, a stack of a, b, c with target "a" leaves only a.
        if (cancelCurrentStep()) {
            FragmentManager fm = getFragmentManager();
            fm.popBackStack(targetStep, 0);
        }
    }

    protected final void setExplainButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's layout space, so neighbouring controls do
        // not shift.
        mExplainButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected final void setBackButtonText(String text) {
        mBackButton.setText(text);
    }

    protected final void setNextButtonText(String text) {
        mNextButton.setText(text);
    }

    protected final void setNextButtonIsFinish() {
        mNextButton.setText(mGtvResources.getResources().getString(R.string.finish_button));
    }

    protected final void setFocusDownToNextButton(View v) {
        v.setNextFocusDownId(mNextButton.getId());
    }

    protected final void setSkipButtonVisible(boolean visible) {
        mSkipButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected final int getMetaBarVisibility() {
        return mMetaBar.getVisibility();
    }

    protected final void setMetaBarVisible(boolean show) {
        mMetaBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    final void setBackEnabled(boolean enabled) {
        mBackButton.setEnabled(enabled);
    }

    final void setNextEnabled(boolean enabled) {
        mNextButton.setEnabled(enabled);
    }

    /**
     * Updates the UI of the current control and display fragments.
     */
    protected final void updateUI() {
        if (mControlFragment != null) {
            mControlFragment.updateUI();
        }
        if (mDisplayFragment != null) {
            mDisplayFragment.updateUI();
        }
    }

    final void setTitleText(String text) {
        mTitleLabel.setText(text);
    }

    final void setSubtitleText(String text) {
        mSubtitleLabel.setText(text);
    }

    protected final void showHelpDialog(String description, int resId) {
        cancelToast();
        LayoutInflater inflater = mGtvResources.getLayoutInflater();
        View view = inflater.inflate(getHelpDialogLayoutId(), null);
        TextView text = (TextView) view.findViewById(R.id.help_text);
        text.setText(description);
        // -1 means no image. Any other id is resolved through the activity's own resources, not
        // GtvResources, so it must belong to this app.
        if (resId != -1) {
            ImageView imgView = (ImageView) view.findViewById(R.id.help_image);
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageDrawable(getResources().getDrawable(resId));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The listener does nothing; the dialog still closes when the button is clicked.
        builder.setNeutralButton(mGtvResources.getResources().getString(R.string.ok_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // ignored
                    }
                })
            .setView(view);
        builder.show();
    }

    protected void showHelpDialog(String description) {
        showHelpDialog(description, -1);
    }

    protected int getSetupActivityLayoutId() {
        return R.layout.abstract_setup_activity;
    }

    protected int getHelpDialogLayoutId() {
        return R.layout.setup_help_dialog;
    }

    /**
     * Returns whether events for the given key code are blocked during initial setup.
     * Subclasses may override this to change which keys are blocked.
     */
    protected boolean isSetupBlockedKey(int keyCode) {
        // Consulted by onKeyDown and onKeyUp only while isInitialSetup is true.
        switch (keyCode) {
            case KeyEvent.KEYCODE_TV:
            case KeyEvent.KEYCODE_GUIDE:
            case KeyEvent.KEYCODE_DVR:
            case KeyEvent.KEYCODE_SETTINGS:
            case KeyEvent.KEYCODE_TV_INPUT:
                return true;
            // Allow all other keys:
            default:
                return false;
        }
    }

    final void focusBack() {
        // Posting defers focus until work already queued has run, such as a fragment transaction
        // that was just committed.
        mHandler.post(mFocusBackRunnable);
    }

    final void focusNext() {
        mHandler.post(mFocusNextRunnable);
    }

    protected final void requestFocusOnView(final View v) {
        Runnable postedRunnable = new Runnable() {
            @Override public void run() {
                v.requestFocus();
            }
        };
        mHandler.post(postedRunnable);
    }

    final void performClickNextButton() {
        // performClick runs the button's click listener, so next() and its onAccept check apply
        // just as for a real click.
        mNextButton.performClick();
    }

    protected final Handler getHandler() {
        return mHandler;
    }

    public final void back() {
        // Pops only the top entry, asynchronously. Popping the last entry leaves getCurrentStep
        // returning null; the activity is not finished here.
        if (cancelCurrentStep()) {
            FragmentManager fm = getFragmentManager();
            fm.popBackStack();
        }
    }

    protected final void next() {
        // With no control fragment yet, as on the first onStart, the flow advances
        // unconditionally; otherwise onAccept can veto the step change.
        boolean doNext = mControlFragment == null || mControlFragment.onAccept();
        if (doNext) {
            cancelToast();
            onNext();
        }
    }

    protected final boolean isInitialSetup() {
        // DEVICE_PROVISIONED defaults to 0 when it is unset, so a missing setting counts as
        // initial setup.
        return Settings.Global.getInt(getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) == 0;
    }

}
