package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.chrome.tabs.DeferredTabModelSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The ways the main screen shows the tabs besides the current page: the edge-swipe tab switch,
 * whose tab model mirror reaches the real models once it ends, and tilt scrolling of the page.
 */
@RunWith(RobolectricTestRunner.class)
public class TabLayoutsTest {
    private ActivityController<Main> mController;
    private Main mMain;

    @After
    public void tearDown() {
        if (mController != null) mController.pause().stop().destroy();
    }

    private void launchWithTabs(String... urls) throws Exception {
        mController = MainTest.startFresh();
        mMain = mController.get();
        for (String url : urls) {
            mMain.getCurrentTabModel().launchUrl(url, null, TabModel$TabLaunchType.FROM_MENU);
        }
        mMain.getCurrentTabModel().setIndex(0);
        MainTest.run(50);
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
        mMain.mCompositorViewHolder.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void swipeFromTheRightEdgeSwitchesTabsAndTheModelsFollow() throws Exception {
        launchWithTabs("http://a.example/", "http://b.example/");
        TabModel model = mMain.getCurrentTabModel();
        Tab first = model.getTab(0);
        Tab second = model.getTab(1);
        Tab third = model.getTab(2);
        float width = mMain.mCompositorViewHolder.getWidth();
        float step = mMain.getResources().getDimension(R.dimen.side_switcher_switch_width);

        // One switch distance to the left shows the next tab; the models are not touched yet.
        touch(MotionEvent.ACTION_DOWN, width - 2);
        touch(MotionEvent.ACTION_MOVE, width - 20);
        touch(MotionEvent.ACTION_MOVE, width - 20 - step * 1.5f);
        MainTest.run(50);
        assertSame(first, mMain.getCurrentTab());
        assertNotNull(mMain.mCompositorViewHolder.getLayoutManager().getLayoutToRender());

        // The tab under the swipe is closed meanwhile: the swipe ends on the one that took its
        // place, and the models select it.
        model.closeTab(second);
        MainTest.run(50);
        touch(MotionEvent.ACTION_UP, width - 20 - step * 1.5f);
        MainTest.run(300);
        assertNull(mMain.mCompositorViewHolder.getLayoutManager().getLayoutToRender());
        assertSame(third, mMain.getCurrentTab());
        assertEquals(2, model.getCount());
        assertTrue(mMain.mCompositorViewHolder.indexOfChild(third.getView()) >= 0);
    }

    @Test
    public void deferredSelectionAndClosesReachTheRealModels() throws Exception {
        launchWithTabs("http://a.example/", "http://b.example/");
        TabModel model = mMain.getCurrentTabModel();
        Tab[] tabs = {model.getTab(0), model.getTab(1), model.getTab(2)};
        DeferredTabModelSelector deferred =
                new DeferredTabModelSelector(mMain.getTabModelSelector());

        // The mirror selects and closes; an unknown id changes nothing. The real models stay as
        // they are until the mirror is propagated.
        assertEquals(tabs[1].getId(), deferred.setCurrentTabId(tabs[1].getId()));
        assertEquals(tabs[1].getId(), deferred.setCurrentTabId(12345));
        deferred.closeTab(tabs[2].getId(), tabs[1].getId());
        assertEquals(3, model.getCount());
        assertSame(tabs[0], mMain.getCurrentTab());

        deferred.propagateAll();
        MainTest.run(50);
        assertEquals(2, model.getCount());
        assertSame(tabs[1], mMain.getCurrentTab());
        assertEquals(-1, model.indexOf(tabs[2]));

        // A close before the chosen tab: the real model, still holding the closed tab, selects
        // the chosen one, not the one at its deferred index.
        Tab added = model.launchUrl("http://c.example/", null, TabModel$TabLaunchType.FROM_MENU);
        model.setIndex(0);
        deferred = new DeferredTabModelSelector(mMain.getTabModelSelector());
        deferred.setCurrentTabId(added.getId());
        deferred.closeTab(tabs[0].getId(), added.getId());
        deferred.propagateAll();
        MainTest.run(50);
        assertSame(added, mMain.getCurrentTab());
        assertEquals(-1, model.indexOf(tabs[0]));
    }

    @Test
    public void tiltingTheDeviceScrollsTheCurrentPage() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(sensors).addSensor(gyroscope);
        launchWithTabs();
        MainTest.run(600);
        View page = mMain.getCurrentTab().getView();
        assertFalse(shadowOf(sensors).getListeners().isEmpty());

        // A finger on the screen holds the scrolling back.
        touch(MotionEvent.ACTION_DOWN, 100);
        tilt(sensors, gyroscope, 1000);
        assertEquals(0, page.getScrollY());
        touch(MotionEvent.ACTION_UP, 100);

        tilt(sensors, gyroscope, 2000);
        assertTrue(page.getScrollY() > 0);

        // Turning tilt scrolling off lets the gyroscope go.
        mMain.mOverviewBehavior.setTiltControlsEnabled(false);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** Twenty gyroscope readings, 20 ms apart, of a steady turn about the x axis. */
    private static void tilt(SensorManager sensors, Sensor gyroscope, long startMs) {
        for (int i = 0; i < 20; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(gyroscope).setValues(new float[] {2f, 0f, 0f})
                    .setTimestamp((startMs + 20L * i) * 1000000L).build());
        }
    }
}
