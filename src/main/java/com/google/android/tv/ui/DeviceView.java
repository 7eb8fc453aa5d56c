package com.google.android.tv.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.tv.mediadevices.Device;
import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;

/**
 * A view representing a single device, which can be either checked or unchecked.
 */
public class DeviceView extends CheckableRelativeLayout {
    /**
     * The device.
     */
    private Device mDevice;

    /**
     * The view showing the device icon.
     */
    private ImageView mIconView;

    /**
     * The view showing the device label.
     */
    private TextView mLabelView;

    /**
     * The view showing the device summary.
     */
    private TextView mSummaryView;

    /**
     * The view showing that the device is searchable.
     */
    private ImageView mIsSearchableView;

    /**
     * The radio button within the layout.
     */
    private RadioButton mRadioButton;

    /**
     * Instantiates a view in the given context.
     * @param context the context.
     */
    public DeviceView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a view in the given context with the given attributes.
     * @param context the context.
     * @param attrs the attributes.
     */
    public DeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Instantiates a view in the given context with the given attributes.
     * @param context the context.
     * @param attrs the attributes.
     * @param defStyle the style.
     */
    public DeviceView(Context context, AttributeSet attrs, int defStyle) {
        // The layout comes from the GtvResources context and is inflated into this view, so the
        // findViewById calls below find its children.
        super(context, attrs, defStyle);
        Context resourceContext = new GtvResources(getContext())
                .getResourceContext();
        View.inflate(resourceContext, R.layout.device_view, this);
        mIconView = (ImageView) findViewById(R.id.icon_view);
        mLabelView = (TextView) findViewById(R.id.label_view);
        mSummaryView = (TextView) findViewById(R.id.summary_view);
        mIsSearchableView = (ImageView) findViewById(R.id.is_searchable_view);
        // This ID is the one CheckableRelativeLayout looks up, so this radio button holds the
        // view's checked state. The layout must supply a RadioButton here or the cast fails.
        mRadioButton = (RadioButton) findViewById(R.id.radio);
    }

    /**
     * Sets whether or not the view is checkable, and thus contains a radio
     * button.
     * @param checkable whether or not the view is checkable.
     */
    public void setCheckable(boolean checkable) {
        // GONE frees the radio button's space, but check calls are still forwarded to it while
        // hidden.
        mRadioButton.setVisibility(checkable ? VISIBLE : GONE);
    }

    /**
     * Sets the image, label, and summary of the given device.
     * @param device the device.
     */
    public void setDevice(Device device) {
        // Every field is reset on each call, so a recycled view never keeps a previous device's
        // icon, summary or marker.
        mDevice = device;
        mIconView.setImageBitmap(mDevice.getIcon());
        mLabelView.setText(mDevice.getDisplayLabel());
        CharSequence summary = mDevice.getSummary();
        mSummaryView.setText(summary);
        // A null or empty summary is hidden so it takes no space below the label.
        mSummaryView.setVisibility(TextUtils.isEmpty(summary) ? GONE : VISIBLE);
        // The searchable marker is shown only for the default device.
        mIsSearchableView.setVisibility(mDevice.isDefault() ? VISIBLE : GONE);
    }

    /**
     * Sets whether or not the view should show an icon.
     * @param showsIcon whether or not the view should show an icon.
     */
    public void setShowsIcon(boolean showsIcon) {
        mIconView.setVisibility(showsIcon ? VISIBLE : GONE);
    }
}
