package com.google.android.apps.chrome;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.apps.chrome.third_party.Broadcaster;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A notification center that broadcasts various activity & tab specific notifications across
 * the code-base that are too broad to apply to the entirety of the application, but also too
 * specific to need their own broadcast mechanisms.
 */
public class ChromeNotificationCenter {

    /**
     * Not read anywhere in this class.
     */
    private static final String TAG = "ChromeNotificationCenter";

    // Always the first entry of the list.
    @ChromeNotificationType public static final int OVERVIEW_MODE_SHOW_START = 0;

    /**
     * Values are grouped by topic, not in numeric order. Each value must still be unique, because
     * getNotificationTypeMap() throws on the first duplicate it finds.
     */
    @ChromeNotificationType public static final int PAGE_LOAD_STARTED = 8;
    @ChromeNotificationType public static final int PAGE_LOAD_FINISHED = 9;
    @ChromeNotificationType public static final int PAGE_TITLE_CHANGED = 10;
    @ChromeNotificationType public static final int LOAD_PROGRESS_CHANGED = 11;
    @ChromeNotificationType public static final int TAB_MODEL_SELECTED = 12;
    @ChromeNotificationType public static final int OVERVIEW_MODE_SHOW_FINISHED = 13;
    @ChromeNotificationType public static final int HTTP_POST_DOWNLOAD_FINISHED = 14;
    @ChromeNotificationType public static final int OVERVIEW_MODE_HIDE_START = 15;
    @ChromeNotificationType public static final int TABS_STATE_LOADED = 16;
    @ChromeNotificationType public static final int SIDE_SWITCH_MODE_START = 17;
    @ChromeNotificationType public static final int SIDE_SWITCH_MODE_END = 18;
    @ChromeNotificationType public static final int ON_PAUSE = 19;
    @ChromeNotificationType public static final int FAVICON_CHANGED = 20;
    @ChromeNotificationType public static final int TAB_PRE_SELECTED = 21;
    @ChromeNotificationType public static final int TAB_CONTENT_VIEW_CHANGED = 22;
    @ChromeNotificationType public static final int INFOBAR_ADDED = 23;
    @ChromeNotificationType public static final int INFOBAR_REMOVED = 24;
    @ChromeNotificationType public static final int PAGE_URL_CHANGED = 25;
    @ChromeNotificationType public static final int LOAD_STARTED = 26;
    @ChromeNotificationType public static final int LOAD_STOPPED = 27;
    @ChromeNotificationType public static final int PAGE_LOAD_FAILED = 28;

    /**
     * These constants fill the range 1 to 7, which lies between OVERVIEW_MODE_SHOW_START and
     * PAGE_LOAD_STARTED.
     */
    @ChromeNotificationType public static final int OVERVIEW_MODE_HIDE_FINISHED = 1;
    @ChromeNotificationType public static final int TAB_CREATED = 2;
    @ChromeNotificationType public static final int TAB_SELECTED = 3;
    @ChromeNotificationType public static final int TAB_MOVED = 4;
    @ChromeNotificationType public static final int TAB_CLOSED = 5;

    @ChromeNotificationType public static final int TAB_CRASHED = 6;
    @ChromeNotificationType public static final int TAB_PREFETCH_COMMITTED = 7;

    @ChromeNotificationType public static final int CONTEXT_MENU_CREATED = 30;
    @ChromeNotificationType public static final int AUTOCOMPLETE_SUGGESTIONS_RECEIVED = 31;
    @ChromeNotificationType public static final int NEW_TAB_PAGE_READY = 32;
    @ChromeNotificationType public static final int TEMPLATE_URL_SERVICE_LOADED = 33;
    @ChromeNotificationType public static final int TAB_CONTEXTUAL_ACTION_BAR_STATE_CHANGED = 34;
    @ChromeNotificationType public static final int PRERENDERED_PAGE_SHOWN = 35;
    @ChromeNotificationType public static final int TAB_CLOSING = 36;

    @ChromeNotificationType public static final int NATIVE_LIBRARY_READY = 37;
    @ChromeNotificationType public static final int DEFERRED_STARTUP = 38;
    @ChromeNotificationType public static final int APP_ON_DESTORY = 39;

    // Animation lifetime notifications
    @ChromeNotificationType public static final int ANIMATION_STARTED = 40;
    @ChromeNotificationType public static final int ANIMATION_FINISHED = 41;

