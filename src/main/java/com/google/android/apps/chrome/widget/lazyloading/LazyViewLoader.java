package com.google.android.apps.chrome.widget.lazyloading;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;

import org.chromium.content.browser.DeviceUtils;

/**
 * A class that defines helper functions to replace some of the needs of a {@link ViewStub}.
 */
public abstract class LazyViewLoader {

    /**
     * Non-null once the stub has been inflated. From then on inflateIfNecessary() returns true at
     * once, so the stub is inflated at most once.
     */
    private View mInflatedView;
    /**
     * The constructors set only one of mParentView and mActivity. When a parent view is given, it
     * is searched and also supplies the context.
     */
    private View mParentView;
    private Activity mActivity;

    // Resource id's of the phone and tablet layout to use in {@link #getDeviceSpecificResourceId()}.
    private int mPhoneResourceId = -1;
    private int mTabletResourceId = -1;

    /**
     * Set only when initialize() actually registered something. This keeps uninitialize() from
     * deregistering handlers that were never added.
     */
    private boolean mRegisteredForNotifications = false;

    /**
     * Creates a LazyViewLoader by specifying the activity and resource to inflate the view.
     *
     * @param activity The activity to use to find the ViewStub specified by {@code resourceId}.
     * @param resourceId The {@code ViewStub} id to be inflated for phone and tablet.
     */
    public LazyViewLoader(Activity activity, int resourceId) {
        // The same id is used on phones and tablets.
        this(activity, resourceId, resourceId);
    }

    /**
     * Creates a LazyViewLoader by specifying the activity and resources to inflate for the tablet
     * and phone view.  The resource id will be determined by the {@link DeviceUtils#isTablet}
     * state of the device.
     *
     * @param activity The activity to use to find the ViewStub.
     * @param phoneId The resource id of a {@code ViewStub} to be inflated on a phone.
     * @param tabletId The resource id of a {@code ViewStub} to be inflated on a tablet.
     */
    public LazyViewLoader(Activity activity, int phoneId, int tabletId) {
        mActivity = activity;
        mPhoneResourceId = phoneId;
        mTabletResourceId = tabletId;
    }

    /**
     * Creates a LazyViewLoader by specifying the parent View and resource to inflate the view.
     *
     * @param parent The {@link View} that should be searched to find the ViewStub.
     * @param resourceId The {@code ViewStub} id to be inflated for phone and tablet.
     */
    public LazyViewLoader(View parent, int resourceId) {
        this(parent, resourceId, resourceId);
    }

    /**
     * Creates a LazyViewLoader by specifying the parent View and resources to inflate for the tablet
     * and phone view.  The resource id will be determined by the {@link DeviceUtils#isTablet}
     * state of the device.
     *
     * @param parent The {@link View} that should be searched to find the ViewStub.
     * @param phoneId The resource id of a {@code ViewStub} to be inflated on a phone.
     * @param tabletId The resource id of a {@code ViewStub} to be inflated on a tablet.
     */
    public LazyViewLoader(View parent, int phoneId, int tabletId) {
        mParentView = parent;
        mPhoneResourceId = phoneId;
        mTabletResourceId = tabletId;
    }

    /**
     * @return The current device specific resouce id of the view to inflate.
     */
    private int getDeviceSpecificResourceId() {
        // The Activity is used as the context if there is one; otherwise the parent view's context
        // is used.
        boolean isTablet = DeviceUtils.isTablet(mActivity != null ? mActivity : mParentView.getContext());
        return isTablet ? mTabletResourceId : mPhoneResourceId;
    }

    /**
     * @return The view being lazily loaded after inflation.
     */
    public View getInflatedView() {
        return mInflatedView;
    }

    /**
     * @return The set of {@link ChromeNotificationCenter} events that should be listened for.
     */
    protected int[] getNotificationsToRegister() {
        // Returning null means initialize() registers nothing, including the release notification.
        // Such a loader inflates only when inflateIfNecessary() is called directly.
        return null;
    }

    /**
     * Applies the appropriate logic for a given notification message for when this element is
     * immediately visible to the user.
     *
     * <p/>
     * This method is only called for the notifications returned by
     * {@link #getNotificationsToRegister()}.
     *
     * @param message The notification message to handle.
     */
    protected void handleNotificationMessage(Message message) {
    }

