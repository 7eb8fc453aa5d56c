/*
 * Shows the devices paired with a bound media-devices service in a list, bolds the one whose ID
 * matches mSelectedDeviceId, and passes a clicked device to the subclass's onDeviceSelected before
 * closing. onCreateView builds the list and empty views, and onActivityCreated creates the service
 * connection. onStart connects it, and each connection's onConnected rebuilds the list through
 * updateDeviceList. onStop disconnects, so the list is fetched again every time the dialog starts.
 */
package com.google.android.tv.ui;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.tv.mediadevices.Device;
import com.google.android.tv.mediadevices.IMediaDevicesService;
import com.google.android.tv.mediadevices.MediaDevicesServiceConnection;
import com.google.android.tv.resources.GtvResources;

import com.google.android.tv.resources.R;
import java.util.ArrayList;
import java.util.List;

/**
 * A dialog for selecting a device.
 */
public abstract class DeviceSelectionDialog extends DialogFragment {
    /** The log tag. */
    public static final String TAG = "DeviceSelectionDialog";

    /** The dialog title. */
    private String mTitle;

    /** The service connection. */
    private MediaDevicesServiceConnection mServiceConnection;

    /** The list view that the devices are displayed within. */
    ListView mListView;

    /**
     * The device ID of the currently selected device or null if none is
     * currently selected.
     */
    String mSelectedDeviceId;

    /** The resources context. */
    private GtvResources mGtvResources;

    /** The view to display when adapter is empty. */
    private View mEmptyView;

    /**
     * Creates a new device selection dialog
     * @param title the title of the dialog
     */
    public DeviceSelectionDialog(String title) {
        mTitle = title;
    }

    /**
     * Updates the list of paired devices shown in this dialog.
     */
    final void updateDeviceList() {
        List<Device> pairedDevices;
        // A RemoteException yields an empty list, so the dialog shows its empty view instead of
        // failing.
        try {
            final IMediaDevicesService service =
                (IMediaDevicesService) mServiceConnection.getBoundService();
            pairedDevices = service.getPairedDevices();
        } catch (RemoteException e) {
            pairedDevices = new ArrayList<Device>();
        }
        // The base adapter fills text1 from each device's toString; getView then replaces that
        // with the label and fills text2 with the summary.
        ArrayAdapter<Device> listAdapter =
            new ArrayAdapter<Device>(getActivity(),
                android.R.layout.simple_list_item_2, android.R.id.text1,
                pairedDevices) {
            @Override
            public View getView(int position, View convertView,
                    ViewGroup parent) {
                final Device device = getItem(position);
                final View view =
                    super.getView(position, convertView, parent);
                TextView labelView = (TextView) view
                        .findViewById(android.R.id.text1);
                TextView summaryView = (TextView) view
                        .findViewById(android.R.id.text2);
                labelView.setText(device.getLabel());
                // When no device is selected, mSelectedDeviceId is null and equals is false, so
                // every row stays plain.
                if (device.getId().equals(mSelectedDeviceId)) {
                    labelView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    // Rows are recycled through convertView, so the plain typeface must be set
                    // again or an old bold label would carry over.
                    labelView.setTypeface(Typeface.DEFAULT);
                }
                summaryView.setText(device.getSummary());
                return view;
            }
        };
        mListView.setAdapter(listAdapter);
        // The empty view appears whenever the adapter has no items, including after a failed
        // service call.
        mListView.setEmptyView(mEmptyView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_MinWidth);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog returns the dialog by this point in the lifecycle, so the title can be set
        // here.
        getDialog().setTitle(mTitle);

        // The connection must exist before onStart calls connect, and onActivityCreated runs
        // earlier in the fragment lifecycle.
        mServiceConnection = new MediaDevicesServiceConnection(getActivity()) {
            @Override
            protected void onConnected() {
                updateDeviceList();
            }
        };
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The subclass hook runs before the framework's own cancel handling.
        onCancelled();
        super.onCancel(dialog);
    }

    /** Called when the dialog is cancelled. **/
    protected void onCancelled() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mGtvResources = new GtvResources(getActivity());
        // The layout is inflated with the GtvResources inflater, and no parent is passed, so
        // container is not used.
        final View view =
                mGtvResources.getLayoutInflater().inflate(
                        R.layout.device_list_dialog, null);
        mListView = (ListView) view.findViewById(R.id.device_list);
        mEmptyView = view.findViewById(R.id.empty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("unchecked")
                @Override
            public void onItemClick(AdapterView adapterView, View view,
                    int position, long id) {
                final Device device =
                        (Device) mListView.getItemAtPosition(position);
                // Only a non-null device is reported, but the dialog is dismissed either way.
                if (device != null) {
                    onDeviceSelected(device);
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Called when a device has been selected from the dialog.
     * @param device the device.
     */
    protected abstract void onDeviceSelected(Device device);

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected, which calls updateDeviceList, so mListView from
        // onCreateView must already exist.
        mServiceConnection.connect();
    }

    @Override
    public void onStop() {
        // Disconnecting before super.onStop keeps the binding limited to the time the dialog is
        // started.
        mServiceConnection.disconnect();
        super.onStop();
    }

    /**
     * Sets the selected device.
     * @param deviceId the device ID.
     */
    public void setSelectedDeviceId(String deviceId) {
        // Only the field changes; rows pick up the new selection the next time getView runs.
        mSelectedDeviceId = deviceId;
    }
}