    @ChromeNotificationType public static final int DEFAULT_SEARCH_ENGINE_CHANGED = 42;
    @ChromeNotificationType public static final int TABS_CLOSE_ALL_REQUEST = 43;

    @ChromeNotificationType public static final int FIND_TOOLBAR_SHOW = 44;
    @ChromeNotificationType public static final int FIND_TOOLBAR_HIDE = 45;

    // Drag and drop tab strip support.
    @ChromeNotificationType public static final int TAB_STRIP_DRAG_START = 46;
    @ChromeNotificationType public static final int TAB_STRIP_DRAG_STOP = 47;

    @ChromeNotificationType public static final int TAB_CREATING = 48;
    @ChromeNotificationType public static final int OUT_OF_MEMORY = 49;
    @ChromeNotificationType public static final int ACCOUNT_ADDED = 50;
    @ChromeNotificationType public static final int INTERSTITIAL_PAGE_SHOWN = 51;
    @ChromeNotificationType public static final int TABS_VIEW_SHOWN = 52;
    @ChromeNotificationType public static final int TABS_VIEW_HIDDEN = 53;
    @ChromeNotificationType public static final int POP_UP_MENU_SHOWN = 54;
    @ChromeNotificationType public static final int POP_UP_MENU_HIDDEN = 55;

    @ChromeNotificationType public static final int VOICE_SEARCH_START_REQUEST = 56;
    @ChromeNotificationType public static final int AUTO_LOGIN_RESULT = 57;
    @ChromeNotificationType public static final int AUTO_LOGIN_DISABLED = 58;

    @ChromeNotificationType public static final int FIND_TOOLBAR_SHOWN = 59;
    @ChromeNotificationType public static final int VOICE_SEARCH_RESULTS = 60;

    @ChromeNotificationType public static final int THUMBNAIL_UPDATED = 61;
    @ChromeNotificationType public static final int ACCESSIBILITY_STATE_CHANGED = 62;
    @ChromeNotificationType public static final int TAB_BACKGROUND_COLOR_CHANGED = 63;

    @ChromeNotificationType public static final int FIRST_DRAW_COMPLETE = 64;

    // Omnibox (65+)
    @ChromeNotificationType public static final int OMNIBOX_INTERACTIVE = 65;
    @ChromeNotificationType public static final int OMNIBOX_FULLY_FUNCTIONAL = 66;
    @ChromeNotificationType public static final int OMNIBOX_FOCUSED = 67;

    // Tab strip and tab model selector.
    @ChromeNotificationType public static final int CHANGE_TAB_STRIP_FADING = 29;
    @ChromeNotificationType public static final int TAB_MODEL_SELECTOR_TAB_MODEL_SELECTED = 68;
    @ChromeNotificationType public static final int TAB_MODEL_SELECTOR_INCOGNITO_MODEL_SELECTED = 69;
    @ChromeNotificationType public static final int TAB_MODEL_DESTROYED = 70;

    /**
     * Marks the fields that define notification types; they are collected by reflection in
     * {@link #getNotificationTypeMap()}.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ChromeNotificationType {}

    /**
     * Raw map from each boxed type value to its declaring Field. It is built on the first call to
     * getNotificationTypeMap() and then reused.
     */
    private static Map sNotificationMap;
    private Broadcaster mBroadcaster = new Broadcaster() {
    };

    boolean mIsDestroyed;

    /**
     * Null while logging is off. When it is non-null, it is registered for every annotated
     * notification type.
     */
    private Handler mNotificationLogger;

    // To make sure this is only instantiated once.
    protected ChromeNotificationCenter() { }

    /**
     * Registers the calling object to receive notifications of the given notification type.
     * @param notificationType A notification type defined by this class.
     * @param handler The handler of a notification.
     */
    public static void registerForNotification(
            int notificationType, ChromeNotificationHandler handler) {
        // The type is passed both as the broadcast key and as the message code the handler
        // receives. Unregistering must pass the same pair to cancel the request.
        getInstance().mBroadcaster.request(
                notificationType, handler.getHandler(), notificationType);
    }

