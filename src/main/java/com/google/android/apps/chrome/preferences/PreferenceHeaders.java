/*
 * Builds the settings list with an account header first and the device-specific headers after it.
 * A click on the sign-in header leads to adding or choosing an account. Attached fragments are
 * tracked in order, and the last one decides which menu items show. After a sign-in change,
 * updatePreferencesHeadersAndMenu has the header list and the menu rebuilt.
 */
package com.google.android.apps.chrome.preferences;

import android.accounts.Account;
import android.app.Fragment;
import android.view.Menu;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.services.ui.AddGoogleAccountDialogFragment;
import com.google.android.apps.chrome.services.ui.GoogleServicesFragment;
import com.google.android.apps.chrome.sync.ui.SyncChooseAccountFragment;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content.browser.DeviceUtils;
import org.chromium.sync.signin.AccountManagerHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * The settings activity: the list of settings screens, headed by the signed-in account (or by
 * signing in), and the screens themselves.
 */
public class PreferenceHeaders extends ChromeBasePreferenceActivity {
    /**
     * Fragments in the order they were attached; onAttachFragment appends and popFragmentList
     * removes, so the last entry is the screen on top.
     */
    private final List<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public void onBuildHeaders(List<Header> target) {
        Header account = new Header();
        Account user = ChromeSigninController.get(this).getSignedInUser();
        // Signed in, the header shows the account name and opens that account's screen; signed
        // out, it has no fragment, only the sign-in id that onHeaderClick checks.
        if (user != null) {
            account.title = user.name;
            account.fragment = GoogleServicesFragment.class.getName();
        } else {
            account.titleRes = R.string.sign_in_google_account;
            account.id = R.id.menu_id_sign_in_to_chrome;
        }
        target.add(account);
        loadHeadersFromResource(DeviceUtils.isTablet(this) ? R.xml.preference_headers_tablet
                : R.xml.preference_headers_phone, target);
    }

    @Override
    public void onHeaderClick(Header header, int position) {
        if (header.id != R.id.menu_id_sign_in_to_chrome) {
            super.onHeaderClick(header, position);
        } else if (AccountManagerHelper.get(this).getGoogleAccountNames().isEmpty()) {
            new AddGoogleAccountDialogFragment().show(getFragmentManager(), null);
        } else {
            new SyncChooseAccountFragment().show(getFragmentManager(), null);
        }
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Any fragment class name outside the app's own package is refused.
        return fragmentName.startsWith("com.google.android.apps.chrome.");
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        mFragments.add(fragment);
    }

    public void popFragmentList(Fragment fragment) {
        mFragments.remove(fragment);
    }

    /** The fragment shown last, or null. */
    public Fragment getCurrentFragment() {
        return mFragments.isEmpty() ? null : mFragments.get(mFragments.size() - 1);
    }

    /** After signing in or out: the account header and the menu change. */
    public void updatePreferencesHeadersAndMenu() {
        // Rebuilding the headers runs onBuildHeaders again, which reads the signed-in user anew;
        // invalidating the menu makes onPrepareOptionsMenu run again.
        invalidateHeaders();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settingsmenu, menu);
        return true;
    }

    /** Each screen's items show only on that screen; the screens set their titles. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // instanceof is false for null, so with no fragment shown all four items are hidden.
        boolean translate = getCurrentFragment() instanceof TranslatePreferences;
        boolean account = getCurrentFragment() instanceof GoogleServicesFragment;
        menu.findItem(R.id.menu_id_clear_translate_data).setVisible(translate);
        menu.findItem(R.id.menu_id_translate_help).setVisible(translate);
        menu.findItem(R.id.menu_id_disconnect_sync_account).setVisible(account);
        menu.findItem(R.id.menu_id_help_sync_account).setVisible(account);
        return super.onPrepareOptionsMenu(menu);
    }
}
