package com.google.android.tv.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * An adapter which populates images from an array resource. This adapter
 * looks up image resources by name within the app's resource directory.
 */
public class ImageArrayAdapter extends BaseAdapter {

    /**
     * An array of image resource ids.
     */
    private int[] mIconIds;

    /**
     * The context.
     */
    private Context mContext;

    /**
     * Constructs the image array adapter from the given context.
     * @param c the context.
     */
    public ImageArrayAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        // The adapter has zero items until setImageArray is called.
        return mIconIds == null ? 0 : mIconIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no objects or IDs: every position reports a null item and ID 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.WRAP_CONTENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        // A recycled view keeps its layout params and scale type; only the image changes.
        imageView.setImageResource(mIconIds[position]);
        // Not focusable, so focus and selection stay with the containing list.
        imageView.setFocusable(false);
        return imageView;
    }

    /**
     * Sets the image array to the given reference.
     * @param resId a resource ID of a string array, each string specifies the
     * drawable name (excluding extension) to be loaded.
     */
    public void setImageArray(int resId) {
        Resources res = mContext.getResources();
        CharSequence[] imageNames = res.getTextArray(resId);
        mIconIds = new int[imageNames.length];
        for (int i = 0; i < imageNames.length; i++) {
            // getIdentifier returns 0 when no drawable in this package has that name.
            mIconIds[i] = res.getIdentifier(imageNames[i].toString(),
                    "drawable", mContext.getPackageName());
        }
        // Makes the attached view query the new count and rebind its rows.
        notifyDataSetChanged();
    }
}
