/*
 * Setup display fragment that shows a title and a body, each given as a string resource id. Ids
 * set before the view exists are stored, then applied when onCreateView inflates the layout
 * through GtvResources. After that, the setters write straight to the TextViews.
 */
package com.google.android.tv.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

public abstract class TextSetupDisplayFragment extends SetupDisplayFragment {

    private int mBodyText;
    private TextView mBodyTextView;
    private int mTitleText;
    private TextView mTitleTextView;

    protected TextSetupDisplayFragment(Context context, int titleText, int bodyText) {
        super(context);
        mTitleText = titleText;
        mBodyText = bodyText;
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		// With no container, no view is inflated, the TextView fields stay null, and the setters
		// go on only storing ids.
		if (container != null) {
            GtvResources libr = new GtvResources(getActivity());
            view = libr.getLayoutInflater().inflate(R.layout.text_setup_display_fragment, null);
            mTitleTextView = (TextView) view.findViewById(R.id.text_title);
            mBodyTextView = (TextView) view.findViewById(R.id.text_body);
            setTitleText(mTitleText);
            setBodyText(mBodyText);
		}
		return view;
	}

	/**
	 * The string is looked up through getContext(), which returns the context passed to the
	 * constructor, not the activity.
	 */
	protected void setBodyText(int textId) {
        if (mBodyTextView == null) {
            mBodyText = textId;
        }
        else {
            mBodyTextView.setText(getContext().getString(textId));
        }
    }
    
    protected void setTitleText(int textId) {
        if (mTitleTextView == null) {
            mTitleText = textId;
        }
        else {
            mTitleTextView.setText(getContext().getString(textId));
        }
    }
}
