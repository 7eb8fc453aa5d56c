package com.google.android.tv.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * A key listener which intercepts key events for channel searching usage in
 * order to route back to text field.
 */
public class ChannelSearchKeyListener implements View.OnKeyListener {
    /** The search field. */
    private EditText mSearchField;

    /**
     * Instantiates the listener.
     * @param searchField the search field.
     */
    public ChannelSearchKeyListener(EditText searchField) {
        mSearchField = searchField;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean shouldConsume = false;
        // Delete is always consumed, so backspace edits the search text even when focus is
        // elsewhere.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            shouldConsume = true;
        } else {
            final int unicodeChar = event.getUnicodeChar();
            // Zero means the key produces no character, such as a D-pad key. Those keys are left
            // unconsumed so navigation still works.
            if (unicodeChar != 0) {
                char c = (char) unicodeChar;
                shouldConsume = Character.isDigit(c) || Character.isLetter(c)
                        || c == '.' || c == '-' || c == '&';
            }
        }
        if (shouldConsume) {
            // Route the event directly to the view.
            mSearchField.setSelection(mSearchField.getText().length());
            if (event.getAction() == KeyEvent.ACTION_UP) {
                mSearchField.onKeyUp(keyCode, event);
            } else {
                mSearchField.onKeyDown(keyCode, event);
            }
            mSearchField.requestFocus();
        }
        return shouldConsume;
    }
}
