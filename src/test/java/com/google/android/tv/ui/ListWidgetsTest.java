/*
 * Robolectric tests that build a started activity before each test, with the resource package
 * installed first. They check the remote-action adapter's count, labels and position lookup, and
 * the list view's hint popup flag as items arrive and D-pad keys are pressed.
 */
package com.google.android.tv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;

import com.google.android.tv.mediadevices.ActionEvent;
import com.google.android.tv.resources.TvResourcesPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action adapter and the list view with its D-pad hint. */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {
    private Activity mActivity;

    @Before
    public void setUp() {
        TvResourcesPackage.install();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void actionAdapterLabelsEachRemoteAction() {
        AssignableActionAdapter adapter = new AssignableActionAdapter(mActivity);
        // The adapter holds 30 actions, so position 29, PROG_BLUE, is the last one; NUM_0 is not
        // among them, so its lookup gives -1.
        assertEquals(30, adapter.getCount());
        assertEquals("Channel up", adapter.getItem(0).getLabel());
        assertEquals("Live TV", adapter.getItem(
                adapter.getPositionByAction(ActionEvent.Action.LIVE)).getLabel());
        assertEquals(29, adapter.getPositionByAction(ActionEvent.Action.PROG_BLUE));
        // An item's toString gives the same text as its label.
        assertEquals("Blue", adapter.getItem(29).toString());
        assertEquals(-1, adapter.getPositionByAction(ActionEvent.Action.NUM_0));
    }

    @Test
    public void listShowsItsDpadHintOnceUntilTheDpadIsUsed() {
        EnhancedListView list = new EnhancedListView(mActivity, null);
        mActivity.setContentView(list);
        // Puts the view root in touch mode, and the looper idle below lets that change settle
        // before the adapter gets data.
        list.getViewRootImpl().touchModeChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Hints are switched on after the adapter is set, so it is adding the first item that sets
        // the popup flag.
        list.setShowDpadHints(true);
        adapter.add("One");
        assertTrue(list.mHasShownPopup);

        // The first list takes a D-pad press after its hint has been shown.
        list.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        EnhancedListView other = new EnhancedListView(mActivity, null);
        other.setShowDpadHints(true);
        // The second list gets a D-pad press before it has an adapter or data, and adding "Two" to
        // the shared adapter then leaves its popup flag false.
        other.onKeyDown(KeyEvent.KEYCODE_DPAD_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        other.setAdapter(adapter);
        adapter.add("Two");
        assertFalse(other.mHasShownPopup);
    }
}
