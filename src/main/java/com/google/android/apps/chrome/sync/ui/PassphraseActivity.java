/*
 * The activity only hosts one dialog. onCreate picks its title from the passphrase type that sync
 * needs, the OK button hands the typed text to sync, and closing the dialog in any way finishes
 * the activity.
 */
package com.google.android.apps.chrome.sync.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.apps.chrome.R;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.chrome.browser.sync.ProfileSyncService.SyncDecryptionPassphraseType;

/**
 * Asks for the passphrase that sync needs to decrypt the account's data: the Google account's
 * password, or the user's own passphrase. A wrong one is refused, and sync keeps asking.
 */
public class PassphraseActivity extends Activity implements DialogInterface.OnClickListener {
    private EditText mPassphrase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.sync_enter_passphrase, null);
        mPassphrase = (EditText) view.findViewById(R.id.passphrase);
        // Only an implicit passphrase gets the Google-password title; every other type gets the
        // custom-passphrase one.
        boolean google = ProfileSyncService.get(this).getSyncDecryptionPassphraseTypeIfRequired()
                == SyncDecryptionPassphraseType.IMPLICIT_PASSPHRASE;
        new AlertDialog.Builder(this)
                .setTitle(google ? R.string.sync_enter_google_passphrase
                        : R.string.sync_enter_custom_passphrase_hint)
                .setView(view)
                .setPositiveButton(R.string.sync_passphrase_ok, this)
                .setNegativeButton(R.string.sync_passphrase_cancel, this)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Without this the empty activity would stay on screen after the dialog
                        // closes.
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The text is read when OK is pressed; a refused passphrase only shows a toast, and the
        // dialog still closes and ends the activity.
        if (which == DialogInterface.BUTTON_POSITIVE && !ProfileSyncService.get(this)
                .setDecryptionPassphrase(mPassphrase.getText().toString())) {
            Toast.makeText(this, R.string.sync_passphrase_incorrect, Toast.LENGTH_SHORT).show();
        }
    }
}
