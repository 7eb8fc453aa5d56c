/*
 * Turns on accessibility and touch exploration in Robolectric's AccessibilityManager shadow, then
 * opens the tab switcher and checks it. The switcher must list both the normal and the incognito
 * model, a tap on a row's title must select that tab, and a row's close button must close it.
 * Turning touch exploration off must be broadcast. A handler registered in setUp for a fixed set
 * of notification codes records each one it hears, as a string, in mHeard. The assertions compare
 * that list with the expected order of codes. The handler is unregistered and the activity torn
 * down after each test.
 */
package com.google.android.apps.chrome.widget.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ListView;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.MainTest;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModel$TabLaunchType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tab switcher of the main screen while touch exploration is on. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityTabSwitcherTest {
    /**
     * Codes the handler listens for, used as given; the same array is passed to unregister as to
     * register.
     */
    private static final int[] OVERVIEW_NOTIFICATIONS = {0, 13, 15, 1, 62};

    private ActivityController<Main> mController;
    private AccessibilityManager mManager;
    /**
     * Notifications in the order heard; the test clears it before each step whose sequence it
     * checks.
     */
    private final List<String> mHeard = new ArrayList<String>();
    private final ChromeNotificationCenter.ChromeNotificationHandler mHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
                @Override
                public void handleMessage(Message msg) {
                    // Code 62 carries an "enabled" boolean in its data, so it is recorded with it,
                    // for example "62:false"; any other code is recorded as its number alone.
                    mHeard.add(msg.what == 62 ? "62:" + msg.getData().getBoolean("enabled")
                            : String.valueOf(msg.what));
                }
            };

    @Before
    public void setUp() throws Exception {
        mManager = (AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Both flags are set in setUp, so they are already on when each test starts the activity.
        shadowOf(mManager).setEnabled(true);
        shadowOf(mManager).setTouchExplorationEnabled(true);
        ChromeNotificationCenter.registerForNotifications(OVERVIEW_NOTIFICATIONS, mHandler);
    }

    @After
    public void tearDown() {
        ChromeNotificationCenter.unregisterForNotifications(OVERVIEW_NOTIFICATIONS, mHandler);
        mController.pause().stop().destroy();
    }

    /** The row of the list for the tab at the position, as the list shows it. */
    private static AccessibilityTabModelListItem row(ListView list, int position) {
        // Measures and lays out the list at a fixed 600 by 800 px, because a ListView creates its
        // child rows only in a layout pass; the position counts from the first visible child, so
        // it equals the tab position only while every row fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        return (AccessibilityTabModelListItem) list.getChildAt(position);
    }

    @Test
    public void switcherListsBothModelsAndTapSelectsAndCloseCloses() throws Exception {
        mController = MainTest.startFresh();
        Main main = mController.get();
        TabModel normal = main.getTabModelSelector().getModel(false);
        // A fresh start has one normal tab, so adding this one and one incognito tab, then
        // selecting the normal model, should give 2 normal rows and 1 incognito row.
        normal.launchUrl("http://a.example/", null, TabModel$TabLaunchType.FROM_MENU);
        main.getTabModelSelector().getModel(true).launchUrl("http://secret.example/", null,
                TabModel$TabLaunchType.FROM_MENU);
        main.getTabModelSelector().selectModel(false);
        MainTest.run(100);
        // Notifications from the set-up steps are dropped so only the switcher's are compared.
        mHeard.clear();

        main.findViewById(R.id.tab_switcher_button).performClick();
        MainTest.run(50);
        // Opening the switcher must produce codes 0 then 13 and nothing else.
        assertEquals(Arrays.asList("0", "13"), mHeard);
        ListView normalList = (ListView) main.findViewById(R.id.normal_list_view);
        ListView incognitoList = (ListView) main.findViewById(R.id.incognito_list_view);
        assertEquals(View.VISIBLE, normalList.getVisibility());
        assertEquals(2, normalList.getCount());
        assertEquals(1, incognitoList.getCount());

        // Tapping the first row's title selects tab 0, adds codes 15 and 1, and hides the tab
        // host.
        row(normalList, 0).findViewById(R.id.tab_title).performClick();
        MainTest.run(50);
        assertEquals(0, normal.index());
        assertEquals(Arrays.asList("0", "13", "15", "1"), mHeard);
        assertFalse(main.findViewById(android.R.id.tabhost).isShown());

        main.findViewById(R.id.tab_switcher_button).performClick();
        MainTest.run(50);
        // Closing the second row leaves one tab in both the model and the list, and the tab host
        // is shown again.
        row(normalList, 1).findViewById(R.id.tab_close_btn).performClick();
        MainTest.run(50);
        assertEquals(1, normal.getCount());
        assertEquals(1, normalList.getCount());
        assertTrue(main.findViewById(android.R.id.tabhost).isShown());

        mHeard.clear();
        // Turning touch exploration and accessibility off must be heard as a single 62 with
        // enabled false.
        shadowOf(mManager).setTouchExplorationEnabled(false);
        shadowOf(mManager).setEnabled(false);
        MainTest.run(50);
        assertEquals(Arrays.asList("62:false"), mHeard);
    }
}
