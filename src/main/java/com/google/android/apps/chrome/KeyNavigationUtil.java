package com.google.android.apps.chrome;

import android.view.KeyEvent;

/**
 * Which key presses move through lists and confirm: each is a press (not a release) of the key.
 */
public class KeyNavigationUtil {
    private static boolean isPress(KeyEvent event, int keyCode) {
        return event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == keyCode;
    }

    public static boolean isGoDown(KeyEvent event) {
        return isPress(event, KeyEvent.KEYCODE_DPAD_DOWN);
    }

    public static boolean isGoUp(KeyEvent event) {
        return isPress(event, KeyEvent.KEYCODE_DPAD_UP);
    }

    public static boolean isGoRight(KeyEvent event) {
        return isPress(event, KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    public static boolean isEnter(KeyEvent event) {
        return isPress(event, KeyEvent.KEYCODE_ENTER)
                || isPress(event, KeyEvent.KEYCODE_NUMPAD_ENTER);
    }
}
