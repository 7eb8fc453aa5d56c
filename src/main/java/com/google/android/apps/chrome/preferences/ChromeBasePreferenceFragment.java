package com.google.android.apps.chrome.preferences;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.preference.PreferenceFragment;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Switch;

import com.google.android.apps.chrome.R;

/**
 * Class that implements anything common to all Preference Fragment.
 */
public class ChromeBasePreferenceFragment extends PreferenceFragment {

    public ChromeBasePreferenceFragment() {
    }

    /**
     * Closes the fragment/activity when something is edited.
     * Checks if the fragment is in back stack and pops it or finalizes the activity.
     * @param activity The activity.
     * @param contentView The view of the fragment.
     * @param fragmentManager FragmentManager for the fragment that should be closed
     */
    public static void closeEditor(
            Activity activity, View contentView, FragmentManager fragmentManager) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);

        // One back stack entry is popped if any exist; otherwise the activity itself finishes.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    /**
     * Only the right padding is set, from a dimension resource. The mask limits the change to
     * DISPLAY_SHOW_CUSTOM, so other action bar display options are kept.
     */
    public void addSwitchToActionBar(Switch s) {
        int padding = getActivity().getResources().
                    getDimensionPixelSize(R.dimen.action_bar_switch_padding);
        s.setPadding(0, 0, padding, 0);

        getActivity().getActionBar().
        setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
        getActivity().getActionBar().
        setCustomView(s, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Activity activity = getActivity();

        if (activity instanceof PreferenceHeaders) {
            PreferenceHeaders prefsActivity = (PreferenceHeaders) activity;
            prefsActivity.popFragmentList(this);
            activity.invalidateOptionsMenu();
            // After the pop, the current fragment is the one being returned to. The exact class is
            // compared, so subclasses of BasicsPreferences are not refreshed. Refreshing shows
            // autofill, password and search engine values edited in the closed fragment.
            Fragment parent = prefsActivity.getCurrentFragment();
            if (parent != null && parent.getClass().equals(
                    BasicsPreferences.class)) {
                ((BasicsPreferences) parent).updateSummaries();
            }
        }
    }

}
