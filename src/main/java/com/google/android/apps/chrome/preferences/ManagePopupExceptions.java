/*
 * A form fragment for adding, editing or deleting one popup exception. onCreate reads a pattern
 * and a setting from the fragment arguments, using the key constants defined in
 * PopupExceptionsPreferences, and decides whether an existing entry is being edited. onCreateView
 * inflates the form, fills the allow/block spinner from a string array, and pre-fills the fields
 * when editing. The Save and Delete clicks write to ChromeNativePreferences and then call
 * closeEditor.
 */
package com.google.android.apps.chrome.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.apps.chrome.R;

public class ManagePopupExceptions extends ChromeBaseFragment implements View.OnClickListener {
    private EditText mPopupExceptionPattern;
    private Spinner mAllowBlockSpinner;
    private Button mDeleteExceptionButton;
    private Button mSaveExceptionButton;
    /**
     * True when either argument was supplied; it decides whether the form is pre-filled and
     * whether Delete is enabled.
     */
    private boolean mEditException = false;
    private String mPattern;
    private String mSetting;

    /**
     * Maps the stored setting to a spinner position, so the order must match
     * R.array.allow_block_spinner. Any value other than "allow" or "block" selects position 2.
     */
    private int getSpinnerPositionFromExceptionSetting() {
        if (mSetting.equals("allow")) return 0;
        if (mSetting.equals("block")) return 1;
        return 2;
    }

    /**
     * Builds an ArrayAdapter over the string-array resource, loaded through the spinner's own
     * context. The closed spinner uses the simple item layout and the open list uses the dropdown
     * layout.
     */
    public static void populateSpinnerWithArray(Spinner spinner, int resourceId) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(spinner.getContext(),
                android.R.layout.simple_spinner_item,
                spinner.getContext().getResources().getStringArray(resourceId));
        spinnerArrayAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void onClick(View v) {
        // Saving maps the selected position to allow (0) or block (1). Any other
        // item removes the exception for the typed pattern instead of storing one.
        if (v == mSaveExceptionButton) {
            if (mAllowBlockSpinner.getSelectedItemPosition() == 0) {
                // The exception is stored under the trimmed field text, so "  example.com " is
                // saved as "example.com".
                ChromeNativePreferences.getInstance().setPopupException(
                        mPopupExceptionPattern.getText().toString().trim(), true);
            } else if (mAllowBlockSpinner.getSelectedItemPosition() == 1) {
                ChromeNativePreferences.getInstance().setPopupException(
                        mPopupExceptionPattern.getText().toString().trim(), false);
            } else {
                ChromeNativePreferences.getInstance().removePopupException(
                        mPopupExceptionPattern.getText().toString().trim());
            }
            closeEditor(getActivity(), getView(), getFragmentManager());
        } else if (v == mDeleteExceptionButton) {
            // Removes by the pattern received in the arguments, not the field text, so editing the
            // text and then pressing Delete still removes the original entry.
            ChromeNativePreferences.getInstance().removePopupException(mPattern);
            closeEditor(getActivity(), getView(), getFragmentManager());
        } else {
            // Only the two buttons register this listener. When assertions are disabled, a click
            // from any other view is ignored.
            assert false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments are absent when adding a new exception; then both values stay null and
        // mEditException is false.
        mPattern = getArguments() != null ?
                getArguments().getString(PopupExceptionsPreferences.EXCEPTION_DISPLAY_PATTERN)
                        : null;
        mSetting = getArguments() != null ?
                getArguments().getString(PopupExceptionsPreferences.EXCEPTION_SETTING) : null;
        mEditException = (mPattern != null || mSetting != null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.manage_popup_exceptions, parent, false);
        mPopupExceptionPattern = (EditText) view.findViewById(R.id.popup_exception_pattern);
        mSaveExceptionButton = (Button) view.findViewById(R.id.save_exception_button);
        mDeleteExceptionButton = (Button) view.findViewById(R.id.delete_exception_button);
        mSaveExceptionButton.setOnClickListener(this);
        mDeleteExceptionButton.setOnClickListener(this);
        mAllowBlockSpinner = (Spinner) view.findViewById(R.id.allow_block_spinner);
        // The spinner must be filled before setSelection below, or there are no positions to
        // select.
        populateSpinnerWithArray(mAllowBlockSpinner, R.array.allow_block_spinner);

        if (mEditException) {
            mPopupExceptionPattern.setText(mPattern);
            mAllowBlockSpinner.setSelection(getSpinnerPositionFromExceptionSetting());
            // Delete is only offered for an existing entry, since a new one has no mPattern to
            // remove.
            mDeleteExceptionButton.setEnabled(true);
        } else {
            mDeleteExceptionButton.setEnabled(false);
        }
        return view;
    }
}
