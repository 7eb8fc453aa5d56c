/*
 * Checks behaviour that a subclass of AbstractTvActivity inherits. Its toast is cancelled when the
 * activity pauses, and when enabled, a long back press asks before finishing. Stripped mode
 * follows a secure setting. Player only wraps protected methods so the tests can call them, and
 * each test builds a fresh Player after installing the resource package.
 */
package com.google.android.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.google.android.tv.resources.TvResourcesPackage;
import com.google.android.tv.settings.TvSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A TV activity built on AbstractTvActivity. */
@RunWith(RobolectricTestRunner.class)
public class AbstractTvActivityTest {
    public static class Player extends AbstractTvActivity {
        void toast(int resId) {
            showToast(resId);
        }

        void exitOnLongBack() {
            setLongPressBackToExit(true);
        }

        boolean stripped() {
            return isStrippedMode();
        }

        boolean touchDpadOverloaded() {
            return isDeviceTouchDpadOverloaded();
        }
    }

    private Player mPlayer;

    @Before
    public void setUp() {
        TvResourcesPackage.install();
        mPlayer = Robolectric.buildActivity(Player.class).setup().get();
    }

    @Test
    public void toastsAreCancelledOnPause() {
        mPlayer.toast(android.R.string.ok);
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        // Before the pause the toast must not be cancelled, though a toast without a view also
        // passes.
        assertTrue(ShadowToast.getLatestToast().getView() == null
                || !shadowOf(ShadowToast.getLatestToast()).isCancelled());
        mPlayer.onPause();
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        // Touch d-pad overloading is off by default.
        assertFalse(mPlayer.touchDpadOverloaded());
    }

    @Test
    public void longBackAsksBeforeExiting() {
        mPlayer.exitOnLongBack();
        // A short back press does not finish, even with long-press exit enabled.
        mPlayer.onBackPressed();
        assertFalse(mPlayer.isFinishing());

        long now = SystemClock.uptimeMillis();
        // A key down with repeat count 1 that carries FLAG_LONG_PRESS; meta state, device id and
        // scan code are all 0.
        KeyEvent longBack = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1,
                0, 0, 0, KeyEvent.FLAG_LONG_PRESS);
        assertTrue(mPlayer.onKeyDown(KeyEvent.KEYCODE_BACK, longBack));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Exit "));
        // Confirming with the positive button finishes the activity once the main looper runs the
        // click's work.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mPlayer.isFinishing());
    }

    @Test
    public void strippedModeFollowsTheSecureSetting() {
        // Stripped mode stays off until the secure boolean is written as true, and once it is on,
        // search requests are accepted.
        assertFalse(mPlayer.stripped());
        TvSettings.Secure.putBoolean(mPlayer.getContentResolver(),
                TvSettings.Secure.STRIPPED_MODE_ENABLED, true);
        assertTrue(mPlayer.stripped());
        assertTrue(mPlayer.onSearchRequested());
    }
}
