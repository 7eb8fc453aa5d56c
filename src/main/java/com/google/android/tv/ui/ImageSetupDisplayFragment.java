package com.google.android.tv.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * Display fragment specialized for showing images.
 */
public abstract class ImageSetupDisplayFragment extends SetupDisplayFragment {

    /** The view which displays the image. */
    private ImageView mImageView;

    /** The resource ID for the drawable. */
    private int mDrawable;

    /**
     * Creates a new instance of ImageSetupDisplayFragment showing the given
     * drawable.
     *
     * @param context the context.
     * @param drawable the drawable resource ID.
     */
    protected ImageSetupDisplayFragment(Context context, int drawable) {
        super(context);
        mDrawable = drawable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = null;
        // With no container, no view is created, null is returned, and mImageView stays null.
        if (container != null) {
            view = new GtvResources(getActivity())
                    .getLayoutInflater().inflate(R.layout.image_setup_display_fragment, null);
            mImageView = (ImageView) view.findViewById(R.id.image_view);
            // Shows the drawable stored before the view existed.
            setDrawable(mDrawable);
        }
        return view;
    }

    /**
     * Sets a new drawable for the fragment.
     *
     * @param resourceID the new drawable resource ID.
     */
    protected void setDrawable(int resourceID) {
        // Before the view exists the ID is stored and shown later in onCreateView. Afterwards the
        // image is set at once and the ID is also stored, so a newly created view shows the
        // latest ID.
        mDrawable = resourceID;
        if (mImageView != null) {
            mImageView.setImageDrawable(getContext().getResources().getDrawable(
                resourceID));
        }
    }
}
