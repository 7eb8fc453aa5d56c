package com.google.android.apps.chrome;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import org.chromium.content.browser.DeviceUtils;

/**
 * Notification handler for Main that reacts to a fixed set of ChromeNotificationCenter message
 * ids. Load-finished, load-stopped and tab-crash messages request deferred start-up; the first two
 * also check the update infobar. Restored tab state tells the toolbar and re-enables tab swiping.
 * A contextual action bar change may hide the action bar and, on tablets, toggles the contextual
 * menu bar. A voice search request launches the speech recognizer.
 */
class Main$9 extends ChromeNotificationCenter.ChromeNotificationHandler {
    /**
     * True when assertions are disabled for Main, set once in the static block; the default case
     * throws for an unknown id only when assertions are on.
     */
    private static final boolean assertionsOff;
    final Main outer;

    /**
     * Posts the check with a 1000 ms delay while the flag is unset. Several posts before one runs
     * do no harm, because the posted task checks and sets the flag itself.
     */
    private void postDeferredStartupIfNeeded() {
        if (!outer.mDeferedStartupNotified) {
            outer.mHandler.postDelayed(new Main$9$1(this), 1000);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case ChromeNotificationCenter.TAB_CONTEXTUAL_ACTION_BAR_STATE_CHANGED:
            Bundle data = msg.getData();
            boolean hasFocus = data.getBoolean("shown");
            ActionBar actionBar = outer.getActionBar();
            // The action bar is only ever hidden here, never shown, and a missing action bar is
            // skipped.
            if (!hasFocus && actionBar != null) {
                actionBar.hide();
            }
            // Only tablets toggle the contextual menu bar; on other devices nothing more happens
            // for this message.
            if (DeviceUtils.isTablet(outer)) {
                if (hasFocus) {
                    outer.mContextualMenuBar.showControls();
                    break;
                } else {
                    outer.mContextualMenuBar.hideControls();
                    break;
                }
            }
            break;
        case ChromeNotificationCenter.TAB_CRASHED:
            postDeferredStartupIfNeeded();
            break;
        // On this id the snapshot is removed with true; id PAGE_LOAD_FINISHED passes false.
        case ChromeNotificationCenter.PAGE_LOAD_STARTED:
            outer.mStartUpSnapshotHandler.removeSnapshotIfNeeded(outer.mContentContainer, true);
            break;
        case ChromeNotificationCenter.LOAD_STOPPED:
            postDeferredStartupIfNeeded();
            outer.showUpdateInfobarIfNecessary();
            break;
        case ChromeNotificationCenter.PAGE_LOAD_FINISHED:
            postDeferredStartupIfNeeded();
            outer.showUpdateInfobarIfNecessary();
            outer.mStartUpSnapshotHandler.removeSnapshotIfNeeded(outer.mContentContainer, false);
            break;
        case ChromeNotificationCenter.TABS_STATE_LOADED:
            // Once saved tabs are restored, the toolbar delegate is told and tab swiping is turned
            // on.
            outer.mToolbar.getDelegate().onStateRestored();
            outer.mContentViewHolder.enableTabSwiping(true);
            break;
        case ChromeNotificationCenter.VOICE_SEARCH_START_REQUEST:
            // Builds a speech-recognition intent limited to web search that names this component
            // as the caller.
            Intent i = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            i.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search");
            i.putExtra("calling_package", outer.getComponentName().flattenToString());
            i.putExtra("android.speech.extra.WEB_SEARCH_ONLY", true);
            try {
                outer.startActivityForResult(i, 104);
            } catch (ActivityNotFoundException e) {
                // With no activity to handle the intent, a short toast reports the error and the
                // mic button state is refreshed.
                Toast.makeText(outer, R.string.voice_search_error, 0).show();
                outer.mToolbar.getDelegate().getLocationBar().updateMicButtonState();
            }
            break;
        default:
            if (!assertionsOff) {
                throw new AssertionError();
            }
            break;
        }
    }

    Main$9(Main x0) {
        outer = x0;
    }

    static {
        boolean bool;
        if (!Main.class.desiredAssertionStatus()) {
            bool = true;
        } else {
            bool = false;
        }
        assertionsOff = bool;
    }
}
