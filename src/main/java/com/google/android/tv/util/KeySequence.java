package com.google.android.tv.util;

import android.view.KeyEvent;

import java.util.HashMap;

/**
 * An immutable object describing a series of actions that may be initiated with a key combination.
 */
public abstract class KeySequence {

    /**
     * Executes the shortcut corresponding to the given {@link KeyEvent}.
     *
     * @param event The {@link KeyEvent} to evaluate
     * @return True if a shortcut was executed
     */
    public abstract boolean onKeyEvent(KeyEvent event);

    /**
     * Returns whether the object knows how to handle the given event.
     *
     * @param event the {@link KeyEvent} to evaluate
     * @return True if the event matches a combination known to the object
     */
    public abstract boolean willHandle(KeyEvent event);

    /**
     * Returns a builder for a {@link KeySequence}.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link KeySequence KeySequences}. Create a sequence of key actions that may be
     * triggered by a given combination of a key and modifiers, including the ability to perform a
     * given action in response to the different key events that can be used for a shortcut, such as
     * long presses.
     */
    public static final class Builder {

        /**
         * Set once by build(). After that, addShortcut() and build() both throw, so the map read
         * by the built sequence no longer changes.
         */
        private boolean mBuilt;

        /**
         * Keyed by the combination's hash rather than the Combination itself. Adding the same
         * combination twice keeps only the later Shortcut.
         */
        final HashMap<Integer, Shortcut> mShortcuts = new HashMap<>();

        Builder() {}

        /**
         * Validates that the {@link KeySequence} has not yet been built and throws an
         * {@link IllegalStateException} if that is not the case.
         *
         * @throws IllegalStateException if the sequence has already been built.
         */
        private void ensureNotBuilt() {
            if (mBuilt) {
                throw new IllegalStateException("Key chain already built!");
            }
        }

        /**
         * Adds a shortcut to this sequence for the given key and modifiers.
         *
         * @param keyCode the key code for the event that triggers the shortcut
         * @param modifiers the modifiers that must be active to trigger the shortcut
         * @return a {@link Shortcut} for the specific shortcut to chain calls
         * @throws IllegalStateException if the sequence has already been built
         */
        public final Shortcut addShortcut(int keyCode, Modifier... modifiers) {
            return addShortcut(new Combination(keyCode, modifiers));
        }

        /**
         * Adds a shortcut for the given key/modifier combination.
         *
         * @param combination the key/modifier combination
         * @return a {@link Shortcut} that can be used to specify the action to execute
         * @throws IllegalStateException if the sequence has already been built
         */
        public final Shortcut addShortcut(Combination combination) {
            ensureNotBuilt();

            Shortcut s = new Shortcut(combination);
            // put() replaces any shortcut already stored under this hash.
            mShortcuts.put(s.getHash(), s);
            return s;
        }

        /**
         * Builds an {@link KeySequence} from the added shortcuts.
         *
         * @return the built {@link KeySequence}.
         * @throws IllegalStateException if the sequence has already been built.
         * @throws IllegalArgumentException if one or more shortcuts are invalid
         */
        public final KeySequence build() {
            ensureNotBuilt();
            // Set before validation, so a build that throws IllegalArgumentException still leaves
            // the builder unusable. A retry throws IllegalStateException.
            mBuilt = true;

            // validate() also marks each shortcut built, after which its setAction() throws. The
            // loop stops at the first shortcut without an action.
            for (Shortcut shortcut : mShortcuts.values()) {
                if (!shortcut.validate()) {
                    throw new IllegalArgumentException("Invalid shortcuts.");
                }
            }

            // The returned sequence reads the builder's map directly rather than a copy.
            return new KeySequence() {
                @Override
                public boolean onKeyEvent(KeyEvent event) {
                    // Only ALT, CTRL, SHIFT and SYM bits of the event's meta state take part in
                    // the lookup. Other meta bits never block a match.
                    final Shortcut s = mShortcuts.get(Shortcut.hash(event));
                    if (s == null) {
                        return false;
                    }

                    // Make sure this action should be executed. If a caller has a long press, it will
                    // set getRepeatCount() to 1 (and still return true from willHandle, below), but we
                    // really need one action per long press. So if the event is a long press
                    // (repeatCount is non-zero) then only execute the action on the ACTION_DOWN event
                    // if we've been instructed to repeat.
                    if (event.getAction() == KeyEvent.ACTION_DOWN
                            && (s.shouldRepeat() || event.getRepeatCount() == 0)) {
                        s.execute();
                    }

                    // Return true here even when we're not taking the action so that callers can know
                    // we handled a key event that shares a modifier with a shortcut.
                    return true;
                }

                @Override
                public boolean willHandle(KeyEvent event) {
                    // True for ACTION_UP and repeated events as well, matching the true that
                    // onKeyEvent returns for any stored combination.
                    return mShortcuts.containsKey(Shortcut.hash(event));
                }

            };
        }

    }

