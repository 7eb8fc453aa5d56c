/*
 * Exercises the static notification center. Handlers register for integer notification types.
 * broadcastNotification queues a Bundle on the main looper, while broadcastImmediateNotification
 * delivers it at once, and unregistering stops delivery. A second test covers handlers that
 * override the type-and-payload form instead of handleMessage. A third checks the logger's output
 * under the tag NotificationLogger. Each test that registers a handler unregisters it before it
 * ends.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChromeNotificationCenterTest {
    /**
     * Each delivered message is kept as "what:key", so a single toString shows both content and
     * order of delivery.
     */
    private final List<String> mReceived = new ArrayList<String>();
    private final ChromeNotificationCenter.ChromeNotificationHandler mHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
                @Override
                public void handleMessage(Message msg) {
                    mReceived.add(msg.what + ":" + msg.getData().getString("key"));
                }
            };

    private static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("key", value);
        return bundle;
    }

    /**
     * Runs every message queued on the paused main looper; queued broadcasts reach handlers only
     * when this runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queuedAndImmediateBroadcastsReachTheRegisteredHandlers() {
        ChromeNotificationCenter.registerForNotifications(new int[] {8, 9}, mHandler);
        ChromeNotificationCenter.broadcastNotification(8, bundle("queued"));
        ChromeNotificationCenter.broadcastImmediateNotification(9, bundle("now"));
        // No handler is registered for type 10, so this must never show up in mReceived.
        ChromeNotificationCenter.broadcastNotification(10, bundle("unregistered"));
        // Only the immediate broadcast has arrived, even though the queued one was sent first.
        assertEquals("[9:now]", mReceived.toString());
        idle();
        // Idling delivers the queued type 8 message after the immediate one, giving this order.
        assertEquals("[9:now, 8:queued]", mReceived.toString());

        // Unregistering also drops what was queued before.
        ChromeNotificationCenter.broadcastNotification(8, bundle("late"));
        // The "late" message was queued before this call, yet the unchanged list below shows it is
        // never delivered.
        ChromeNotificationCenter.unregisterForNotifications(new int[] {8, 9}, mHandler);
        ChromeNotificationCenter.broadcastNotification(9, bundle("after"));
        idle();
        assertEquals("[9:now, 8:queued]", mReceived.toString());
    }

    @Test
    public void handlersOfTheNotificationFormGetTheTypeAndBundle() {
        // Collects the message rebuilt from each (type, payload) pair that the handler receives.
        final List<Message> converted = new ArrayList<Message>();
        ChromeNotificationCenter.ChromeNotificationHandler handler =
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleNotification(int type, Object payload) {
                        converted.add(
                                ChromeNotificationCenter.convertNotificationToMessage(type, payload));
                    }
                };
        // The single-type register and unregister calls are checked here alongside the array form
        // used above.
        ChromeNotificationCenter.registerForNotification(44, handler);
        ChromeNotificationCenter.broadcastImmediateNotification(44, bundle("find"));
        ChromeNotificationCenter.unregisterForNotification(44, handler);
        // The rebuilt Message carries the type as what and the Bundle payload as its data.
        assertEquals(44, converted.get(0).what);
        assertEquals("find", converted.get(0).getData().getString("key"));
    }

    @Test
    public void loggingNamesEachNotificationUntilDisabled() {
        // Logging is switched on the center's singleton, not per handler.
        ChromeNotificationCenter.getInstance().enableLogging();
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_CLOSED);
        idle();
        ChromeNotificationCenter.getInstance().disableLogging();
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.TAB_MOVED);
        idle();
        List<String> logged = new ArrayList<String>();
        // ShadowLog holds every android.util.Log call made during the test, filtered here by tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NotificationLogger")) {
            logged.add(item.msg);
        }
        // Only the broadcast sent while logging was on appears, and its line starts with the
        // constant's name and its value, 5.
        assertEquals(1, logged.size());
        assertTrue(logged.get(0), logged.get(0).startsWith("TAB_CLOSED (5)"));
    }
}
