/*
 * Shows a button whose text sits closer to its left compound drawable by lowering the reported
 * left compound padding, and sets the text color once the view is inflated.
 */
package com.google.android.apps.chrome.widget.newtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.apps.chrome.R;

public class NewTabTextButton extends Button {

    private int mTextLeftPaddingOffset;

    public NewTabTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextLeftPaddingOffset = context.getResources().getDimensionPixelSize(
                R.dimen.toolbar_new_tab_image_right_padding) - context.getResources()
                .getDimensionPixelSize(R.dimen.toolbar_new_tab_text_left_padding);
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The offset is the image-right padding minus the text-left padding; with 8 and 2 pixels,
        // say, the text moves 6 pixels left.
        return super.getCompoundPaddingLeft() - mTextLeftPaddingOffset;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setTextColor(
                getContext().getResources().getColor(R.color.toolbar_switcher_tab_count_color));
    }

}
