package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The home-screen shortcut to the bookmarks: asked to create the shortcut, it returns one that
 * starts this activity again; started by the shortcut, it opens the bookmarks page in the
 * browser, which trusts the request since it comes from the browser itself.
 */
public class ShortcutActivity extends Activity {
    /** The bookmarks page that a shortcut opens; the New Tab Page shows it without its toolbar. */
    public static final String BOOKMARK_SHORTCUT_URL = "chrome://newtab/#bookmarks_shortcut";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Intent.ACTION_CREATE_SHORTCUT.equals(getIntent().getAction())) {
            Intent shortcut = new Intent();
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(this, ShortcutActivity.class));
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.bookmarks));
            setResult(RESULT_OK, shortcut);
        } else {
            IntentHandler.startActivityForTrustedIntent(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(BOOKMARK_SHORTCUT_URL), this, Main.class), this);
        }
        finish();
    }
}
