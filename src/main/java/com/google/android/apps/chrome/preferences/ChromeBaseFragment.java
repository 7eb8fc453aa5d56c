package com.google.android.apps.chrome.preferences;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Class that implements anything common to all Preference Fragment.
 */
public class ChromeBaseFragment extends Fragment {

    /**
     * Closes the fragment/activity when something is edited.
     * Checks if the fragment is in back stack and pops it or finalizes the activity.
     * @param activity The activity.
     * @param contentView The view of the fragment.
     * @param fragmentManager FragmentManager for the fragment that should be closed
     */
    public static void closeEditor(
            Activity activity,
            View contentView,
            FragmentManager fragmentManager) {
        // Hides the keyboard through the closing view's window token before that view goes away.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);

        // With a back stack entry, only the top fragment is popped. With none, this fragment is
        // the root, so the whole activity finishes.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Activity activity = getActivity();

        // Only a PreferenceHeaders host tracks fragments; it drops this one and refreshes the
        // options menu.
        if (activity instanceof PreferenceHeaders) {
            PreferenceHeaders prefsActivity = (PreferenceHeaders) activity;
            prefsActivity.popFragmentList(this);
            activity.invalidateOptionsMenu();
        }
    }

}
