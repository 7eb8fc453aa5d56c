/*
 * Checks the device picker dialog and the device rows it shows. setUp creates the media-devices
 * provider and the services from MediaDeviceViewTest. Devices are then paired through
 * MediaDeviceViewTest.pair before show() displays a Picker, which records the device passed to
 * onDeviceSelected. The last test uses DeviceAdapter and DeviceView directly to check what a row
 * shows and that a row view is reused.
 */
package com.google.android.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.tv.mediadevices.Device;
import com.google.android.tv.mediadevices.MediaDeviceViewTest;
import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.resources.R;
import com.google.android.tv.resources.TvResourcesPackage;
import com.google.tv.mediadevicesapp.MediaDevicesProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device picker and device rows over the media-devices service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectionDialogTest {
    /**
     * Keeps the device the dialog reports, so tests can read which one was chosen.
     */
    public static class Picker extends DeviceSelectionDialog {
        Device mPicked;

        public Picker() {
            super("Watch on");
        }

        @Override
        protected void onDeviceSelected(Device device) {
            mPicked = device;
        }
    }

    private Application mApp;
    private Activity mActivity;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // Resources, provider and services are all set up before the activity that the dialog is
        // later shown from.
        TvResourcesPackage.install();
        Robolectric.buildContentProvider(MediaDevicesProvider.class)
                .create(MediaDevicesContract.AUTHORITY);
        MediaDeviceViewTest.installServices(mApp);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Shows the dialog through the activity's fragment manager, then idles the main looper so the
     * transaction commits and the list is filled.
     */
    private Picker show() {
        Picker picker = new Picker();
        picker.show(mActivity.getFragmentManager(), "picker");
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void listsPairedDevicesAndReturnsTheChosenOne() {
        MediaDeviceViewTest.pair(mApp, "player.hdmi_1", "Player", false);
        MediaDeviceViewTest.pair(mApp, "tuner.hdmi_0", "Tuner", true);
        Picker picker = show();

        ListView list = picker.mListView;
        // Both paired devices are listed, and the tuner, though paired second, is in row 0.
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Tuner", ((TextView) row.findViewById(android.R.id.text1)).getText()
                .toString());

        // Clicking row 1 reports the player and dismisses the dialog, so the picker is no longer
        // added.
        list.performItemClick(row, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("player.hdmi_1", picker.mPicked.getId());
        assertFalse(picker.isAdded());
    }

    @Test
    public void showsItsEmptyViewWithoutPairedDevices() {
        Picker picker = show();
        // With nothing paired, the list is empty, its empty view with id R.id.empty is visible,
        // and no device is reported.
        assertEquals(0, picker.mListView.getCount());
        View empty = picker.mListView.getEmptyView();
        assertEquals(R.id.empty, empty.getId());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertNull(picker.mPicked);
    }

    @Test
    public void deviceRowsShowLabelSummaryAndDefaultMarker() {
        // Rows are checked straight on the adapter, with no dialog involved.
        DeviceAdapter adapter = new DeviceAdapter(mActivity, true, true);
        adapter.add(new Device.Builder("p", "tuner.hdmi_0").setLabel("Tuner")
                .setIsDefault(true).build());
        adapter.add(new Device.Builder("p", "player.hdmi_1").setLabel("Player")
                .setSummary("Living room").build());
        // Positions follow the order in which devices were added.
        assertEquals(1, adapter.getPositionByDeviceId("player.hdmi_1"));

        DeviceView tuner = (DeviceView) adapter.getView(0, null, null);
        DeviceView player = (DeviceView) adapter.getView(1, null, null);
        assertEquals("Tuner", ((TextView) tuner.findViewById(R.id.label_view)).getText());
        // The default device shows is_searchable_view and the player does not. The summary view is
        // shown only when a summary is set.
        assertEquals(View.VISIBLE, tuner.findViewById(R.id.is_searchable_view).getVisibility());
        assertEquals(View.GONE, tuner.findViewById(R.id.summary_view).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.is_searchable_view).getVisibility());
        assertEquals("Living room",
                ((TextView) player.findViewById(R.id.summary_view)).getText());

        player.setChecked(true);
        assertTrue(player.isChecked());
        // Passing a row back in as the recycled view returns that same view.
        assertSame(adapter.getView(1, player, null), player);
    }
}