    /**
     * Registers the calling object to receive notifications of the given array of notification
     * types.
     * @param notificationTypes An array of notification types as defined by this class.
     * @param handler The handler of a notification.
     * @see registerForNotification (int, ChromeNotificationHandler)
     */
    public static void registerForNotifications(
            int[] notificationTypes, ChromeNotificationHandler handler) {
        Broadcaster broadcaster = getInstance().mBroadcaster;
        // An empty array registers nothing. Registering the same type twice goes through request()
        // twice.
        for (int notificationType : notificationTypes) {
            broadcaster.request(
                    notificationType, handler.getHandler(), notificationType);
        }
    }

    /**
     * Unregisters the calling object from receiving notifications of the given notification type.
     * and removes the messages from the message queue.
     * @param notificationType A notification type as defined by this class.
     * @param handler The handler of a notification.
     * @see ChromeNotificationCenter#registerForNotification(int, ChromeNotificationHandler)
     */
    public static void unregisterForNotification(
            int notificationType, ChromeNotificationHandler handler) {
        getInstance().mBroadcaster.cancelRequest(
                notificationType, handler.getHandler(), notificationType);
        // Drops messages of this type that were already queued for the handler, so nothing posted
        // before unregistering is delivered afterwards.
        handler.getHandler().removeMessages(notificationType);
    }

    /**
     * Unregisters the calling object from receiving notifications of the given array of
     * notification types and removes the messages from the message queue.
     * @param notificationTypes An array of notification types as defined by this class.
     * @param handler The handler of a notification.
     * @see unregisterForNotification (int, ChromeNotificationHandler)
     */
    public static void unregisterForNotifications(
            int[] notificationTypes, ChromeNotificationHandler handler) {
        Broadcaster broadcaster = getInstance().mBroadcaster;
        for (int notificationType : notificationTypes) {
            broadcaster.cancelRequest(
                    notificationType, handler.getHandler(), notificationType);
            // Queued messages are cleared per type, right after each request is cancelled.
            handler.getHandler().removeMessages(notificationType);
        }
    }

    /**
     * Sends out the provided notification type to all interested listeners.
     * @param notificationType The notification type as defined by this class.
     */
    public static void broadcastNotification(int notificationType) {
        broadcastNotification(notificationType, null);
    }

    /**
     * Sends out the provided notification type to all interested listeners.
     * @param notificationType The notification type as defined by this class.
     * @param data The Bundle object containing extra information about notification.
     */
    public static void broadcastNotification(int notificationType, Bundle data) {
        if (getInstance().mIsDestroyed) return;
        // The message comes from the shared Message pool rather than being allocated.
        Message message = Message.obtain();
        message.what = notificationType;
        // With null data no bundle is attached. Receivers calling getData() get an empty Bundle.
        if (data != null) message.setData(data);
        getInstance().mBroadcaster.broadcast(message);
    }

    /**
     * Sends out the provided notification type to all interested listeners.
     * @param notificationType The notification type as defined by this class.
     * @param arg1 An argument for the notification.
     */
    public static void broadcastNotification(int notificationType, int arg1) {
        // This overload carries only arg1 and attaches no bundle.
        if (getInstance().mIsDestroyed) return;
        Message message = Message.obtain();
        message.what = notificationType;
        message.arg1 = arg1;
        getInstance().mBroadcaster.broadcast(message);
    }

    /**
     * Sends out the provided notification type to all interested listeners. The call will be
     * dispatched synchronously.
     * @param notificationType The notification type as defined by this class.
     * @param data The Bundle object containing extra information about notification.
     */
    public static void broadcastImmediateNotification(int notificationType, Bundle data) {
        if (getInstance().mIsDestroyed) return;
        Message message = Message.obtain();
        message.what = notificationType;
        if (data != null) message.setData(data);

        // The true flag selects synchronous dispatch, unlike the queued broadcast() used by the
        // broadcastNotification overloads.
        getInstance().mBroadcaster.broadcast(message, true);
    }

    /**
     * Sends out the provided notification type to all interested listeners. The call will be
     * dispatched synchronously.
     * @param notificationType The notification type as defined by this class.
     */
    public static void broadcastImmediateNotification(int notificationType) {
        broadcastImmediateNotification(notificationType, null);
    }

    public static ChromeNotificationCenter getInstance() {
        // LazyHolder is initialized on first access, and JVM class initialization creates INSTANCE
        // exactly once, even across threads.
        return LazyHolder.INSTANCE;
    }