    /**
     * An immutable combination of a non-modifier key event and, optionally, modifier key events.
     */
    public static final class Combination {

        private final int mKeyCode;
        private final int mModifierMask;

        private Combination(int keyCode, int modifierMask) {
            mKeyCode = keyCode;
            mModifierMask = modifierMask;
        }

        /**
         * Creates a new {@link Combination}.
         *
         * @param keyCode the non-modifier key code that must be active for the combination
         * @param modifiers the modifiers that must be active for the combination
         */
        public Combination(int keyCode, Modifier... modifiers) {
            mKeyCode = keyCode;
            mModifierMask = Modifier.generateMask(modifiers);
        }

        static Combination fromEvent(KeyEvent event) {
            return new Combination(event.getKeyCode(), Modifier.getMask(event));
        }

        /**
         * Both stored shortcuts and incoming events are hashed here, so the two always agree. For
         * example, keyCode 29 with no modifiers gives 29 * (MODIFIER_MASK + 1) + 0. Since the
         * modifier mask never exceeds MODIFIER_MASK, distinct combinations give distinct values.
         */
        private static int hash(int keyCode, int modifierMask) {
            return (Modifier.MODIFIER_MASK + 1) * keyCode + modifierMask;
        }

        static int hash(KeyEvent event) {
            return hash(event.getKeyCode(), Modifier.getMask(event));
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Combination)) {
                return false;
            }
            Combination o = (Combination) other;
            return mKeyCode == o.mKeyCode && mModifierMask == o.mModifierMask;
        }

        @Override
        public final int hashCode() {
            // Must stay the same formula as hash(KeyEvent), or stored shortcuts stop matching
            // incoming events.
            return hash(mKeyCode, mModifierMask);
        }
    }

    /**
     * An enum representing modifiers that can be used in conjunction with any key to create a shortcut.
     */
    public enum Modifier {
        ALT(KeyEvent.META_ALT_ON),
        CTRL(KeyEvent.META_CTRL_ON),
        SHIFT(KeyEvent.META_SHIFT_ON),
        SYM(KeyEvent.META_SYM_ON);

        /**
         * Lock states and left/right-specific meta bits lie outside this mask, so they do not
         * affect matching.
         */
        private static final int MODIFIER_MASK = KeyEvent.META_ALT_ON
                | KeyEvent.META_SHIFT_ON
                | KeyEvent.META_SYM_ON
                | KeyEvent.META_CTRL_ON;

        private final int mMask;

        private Modifier(int metaState) {
            mMask = metaState;
        }

        /**
         * No modifiers gives 0, which matches only events with none of the four modifiers active.
         * Repeating a modifier changes nothing, because the bits are ORed.
         */
        static int generateMask(Modifier... modifiers) {
            int mask = 0;
            for (Modifier m : modifiers) {
                mask |= m.mMask;
            }
            return mask;
        }

        static int getMask(KeyEvent event) {
            return event.getMetaState() & MODIFIER_MASK;
        }

    }

    /**
     * A representation of a single shortcut in a {@link KeySequence KeySequence}.
     */
    public static final class Shortcut {

        private final Combination mCombination;

        private Runnable mAction;
        private boolean mBuilt;
        private boolean mRepeats;

        Shortcut(Combination combination) {
            mCombination = combination;
        }

        static int hash(KeyEvent event) {
            return Combination.hash(event);
        }

        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Shortcut)) {
                return false;
            }
            Shortcut o = (Shortcut) other;
            // Equality depends only on the combination; the action and the repeat flag are
            // ignored.
            return mCombination == null
                    ? o.mCombination == null
                    : mCombination.equals(o.mCombination);
        }

        final void execute() {
            // mAction is non-null here, because build() rejects any shortcut whose validate()
            // returned false.
            mAction.run();
        }

        final int getHash() {
            return hashCode();
        }

        @Override
        public final int hashCode() {
            // Used by getHash() as the map key, so it must equal Combination.hash(KeyEvent) for a
            // matching event.
            return mCombination != null ? mCombination.hashCode() : 0;
        }

        /**
         * Sets the action to execute for this shortcut.
         *
         * @param action the {@link Runnable} to run when the shortcut occurs
         * @return this
         */
        public final Shortcut setAction(Runnable action) {
            if (mBuilt) {
                throw new IllegalStateException("Shortcut already built.");
            }
            mAction = action;
            return this;
        }

        final boolean shouldRepeat() {
            return mRepeats;
        }

        final boolean validate() {
            // Marks the shortcut built even when it returns false.
            mBuilt = true;
            return mAction != null;
        }

        /**
         * Sets whether or not the action will be executed for each long press event that matches the
         * shortcut. If not set, the default value is false, which means that only a single event will
         * be triggered for a shortcut no matter how long the caller presses the key(s).
         *
         * @param repeats true if the action should be repeated for each long press, false if the action
         * should only be executed once per long press.
         * @return this
         */
        public final Shortcut withRepeats(boolean repeats) {
            mRepeats = repeats;
            return this;
        }

    }
}
