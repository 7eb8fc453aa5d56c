package com.google.android.tv.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.tv.mediadevices.Device;

/**
 * An array adapter that can be used to populate a ListView with devices.
 */
public class DeviceAdapter extends ArrayAdapter<Device> {
    /**
     * Whether or not the adapter is checkable.
     */
    private boolean mCheckable;

    /**
     * Whether or not the adapter shows icons.
     */
    private boolean mShowsIcon;

    /**
     * Instantiates an adapter for the given context with default settings.
     * @param context the context.
     */
    public DeviceAdapter(Context context) {
        // Default settings: no radio button, and icons are shown.
        this(context, false, true);
    }

    /**
     * Instantiates an adapter for the given context allowing customization
     * @param context the context.
     * @param checkable whether or not the adapter is checkable.
     * @param showsIcon whether or not the adapter shows icons.
     */
    public DeviceAdapter(Context context, boolean checkable, boolean showsIcon) {
        // The layout and text view IDs are 0 because getView builds DeviceViews itself and never
        // uses the superclass's inflation.
        super(context, 0, 0);
        mCheckable = checkable;
        mShowsIcon = showsIcon;
    }

    /**
     * Gets the position of the device with the given ID.
     * @param id the device ID.
     * @return the position.
     */
    public final int getPositionByDeviceId(String id) {
        int numDevices = getCount();
        for (int i = 0; i < numDevices; ++i) {
            // Returns the first device whose ID matches, or -1 when none does.
            if (getItem(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Device device = getItem(position);
        if (device == null) {
            // Null device.
            return null;
        }
        DeviceView deviceView;
        if (convertView != null) {
            // Recycled views are assumed to be DeviceViews made by this adapter. They keep the
            // checkable and icon settings from creation, and only the device is rebound.
            deviceView = (DeviceView) convertView;
        } else {
            deviceView = new DeviceView(getContext());
            deviceView.setCheckable(mCheckable);
            deviceView.setShowsIcon(mShowsIcon);
        }
        deviceView.setDevice(device);
        return deviceView;
    }

    /**
     * Removes the device at given position from the adapter. Assumes that
     * only Device objects can exist in this adapter.
     * @param position the position.
     */
    public final void removeAt(int position) {
        // ArrayAdapter.remove deletes the first item equal to this one. If equal devices appear
        // more than once, an earlier copy is removed rather than the one at this position.
        remove(getItem(position));
    }
}