    /**
     * Enable after disable is run.
     */
    protected static void enable() {
        // Only clears the flag. Existing registrations are left as they are.
        getInstance().mIsDestroyed = false;
    }

    /**
     * Disable the ChromeNotificationCenter.
     */
    protected static void disable() {
        // Only sets the flag. It does not cancel any registrations.
        getInstance().mIsDestroyed = true;
    }

    protected Broadcaster getBroadcasterForTest() {
        return mBroadcaster;
    }

    /**
     * Calling this again has no effect while logging is on. Every annotated constant is covered,
     * including newly added ones, because the list comes from reflection.
     */
    public void enableLogging() {
        if (mNotificationLogger == null) {
            mNotificationLogger = new NotificationLogger();
            for (Integer notification : getNotificationTypes()) {
                mBroadcaster.request(notification, mNotificationLogger, notification);
            }
        }
    }

    public void disableLogging() {
        if (mNotificationLogger != null) {
            // Cancels exactly the set of types that enableLogging() requested, using the same key
            // and code pair.
            for (Integer notification : getNotificationTypes()) {
                mBroadcaster.cancelRequest(notification, mNotificationLogger, notification);
            }
            mNotificationLogger = null;
        }
    }

    /**
     * Order follows the map's insertion order, which is the order getDeclaredFields() returns. The
     * JVM does not guarantee that order.
     */
    static Integer[] getNotificationTypes() {
        Set<Integer> notifications = getNotificationTypeMap().keySet();
        return notifications.toArray(new Integer[notifications.size()]);
    }

    // Maps each annotated notification type value to the field that declares it.
    static Map getNotificationTypeMap() {
        if (sNotificationMap != null) {
            return sNotificationMap;
        }
        // This also returns the private fields such as TAG and sNotificationMap. The annotation
        // check below skips them.
        Field[] notificationFields = ChromeNotificationCenter.class.getDeclaredFields();
        sNotificationMap = new LinkedHashMap();
        for (Field field : notificationFields) {
            if (field.isAnnotationPresent(ChromeNotificationType.class)) {
                int fieldValue = 0;
                try {
                    // A null receiver works because the annotated fields are static ints.
                    fieldValue = field.getInt(null);
                } catch (IllegalAccessException e) {
                    // Wrapped unchecked so callers of this lookup need not handle reflection
                    // errors.
                    throw new RuntimeException(e);
                }

                // put() returns the earlier Field when two constants share a value. For example, a
                // new constant set to 8 would collide with PAGE_LOAD_STARTED and throw here.
                if (sNotificationMap.put(fieldValue, field) != null) {
                    throw new RuntimeException("Duplicate ChromeNotificationType defined");
                }
            }
        }
        return sNotificationMap;
    }

    /**
     * A message for a notification given as its type and payload: a Bundle payload becomes the
     * message's data, any other becomes its obj.
     */
    public static Message convertNotificationToMessage(int notificationType, Object payload) {
        Message message = Message.obtain();
        message.what = notificationType;
        if (payload instanceof Bundle) {
            message.setData((Bundle) payload);
        } else {
            message.obj = payload;
        }
        return message;
    }

    /**
     * Receives the notifications it is registered for on the main thread, through its Handler.
     * Subclasses override handleMessage, or handleNotification to get the type and its Bundle.
     */
    public abstract static class ChromeNotificationHandler {
        private final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                ChromeNotificationHandler.this.handleMessage(msg);
            }
        };

        public Handler getHandler() {
            return mHandler;
        }

        public void handleMessage(Message msg) {
            handleNotification(msg.what, msg.getData());
        }

        public void handleNotification(int notificationType, Object payload) {
        }
    }

    /**
     * Logs each notification by the name of its constant, with its payload.
     */
    private static class NotificationLogger extends Handler {
        NotificationLogger() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Field field = (Field) getNotificationTypeMap().get(msg.what);
            Log.i("NotificationLogger", field.getName() + " (" + msg.what + ") " + msg.getData());
        }
    }

    /**
     * Holder idiom: the instance is created on the first getInstance() call, not when
     * ChromeNotificationCenter is loaded.
     */
    private static class LazyHolder {

        private static final ChromeNotificationCenter INSTANCE = new ChromeNotificationCenter();
    }
}