    /**
     * Checks whether or not the {@link View} should be inflated according to some external signal.
     *
     * @return Whether or not {@link #inflateIfNecessary()} should attempt to inflate this {@link
     *         View}.
     */
    protected abstract boolean shouldInflate();

    /**
     * Callback for when the {@link View} specified by this class has been inflated.
     *
     * @param view The {@link View} that was just inflated.
     */
    protected void viewInflated(View view) {
    }

    /**
     * Inflates the {@link View} associated with this class if appropriate.  This will call
     * {@link #shouldInflate()} to determine if inflation is appropriate, without forcing it.
     *
     * @return Whether or not the {@link View} has been inflated.
     */
    protected boolean inflateIfNecessary() {
        return inflateIfNecessary(false);
    }

    /**
     * Inflates the {@link View} associated with this class.
     *
     * @param shouldInflate Whether inflation should be forced, if {@code false} inflation only
     *                      happens when {@link #shouldInflate()} allows it.
     * @return Whether or not the {@link View} has been inflated.
     */
    protected boolean inflateIfNecessary(boolean shouldInflate) {
        // Once inflated, this always reports true, even when forced, and never inflates again.
        if (mInflatedView != null) {
            return true;
        } else if (shouldInflate() || shouldInflate) {
            int id = getDeviceSpecificResourceId();
            ViewStub stub = null;
            if (mParentView != null) {
                // The parent view is searched first; the activity is used only when there is no
                // parent.
                stub = (ViewStub) mParentView.findViewById(id);
            } else if (mActivity != null) {
                stub = (ViewStub) mActivity.findViewById(id);
            }
            // The stub must be present under the device-specific id. ViewStub.inflate() removes
            // the stub from its parent, so a later lookup would not find it. That is why the
            // inflated view is cached.
            assert stub != null;
            mInflatedView = stub.inflate();

            // Allow the view to manage its own lifetime if possible.
            if (mInflatedView instanceof LazilyLoadable) {
                ((LazilyLoadable) mInflatedView).setLazyViewLoader(this);
            }

            // Call to notify any listeners that the view has been inflated.
            viewInflated(mInflatedView);

            return true;
        }
        return false;
    }

    /**
     * Initializes this lazy view loader.
     */
    public void initialize() {
        // uninitialize() calls this again, so it must return the same ids both times or some
        // registrations are left behind.
        int[] notifications = getNotificationsToRegister();
        if (notifications != null) {
            mRegisteredForNotifications = true;
            ChromeNotificationCenter.registerForNotifications(notifications, mNotificationHandler);

            // If this object does one time inflation, make sure that this listens for when it's
            // being released.
            ChromeNotificationCenter.registerForNotification(
                    ChromeNotificationCenter.APP_ON_DESTORY, mNotificationHandler);
        }
    }

    /**
     * Uninitializes this lazy view loader.  This must be called for this class to properly
     * deregister its listeners (otherwise it will leak memory).
     */
    public void uninitialize() {
        // Do not try to deregister if initialization was not run.
        if (!mRegisteredForNotifications) return;

        // This must be the same list that initialize() registered.
        int[] notifications = getNotificationsToRegister();
        if (notifications != null) {
            mRegisteredForNotifications = false;
            ChromeNotificationCenter.unregisterForNotifications(notifications, mNotificationHandler);
            ChromeNotificationCenter.unregisterForNotification(
                    ChromeNotificationCenter.APP_ON_DESTORY, mNotificationHandler);
        }
    }

    private ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleNotification(int id, Object obj) {
            // Release notification registered in initialize().
            if (id == ChromeNotificationCenter.APP_ON_DESTORY) {
                // Unregisters every notification, including this one, so nothing is handled
                // afterwards.
                uninitialize();
                return;
            }

            // Read before inflating. The assert below requires shouldInflate() to stay true after
            // inflation, because an already-inflated view makes inflateIfNecessary() return true
            // whatever shouldInflate() says.
            boolean shouldInflate = shouldInflate();
            // A notification that arrives while shouldInflate() is false is dropped, not queued.
            if (inflateIfNecessary()) {
                assert shouldInflate;
                handleNotificationMessage(ChromeNotificationCenter.convertNotificationToMessage(
                        id, obj));
            }
        }
    };
}
