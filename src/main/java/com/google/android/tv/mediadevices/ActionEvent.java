package com.google.android.tv.mediadevices;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Instances of this class represent a state change in some specific
 * {@link Action}.
 *
 * <p>
 *
 * In the case of {@link State#DOWN} and {@link State#UP}, the
 * {@link Action} represents the button that has changed (pressed or
 * released respectively). In the case of {@link State#MULTIPLE}, the
 * {@link Action} represents the button that has been pressed
 * multiple times. In the case of {@link State#SCROLL}, Action
 * represents the pointer and the {@link #getPointerX} and
 * {@link #getPointerY} parameters represents the relative amounts of scroll.
 * In the case of {@link State#DOWN} generated from touch gestures, the
 * pointer coordinates can also be specified by using {@link #getPointerX}
 * and {@link #getPointerY} methods. Otherwise, those methods
 * return {@link #NOT_SET} (-1).
 *
 */
public final class ActionEvent implements Parcelable {

  public static final Creator CREATOR = new Creator() {
    @Override
    public ActionEvent createFromParcel(Parcel in) {
      return readFromParcel(in);
    }

    @Override
    public ActionEvent[] newArray(int size) {
      return new ActionEvent[size];
    }
  };

  /** Extra is not set. */
  public static final int NOT_SET = -1;

  /**
   * All fields are final, so an instance never changes after construction.
   */
  private final Action mAction;
  private final int mExtra;
  private final float mPointerX;
  private final float mPointerY;
  private final State mState;

  /**
   * Ordinals of these constants are what goes into a parcel, so new constants belong at the end.
   * Inserting or reordering changes how events from other processes decode.
   */
  public static enum Action {
    GENERIC,
    POINTER,

    // TV
    CHANNEL_DOWN, CHANNEL_UP,
    PAGE_UP, PAGE_DOWN,
    NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9,
    SYMBOL_ASTERISK, SYMBOL_POUND, DELIMITER_PERIOD, DELIMITER_DASH,
    GUIDE, DVR, SETTINGS, LIVE, INFO, RECALL,
    SELECT, CANCEL, UP, DOWN, LEFT, RIGHT,

    // Media control
    PLAY_PAUSE, PLAY, PAUSE,
    FAST_FORWARD, REWIND,
    SKIP_BACK, SKIP_FORWARD,
    RECORD, STOP,
    AUDIO, CAPTIONS, EJECT,
    TOP_MENU, POPUP_MENU,
    PROG_RED, PROG_GREEN, PROG_YELLOW, PROG_BLUE,
    DELETE;

    /** Like valueOf(), but returns GENERIC instead of throwing if "s" can't be parsed. */
    public static Action safeValueOf(String s) {
      for (Action a : Action.values()) {
        if (a.name().equals(s)) return a;
      }
      return GENERIC;
    }
  }

  /**
   * Ordinals are written to parcels too, so keep the existing order.
   */
  public static enum State { DOWN, UP, MULTIPLE, SCROLL }

  public ActionEvent(Action action, State state) {
    this(action, state, NOT_SET, NOT_SET, NOT_SET);
  }

  public ActionEvent(Action action, State state, int extra) {
    this(action, state, extra, NOT_SET, NOT_SET);
  }

  /**
   * Creates an ActionEvent from a MotionEvent with touch gesture
   * (with {@code MotionEvent.ACTION_DOWN} or {@code MotionEvent.ACTION_UP}).
   * @param event {@link MotionEvent} to be converted.
   * @return non-null {@link ActionEvent} object or null if event type is
   *         unrecognized.
   */
  public static ActionEvent fromTouchEvent(MotionEvent event) {
    State eventType = null;
    // Only DOWN and UP are converted. MOVE, CANCEL and every other action return null.
    switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        eventType = State.DOWN;
        break;
      case MotionEvent.ACTION_UP:
        eventType = State.UP;
        break;
      default:
        return null;
    }

    return new ActionEvent(Action.POINTER, eventType, NOT_SET,
                           event.getX(), event.getY());
  }

  /**
   * Creates an ActionEvent from a {@link KeyEvent}, and an
   * {@link Action}.  If Action is
   * {@link Action#GENERIC}, the KeyEvent's scancode will be stored in mExtra.
   *
   * @param keyEvent {@link KeyEvent} to be converted.
   * @param action the {@link Action} that this keyEvent represents.
   * @return non-null {@link ActionEvent} object
   * @throws IllegalArgumentException when the key event action is not a supported state.
   */
  public static ActionEvent fromKeyEvent(KeyEvent keyEvent, Action action) {
    State state = null;
    switch(keyEvent.getAction()) {
      case KeyEvent.ACTION_UP:
        state = State.UP;
        break;
      case KeyEvent.ACTION_DOWN:
        state = State.DOWN;
        break;
      case KeyEvent.ACTION_MULTIPLE:
        state = State.MULTIPLE;
        break;
      default:
        throw new IllegalArgumentException("Key Event action is not a supported state: " + keyEvent.getAction());
    }
    // Only GENERIC carries the scan code. For every named action the extra stays NOT_SET.
    int scancode = NOT_SET;
    if (action == Action.GENERIC) {
      scancode = keyEvent.getScanCode();
    }
    return new ActionEvent(action, state, scancode);
  }

  public static ActionEvent forAction(Action action) {
    // This is a synthetic press with no extra and no coordinates. No matching UP is created.
    return new ActionEvent(action, State.DOWN);
  }

  public static ActionEvent fromGenericMotionEvent(MotionEvent event) {
    ActionEvent res = null;
    // Any action other than ACTION_SCROLL leaves res null, so callers must check.
    switch(event.getAction()) {
      case MotionEvent.ACTION_SCROLL:
        // The cast truncates toward zero, so 0.75 becomes 0 and -1.5 becomes -1. Fractional scroll
        // amounts are lost.
        int scrollX = (int)event.getAxisValue(MotionEvent.AXIS_HSCROLL);
        int scrollY = (int)event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        res = new ActionEvent(Action.POINTER,
                              State.SCROLL, NOT_SET,
                              scrollX, scrollY);
    }
    return res;
  }

  private ActionEvent(Action action, State state, int extra,
                      float pointerX, float pointerY) {
    mAction = action;
    mState = state;
    mExtra = extra;
    mPointerX = pointerX;
    mPointerY = pointerY;
  }

  static ActionEvent readFromParcel(Parcel in) {
    Action[] actions = Action.values();
    State[] states = State.values();
    // The read order must match writeToParcel: action, state, extra, x, y.
    int actionOrdinal = in.readInt();
    int stateOrdinal = in.readInt();
    // Out-of-range ordinals fall back to GENERIC and DOWN instead of throwing.
    Action action = (actionOrdinal >= 0 && actionOrdinal < actions.length)
        ? actions[actionOrdinal] : Action.GENERIC;
    State state = (stateOrdinal >= 0 && stateOrdinal < states.length)
        ? states[stateOrdinal] : State.DOWN;
    int extra = in.readInt();
    float pointerX = in.readFloat();
    float pointerY = in.readFloat();

    return new ActionEvent(action, state, extra, pointerX, pointerY);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The button pressed in this action.
   */
  public Action getAction() {
    return mAction;
  }

  /**
   * Returns the action-specific extra information.
   * In order to determine the button/action pressed, use {@link #getAction}.
   * However, for the generic action this field is the ScanCode.
   * Otherwise, this field is set to the value of {@link #NOT_SET} (-1).
   */
  public int getExtra() {
    return mExtra;
  }

  /**
   * Returns the X coordinate of the pointer.
   * If no pointer coordinate is set, this method returns
   * the value of {@link #NOT_SET} (-1).
   */
  public float getPointerX() {
    return mPointerX;
  }

  /**
   * Returns the Y coordinate of the pointer.
   * If no pointer coordinate is set, this method returns
   * the value of {@link #NOT_SET} (-1).
   */
  public float getPointerY() {
    return mPointerY;
  }

  /**
   * Returns the state of this event.
   */
  public State getState() {
    return mState;
  }

  /**
   * Returns a string representation for debugging purposes.
   */
  @Override
  public String toString() {
    return "ActionEvent(" + mAction + "/" + mState + "/" + mExtra + "/" + mPointerX + "/" + mPointerY + ")";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Ordinals are written, not names, in the order readFromParcel expects.
    dest.writeInt(mAction.ordinal());
    dest.writeInt(mState.ordinal());
    dest.writeInt(mExtra);
    dest.writeFloat(mPointerX);
    dest.writeFloat(mPointerY);
  }

}
