package com.google.android.tv.mediadevices;

import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import java.lang.reflect.Field;

/**
 * Provides constants and methods for getting information about generic media device actions.
 * These actions are user actions on the media device remote, regardless of what the actions
 * might do. For instance, a channel up button always maps to ActionEvent.Action.CHANNEL_UP,
 * and whatever the channel up button does on the media device is irrelevant.
 */
final public class MediaDevicesActions {
  private static final String LOG_TAG = "MediaDevicesActions";

  /**
   * The maps are raw SparseArrays keyed by int, so every lookup casts the value back to
   * ActionEvent.Action, and a missing key yields null.
   */
  private static final SparseArray KEY_ACTION_MAP = createKeyActionMap();

  private static final SparseArray ALT_KEY_ACTION_MAP = createAltKeyActionMap();

  private static final char UNICODE_CHAR_POUND = '#'; // Keyboard redefinable character

  private static final char UNICODE_CHAR_ASTERISK = '*'; // Keyboard redefinable character

  private static final SparseArray CHAR_ACTION_MAP = createCharActionMap();

  private static final SparseArray NUM_LOCK_KEY_ACTION_MAP = createNumLockKeyActionMap();

  private MediaDevicesActions() {
  }

  /**
   * Maps key codes pressed together with Alt to ActionEvents.
   *
   * @return Alt key codes to ActionEvents map
   */
  private static final SparseArray createAltKeyActionMap() {
    SparseArray map = new SparseArray();
    // With Alt held, the fast-forward and rewind keys skip instead of scanning. Page up and down
    // change channel instead of paging. Without Alt, the same key codes resolve through
    // KEY_ACTION_MAP.
    map.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, ActionEvent.Action.SKIP_FORWARD);
    map.put(KeyEvent.KEYCODE_MEDIA_REWIND, ActionEvent.Action.SKIP_BACK);
    map.put(KeyEvent.KEYCODE_PAGE_UP, ActionEvent.Action.CHANNEL_UP);
    map.put(KeyEvent.KEYCODE_PAGE_DOWN, ActionEvent.Action.CHANNEL_DOWN);
    return map;
  }

  /**
   * Maps redefinable characters to ActionEvents.
   *
   * @return Characters to ActionEvents map
   */
  private static final SparseArray createCharActionMap() {
    SparseArray map = new SparseArray();
    // The char is widened to its int code point and compared with the result of getUnicodeChar.
    // Which physical key yields '#' or '*' therefore depends on the keyboard layout, not on a key
    // code.
    map.put(UNICODE_CHAR_POUND, ActionEvent.Action.SYMBOL_POUND);
    map.put(UNICODE_CHAR_ASTERISK, ActionEvent.Action.SYMBOL_ASTERISK);
    return map;
  }

  /**
   * Maps key codes to ActionEvents.
   *
   * @return Key codes to ActionEvents map
   */
  private static SparseArray createKeyActionMap() {
    SparseArray map = new SparseArray();
    map.put(KeyEvent.KEYCODE_DPAD_UP, ActionEvent.Action.UP);
    map.put(KeyEvent.KEYCODE_DPAD_DOWN, ActionEvent.Action.DOWN);
    map.put(KeyEvent.KEYCODE_DPAD_LEFT, ActionEvent.Action.LEFT);
    map.put(KeyEvent.KEYCODE_DPAD_RIGHT, ActionEvent.Action.RIGHT);
    map.put(KeyEvent.KEYCODE_DPAD_CENTER, ActionEvent.Action.SELECT);
    // Several key codes may share one action. Center, Enter and numpad Enter all yield SELECT.
    map.put(KeyEvent.KEYCODE_ENTER, ActionEvent.Action.SELECT);

    map.put(KeyEvent.KEYCODE_ESCAPE, ActionEvent.Action.CANCEL);
    map.put(KeyEvent.KEYCODE_PROG_RED, ActionEvent.Action.PROG_RED);
    map.put(KeyEvent.KEYCODE_PROG_GREEN, ActionEvent.Action.PROG_GREEN);
    map.put(KeyEvent.KEYCODE_PROG_YELLOW, ActionEvent.Action.PROG_YELLOW);
    map.put(KeyEvent.KEYCODE_PROG_BLUE, ActionEvent.Action.PROG_BLUE);
    map.put(KeyEvent.KEYCODE_INFO, ActionEvent.Action.INFO);
    // These page keys are read only when no modifier is held. With Alt alone, ALT_KEY_ACTION_MAP
    // maps them to channel actions instead.
    map.put(KeyEvent.KEYCODE_PAGE_DOWN, ActionEvent.Action.PAGE_DOWN);
    map.put(KeyEvent.KEYCODE_PAGE_UP, ActionEvent.Action.PAGE_UP);
    map.put(KeyEvent.KEYCODE_CHANNEL_UP, ActionEvent.Action.CHANNEL_UP);
    map.put(KeyEvent.KEYCODE_CHANNEL_DOWN, ActionEvent.Action.CHANNEL_DOWN);
    map.put(KeyEvent.KEYCODE_0, ActionEvent.Action.NUM_0);
    map.put(KeyEvent.KEYCODE_1, ActionEvent.Action.NUM_1);
    map.put(KeyEvent.KEYCODE_2, ActionEvent.Action.NUM_2);
    map.put(KeyEvent.KEYCODE_3, ActionEvent.Action.NUM_3);
    map.put(KeyEvent.KEYCODE_4, ActionEvent.Action.NUM_4);
    map.put(KeyEvent.KEYCODE_5, ActionEvent.Action.NUM_5);
    map.put(KeyEvent.KEYCODE_6, ActionEvent.Action.NUM_6);
    map.put(KeyEvent.KEYCODE_7, ActionEvent.Action.NUM_7);
    map.put(KeyEvent.KEYCODE_8, ActionEvent.Action.NUM_8);
    map.put(KeyEvent.KEYCODE_9, ActionEvent.Action.NUM_9);
    map.put(KeyEvent.KEYCODE_PERIOD, ActionEvent.Action.DELIMITER_PERIOD);
    map.put(KeyEvent.KEYCODE_MINUS, ActionEvent.Action.DELIMITER_DASH);

    map.put(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, ActionEvent.Action.PLAY_PAUSE);
    map.put(KeyEvent.KEYCODE_MEDIA_STOP, ActionEvent.Action.STOP);
    map.put(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, ActionEvent.Action.FAST_FORWARD);
    map.put(KeyEvent.KEYCODE_MEDIA_REWIND, ActionEvent.Action.REWIND);
    map.put(KeyEvent.KEYCODE_MEDIA_NEXT, ActionEvent.Action.SKIP_FORWARD);
    map.put(KeyEvent.KEYCODE_MEDIA_PREVIOUS, ActionEvent.Action.SKIP_BACK);
    map.put(KeyEvent.KEYCODE_MEDIA_RECORD, ActionEvent.Action.RECORD);
    map.put(KeyEvent.KEYCODE_MEDIA_PLAY, ActionEvent.Action.PLAY);
    map.put(KeyEvent.KEYCODE_MEDIA_PAUSE, ActionEvent.Action.PAUSE);
    map.put(KeyEvent.KEYCODE_MEDIA_EJECT, ActionEvent.Action.EJECT);

    map.put(KeyEvent.KEYCODE_CAPTIONS, ActionEvent.Action.CAPTIONS);

    // This entry is reached only when the character lookup in lookupAction has not already
    // matched.
    map.put(KeyEvent.KEYCODE_POUND, ActionEvent.Action.SYMBOL_POUND);
    map.put(KeyEvent.KEYCODE_STAR, ActionEvent.Action.SYMBOL_ASTERISK);
    map.put(KeyEvent.KEYCODE_TAB, ActionEvent.Action.RECALL);
    map.put(KeyEvent.KEYCODE_DEL, ActionEvent.Action.DELETE);

    map.put(KeyEvent.KEYCODE_NUMPAD_ENTER, ActionEvent.Action.SELECT);
    map.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, ActionEvent.Action.SYMBOL_ASTERISK);
    map.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, ActionEvent.Action.DELIMITER_DASH);

    // Unknown key codes map to the generic action.
    map.put(KeyEvent.KEYCODE_UNKNOWN, ActionEvent.Action.GENERIC);
    return map;
  }

  /**
   * Numpad digits and dot are consulted only when num lock is on, and only after KEY_ACTION_MAP
   * has no entry for the key code.
   */
  private static SparseArray createNumLockKeyActionMap() {
    SparseArray map = new SparseArray();
    map.put(KeyEvent.KEYCODE_NUMPAD_0, ActionEvent.Action.NUM_0);
    map.put(KeyEvent.KEYCODE_NUMPAD_1, ActionEvent.Action.NUM_1);
    map.put(KeyEvent.KEYCODE_NUMPAD_2, ActionEvent.Action.NUM_2);
    map.put(KeyEvent.KEYCODE_NUMPAD_3, ActionEvent.Action.NUM_3);
    map.put(KeyEvent.KEYCODE_NUMPAD_4, ActionEvent.Action.NUM_4);
    map.put(KeyEvent.KEYCODE_NUMPAD_5, ActionEvent.Action.NUM_5);
    map.put(KeyEvent.KEYCODE_NUMPAD_6, ActionEvent.Action.NUM_6);
    map.put(KeyEvent.KEYCODE_NUMPAD_7, ActionEvent.Action.NUM_7);
    map.put(KeyEvent.KEYCODE_NUMPAD_8, ActionEvent.Action.NUM_8);
    map.put(KeyEvent.KEYCODE_NUMPAD_9, ActionEvent.Action.NUM_9);
    map.put(KeyEvent.KEYCODE_NUMPAD_DOT, ActionEvent.Action.DELIMITER_PERIOD);
    return map;
  }

  /**
   * Maps keyboard and remote key events to a generic action, which abstracts the
   * key codes and translates them to events common across all remotes and devices.
   *
   * @param keyEvent The keyboard or remote key event
   * @return Generic action event corresponding to keyEvent, if any
   */
  public static ActionEvent.Action lookupAction(KeyEvent keyEvent) {
    // Returns null when no map matches. It also returns null for any modifier set other than none,
    // Shift alone or Alt alone, since no branch covers it.
    ActionEvent.Action action = null;
    int unicodeChar;
    // The character map is tried first, so a shifted key that produces '#' or '*' still matches.
    // Any other Shift combination falls through and returns null, because the key-code maps are
    // read only with no modifiers or with Alt. A key with no character gives 0, which is not a key
    // in the map.
    if (keyEvent.hasNoModifiers() || keyEvent.hasModifiers(KeyEvent.META_SHIFT_ON)) {
      unicodeChar = keyEvent.getUnicodeChar(keyEvent.getMetaState());
      action = (ActionEvent.Action) CHAR_ACTION_MAP.get(unicodeChar);
    }
    if (action == null) {
      // hasModifiers is true only when Alt is the sole modifier pressed. Locking states such as
      // num lock are ignored.
      if (keyEvent.hasModifiers(KeyEvent.META_ALT_ON)) {
        action = (ActionEvent.Action) ALT_KEY_ACTION_MAP.get(keyEvent.getKeyCode());
      } else if (keyEvent.hasNoModifiers()) {
        action = (ActionEvent.Action) KEY_ACTION_MAP.get(keyEvent.getKeyCode());
        // isNumLockOn is read separately because hasNoModifiers ignores lock states.
        if (action == null && keyEvent.isNumLockOn()) {
          action = (ActionEvent.Action) NUM_LOCK_KEY_ACTION_MAP.get(keyEvent.getKeyCode());
        }
      }
    }
    return action;
  }

  /**
   * Reads a public static int constant of KeyEvent by name. Any exception, such as a missing field
   * or a value that is not an Integer, is logged and failValue is returned.
   */
  @SuppressWarnings("unused")
  private static int lookupKeyEventInternal(String name, int failValue) {
    int retValue = failValue;
    Class keyEventClass = KeyEvent.class;
    try {
      Field field = keyEventClass.getField(name);
      if (field != null) {
        retValue = (Integer) field.get(null);
      }
    } catch (Exception e) {
      Log.w(LOG_TAG, "Failed to access field " + name, e);
    }
    return retValue;
  }
}
