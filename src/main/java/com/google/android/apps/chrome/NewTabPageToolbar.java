package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.NewTabPageUtil.NTPSection;
import com.google.android.apps.chrome.firstrun.AccountFirstRunView;
import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesStates;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotDocument;
import com.google.android.apps.chrome.snapshot.SnapshotViewableState;
import com.google.android.apps.chrome.sync.ui.ConfirmAccountChangeFragment;
import com.google.android.apps.chrome.utilities.FeatureUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.chrome.browser.sync.ProfileSyncService.SyncStateChangedListener;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A toolbar in the layout that is shown on a New Tab Page. Contains various views to navigate
 * between different parts of the New Tab Page.
 */
class NewTabPageToolbar extends LinearLayout implements View.OnClickListener, View.OnLongClickListener,
        SyncStateChangedListener {

    /**
     * Fade length for the animated sync promo hide; the next constant is the delay before a
     * non-animated hide.
     */
    private static final long SYNC_PROMO_FADE_DURATION_MS = 500;
    private static final long SYNC_PROMO_HIDE_DELAY_MS = 100;
    static final String TAG = NewTabPageToolbar.class.getName();

    /**
     * Notifications handled by mChromeNotificationsHandler; the same array is passed to register
     * and unregister, so the two calls always match.
     */
    private final int[] NOTIFICATIONS = new int[] {
            ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START,
            ChromeNotificationCenter.TAB_SELECTED,
            ChromeNotificationCenter.LOAD_STARTED,
            ChromeNotificationCenter.PAGE_LOAD_FINISHED,
            ChromeNotificationCenter.ACCOUNT_ADDED,
            ChromeNotificationCenter.PRERENDERED_PAGE_SHOWN
    };

    /**
     * Fixed in the constructor and false on tablets. When false, mTooltipViews stays null and
     * long-presses show nothing.
     */
    private final boolean mShowTooltips;

    ContentView mView;
    Tab mTab;
    private ChromeActivity mActivity;
    /**
     * Each button paired with its label string resource, which doubles as the tooltip text.
     */
    private List<Pair<View, Integer>> mTooltipViews;
    private View mIncognitoButton;
    private View mMostVisitedButton;
    private View mOpenTabsButton;
    private View mBookmarksButton;

    // Reused when hit-testing touch events against the button container.
    private final Rect mTooltipCollisionRect = new Rect();

    /**
     * Last tooltip toast, cancelled before a new one is shown and on overview mode, tab selection
     * and detach.
     */
    Toast mToast;
    /**
     * Main-thread handler that runs the sync promo hide steps and snapshot refreshes posted from
     * the broadcast receiver.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Selected section; null means the toolbar has been removed from the content view and no
     * button is highlighted.
     */
    private NTPSection mState;
    /**
     * Pending hide step. It is removed at the start of each updateSyncPromoState call, so a newer
     * state cancels an earlier hide, including the self-reposting fade loop.
     */
    private Runnable mHideSyncPromoRunnable;

    /** Used to detect orientation (and other configuration) changes. */
    private Configuration mConfiguration = null;

    public NewTabPageToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowTooltips = !DeviceUtils.isTablet(context);
    }

    /**
     * Builds a rect in the child's own coordinates, then offsetDescendantRectToMyCoords shifts it
     * into this toolbar's coordinates, the same space as the touch point. Example: a 300x60
     * container at offset (0,40) gives (0,40,300,100), so (10,50) hits. The view must be a
     * descendant of this toolbar.
     */
    private boolean childViewContainsPoint(View view, int hitX, int hitY) {
        mTooltipCollisionRect.set(0, 0, view.getWidth(), view.getHeight());
        offsetDescendantRectToMyCoords(view, mTooltipCollisionRect);
        return mTooltipCollisionRect.contains(hitX, hitY);
    }

    /**
     * Creates a new toolbar, attached to the current tab.
     * @param tab The current tab.
     * @param activity The containing activity, used to determine if sync can be shown.
     */
    private static NewTabPageToolbar createToolbar(Tab tab, ChromeActivity activity,
            boolean isBookmarkBar) {

        // Returns null when the tab has no content view. The layout is inflated without attaching,
        // and the toolbar only joins the content view later, through setState.
        NewTabPageToolbar toolbar = null;
        ContentView view = tab.getContentView();
        if (view != null) {
            toolbar = (NewTabPageToolbar) LayoutInflater.from(view.getContext())
                    .inflate(R.layout.new_tab_page_toolbar, view, false);
            if (isBookmarkBar) toolbar.setVisibility(GONE);
            toolbar.init(tab, activity);
        }
        return toolbar;
    }

    /**
     * False when the button container is absent, so touches fall through to the default handling.
     */
    private boolean eventIsForToolbar(MotionEvent ev) {
        View buttonContainer = findViewById(R.id.ntp_buttons_container);
        boolean result = false;
        if (buttonContainer != null) {
            result = childViewContainsPoint(buttonContainer, (int) ev.getX(), (int) ev.getY());
        }
        return result;
    }

    /**
     * Used to get access to the toolbar on a specific New Tab Page tab. If the desired toolbar
     * isn't initialized, this method will add it to the tab.
     * @param tab The tab to expect the toolbar on.
     * @param activity The activity containing the tab.
     * @param existingPageUrl Used to determine if the toolbar should be inserted on the given tab.
     *                        The toolbar will not be inserted if this value isn't a NTP URL or is
     *                        null.
     */
    public static NewTabPageToolbar findOrCreateIfNeeded(Tab tab, ChromeActivity activity,
            String existingPageUrl) {
        // An existing toolbar is reused, so this method never gives a tab a second one.
        NewTabPageToolbar searchResult = findToolbar(tab.getContentView());
        if (searchResult != null) {
            return searchResult;
        }

        // indexOf == 0 means the URL starts with the prefix. Null or any other URL creates nothing
        // and returns null. A URL starting with the bookmark shortcut URL gets a toolbar that is
        // GONE.
        if (existingPageUrl != null && existingPageUrl.indexOf("chrome://newtab/") == 0) {
            boolean isBookmarkBar = existingPageUrl.startsWith(ShortcutActivity.BOOKMARK_SHORTCUT_URL);
            return createToolbar(tab, activity, isBookmarkBar);
        }

        return null;
    }

    /**
     * @return {@link NewTabPageToolbar} held within {@link ContentView}, <code>null</code> if the
     * view was not found.
     */
    private static NewTabPageToolbar findToolbar(ContentView view) {
        // Only direct children are searched, and the first toolbar found is returned.
        if (view != null) {
            for (int i = 0, l = view.getChildCount(); i < l; i++) {
                View subView = view.getChildAt(i);
                if (subView instanceof NewTabPageToolbar) {
                    return (NewTabPageToolbar) subView;
                }
            }
        }
        return null;
    }

    private void init(Tab tab, ChromeActivity activity) {
        mTab = tab;
        mActivity = activity;
        // All later JavaScript calls and add or remove steps go through this captured view.
        mView = mTab.getContentView();

        // Tooltips are not shown on large screens.  So, don't pay the memory costs of storing
        // all the tooltip-only states.
        if (mShowTooltips) mTooltipViews = new ArrayList<Pair<View, Integer>>();

        mIncognitoButton = initButton(
                R.id.incognito_button, R.drawable.ntp_button_incognito, R.string.ntp_incognito,
                R.string.accessibility_ntp_toolbar_btn_incognito);

        mMostVisitedButton = initButton(
                R.id.most_visited_button, R.drawable.most_visited_icon, R.string.ntp_most_visited,
                R.string.accessibility_ntp_toolbar_btn_most_visited);

        mBookmarksButton = initButton(
                R.id.bookmarks_button, R.drawable.bookmarks_icon, R.string.ntp_bookmarks,
                R.string.accessibility_ntp_toolbar_btn_bookmarks);

        mOpenTabsButton = initButton(R.id.open_tabs_button, R.drawable.open_tabs_icon,
                R.string.ntp_other_devices, R.string.accessibility_ntp_toolbar_btn_other_devices);

        // Starting with no section leaves all four buttons unselected until urlChanged calls
        // setState.
        mState = null;

        updateIconStates();
        sendSnapshotDocuments();
    }

    /**
     * The id must be in the inflated layout, since the returned view is used without a null check.
     * The icon and label are only set when those children have the expected types.
     */
    private View initButton(int id, int iconResId, int labelResId, int contentResId) {
        View view = findViewById(id);

        View icon = view.findViewById(R.id.image);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(iconResId);
        }

        View text = view.findViewById(R.id.text);
        if (text instanceof TextView) {
            ((TextView) text).setText(labelResId);
        }

        view.setContentDescription(getContext().getString(contentResId));

        // The label resource also serves as the tooltip text shown on long-press.
        if (mShowTooltips) mTooltipViews.add(Pair.create(view, labelResId));

        // Apply the selected background once, then clear it.
        view.setBackgroundResource(R.drawable.ntp_toolbar_button_background_selected);
        view.setBackgroundResource(0);
        // Both listeners are this toolbar; onClick and onLongClick tell the buttons apart by
        // identity.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);

        return view;
    }

    private boolean isSignedIn() {
        return ChromeSigninController.get(getContext()).isSignedIn();
    }

    private boolean isSyncEnabled() {
        return SyncStatusHelper.get(getContext()).isSyncEnabled();
    }

    /**
     * The section's hashtag is placed inside single quotes in the script. This does not touch
     * mState; the highlight only changes through setState.
     */
    private void loadNtpSection(NTPSection section) {
        mView.evaluateJavaScript(String.format("ntp.openSection('%s')", section.getHashtag()));
    }

    /**
     * Runs on attach when the tab has fully loaded, and on PAGE_LOAD_FINISHED for this tab's id.
     */
    final void onPageLoadFinished() {
        sendSyncEnabled();
        sendSnapshotDocuments();
    }

    /**
     * Reads documents off the UI thread; onPostExecute runs on the UI thread and builds one JSON
     * object per document. A document with a snapshotId sends it. One without that but with a job
     * id sends printJobId only when its state is READY and is otherwise skipped. One with neither
     * is still sent, without an id.
     */
    final void sendSnapshotDocuments() {
        new AsyncTask<Void, Void, Set<SnapshotDocument>>() {
            @Override
            protected Set<SnapshotDocument> doInBackground(Void... params) {
                return SnapshotArchiveManager.getCurrentLocalDocuments(getContext());
            }

            @Override
            protected void onPostExecute(Set<SnapshotDocument> resultSet) {
                List<JSONObject> resultList = new ArrayList<JSONObject>(resultSet.size());
                for (SnapshotDocument doc : resultSet) {
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("createTime", doc.getCreateTime());
                        obj.put("title", doc.getTitle());
                        if (doc.getPageUri() != null) {
                            obj.put("url", doc.getPageUri().toString().replace(" ", "%20"));
                        }
                        if (doc.getSnapshotId() != null) {
                            obj.put("snapshotId", doc.getSnapshotId());
                        } else if (doc.getJobId() != null) {
                            SnapshotViewableState state = SnapshotArchiveManager
                                    .getSnapshotViewableState(doc);
                            // continue skips resultList.add, so a print job that is not ready
                            // never reaches the page.
                            if (state != SnapshotViewableState.READY) continue;
                            obj.put("printJobId", doc.getJobId());
                        }
                        resultList.add(obj);
                    } catch (JSONException ex) {
                        Log.e(TAG, "Error JSON encoding document: " + doc);
                    }
                }

                JSONArray jsonResult = new JSONArray(resultList);
                // The content view may have been destroyed while the background read ran.
                if (mView.isAlive()) {
                    mView.evaluateJavaScript("ntp.snapshots(" + jsonResult.toString() + ")");
                } else {
                    Log.w(TAG, "Can't finish sendSnapshotDocuments - ContentView was destroyed");
                }
            }
        }.execute();
    }

    final void sendSyncEnabled() {
        try {
            // The boolean formats as true or false, giving e.g. "ntp.setSyncEnabled(true)".
            mView.evaluateJavaScript(String.format(
                    "ntp.setSyncEnabled(%s)", isSyncEnabled()));
        } catch (IllegalStateException exc) {
            // Fails if the ContentView was destroyed.
            Log.w(TAG, "Can't send syncEnabled - ContentView was destroyed");
        }
    }

    /**
     * Null removes the toolbar from the content view. Any section adds it only if it is not
     * already a child, so repeated calls never add it twice, and then tells the page the tab's
     * incognito mode. Icons and the promo are refreshed in both cases, the promo without
     * animation.
     */
    private void setState(NTPSection section) {
        mState = section;
        if (mState == null) {
            mView.removeView(this);
        } else {
            if (mView.indexOfChild(this) == -1) {
                mView.addView(this);
            }

            mView.evaluateJavaScript("ntp.setIncognitoMode(" + mTab.isIncognito() + ");");
        }

        updateIconStates();
        updateSyncPromoState(false);
    }

    private void showTooltip(View view, int resId) {
        // Cancelling first keeps at most one tooltip on screen.
        if (mToast != null) mToast.cancel();

        Context context = getContext();
        mToast = Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
        // Anchored bottom-center, raised by the button's height.
        mToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, view.getHeight());
        mToast.show();
    }

    /**
     * The background and the selected flag both follow whether mState equals this section.
     */
    private void updateIconState(NTPSection section, View icon) {
        if (mState == section) {
            icon.setBackgroundResource(R.drawable.ntp_toolbar_button_background_selected);
        } else {
            icon.setBackgroundResource(R.drawable.ntp_toolbar_button_background);
        }
        icon.setSelected(mState == section);
    }

    private void updateIconStates() {
        updateIconState(NTPSection.INCOGNITO, mIncognitoButton);
        updateIconState(NTPSection.MOST_VISITED, mMostVisitedButton);
        updateIconState(NTPSection.BOOKMARKS, mBookmarksButton);
        updateIconState(NTPSection.OPEN_TABS, mOpenTabsButton);
    }

    /**
     * Shows the sync promo only on the open tabs section while signed out. Otherwise it hides the
     * R.id.content view, either with a 500 ms linear fade ending in GONE or by setting GONE after
     * 100 ms if still visible.
     */
    final void updateSyncPromoState(boolean animate) {
        if (mHideSyncPromoRunnable != null) mHandler.removeCallbacks(mHideSyncPromoRunnable);
        final View view = findViewById(R.id.content);

        if (mState == NTPSection.OPEN_TABS && !isSignedIn()) {
            // Show sync promo.
            ViewStub stubView = (ViewStub) findViewById(R.id.sync_promo_stub);
            AccountFirstRunView realView = (AccountFirstRunView)
                    (stubView == null ? findViewById(R.id.sync_promo) : stubView.inflate());

            // The promo cannot be cancelled, so the cancel callback does nothing.
            realView.setCanCancel(false);
            realView.setListener(new AccountFirstRunView.Listener() {
                @Override
                public void onAccountSelected(String account) {
                    // These casts need the toolbar's context to be an Activity, and a Main for
                    // onNewAccount.
                    ConfirmAccountChangeFragment.confirmSyncAccount(account, (Activity) getContext());
                }

                @Override
                public void onNewAccount() {
                    ((Main) getContext()).startAccountRequest();
                }

                @Override
                public void onAccountSelectionCanceled() { }
            });

            // Full alpha undoes any partial fade left by an earlier cancelled hide.
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0f);
        } else {
            // Hide the view.
            if (animate) {
                final ChromeAnimation<ChromeAnimation.Animatable<?>> animation =
                        new ChromeAnimation<ChromeAnimation.Animatable<?>>() {
                    @Override
                    public void finish() {
                        super.finish();
                        // Visibility becomes GONE only once the fade completes.
                        view.setVisibility(View.GONE);
                    }
                };

                Interpolator interpolator = ChromeAnimation.getLinearInterpolator();
                animation.add(new ChromeAnimation.Animation<ChromeAnimation.Animatable<?>>(
                        view, 1.0f, 0.0f, SYNC_PROMO_FADE_DURATION_MS, 0, interpolator) {
                    @Override
                    public void setProperty(float propertyValue) {
                        view.setAlpha(propertyValue);
                    }
                });
                animation.start();

                mHideSyncPromoRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Reposts itself on the main thread until update() returns true, advancing
                        // the fade by one step per pass.
                        if (!animation.update()) mHandler.post(this);
                    }
                };
                mHandler.post(mHideSyncPromoRunnable);
            } else {
                mHideSyncPromoRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The visibility check makes the delayed hide do nothing if the view is
                        // already hidden.
                        if (view.getVisibility() == View.VISIBLE) view.setVisibility(View.GONE);
                    }
                };
                mHandler.postDelayed(mHideSyncPromoRunnable, SYNC_PROMO_HIDE_DELAY_MS);
            }
        }
    }

    /**
     * Called when the host activity resumes.
     */
    public void onActivityResume() {
        // Null until the promo stub has been inflated, in which case there are no accounts to
        // refresh.
        final AccountFirstRunView syncPromoView = (AccountFirstRunView) findViewById(R.id.sync_promo);
        if (syncPromoView != null) syncPromoView.updateAccounts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A load that finished before attach sent its notification before this handler was
        // registered, so its work is done here instead.
        if (mTab != null && mTab.getProgress() >= 100) onPageLoadFinished();
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mChromeNotificationsHandler);
        // Snapshot state broadcasts trigger a fresh snapshot push to the page.
        getContext().registerReceiver(mSnapshotStateBroadcastReceiver,
                new IntentFilter("com.google.android.apps.chrome.snapshot.ACTION_SNAPSHOT_STATE_UPDATE"));
        ProfileSyncService.get(getContext()).addSyncStateChangedListener(this);

        // Compares against the configuration recorded at inflate time, so an orientation change
        // that happened while detached is still caught.
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onClick(View view) {
        // Each section button opens its section in the page and records a matching user action.
        if (view == mBookmarksButton) {
            loadNtpSection(NTPSection.BOOKMARKS);
            UmaRecordAction.ntpSectionBookmarks();
        } else if (view == mMostVisitedButton) {
            loadNtpSection(NTPSection.MOST_VISITED);
            UmaRecordAction.ntpSectionMostVisited();
        } else if (view == mOpenTabsButton) {
            loadNtpSection(NTPSection.OPEN_TABS);
            UmaRecordAction.ntpSectionOpenTabs();
        } else if (view == mIncognitoButton) {
            loadNtpSection(NTPSection.INCOGNITO);
            UmaRecordAction.ntpSectionIncognito();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);

        // updateFrom copies the new values into mConfiguration and returns a bitmask of changed
        // fields. Going from portrait to landscape sets CONFIG_ORIENTATION.
        final int diff = mConfiguration.updateFrom(newConfiguration);
        if ((diff & ActivityInfo.CONFIG_ORIENTATION) != 0) {
            // Re-create the toolbar when the orientation changes.
            mView.removeView(this);
            NewTabPageToolbar newToolbar =
                NewTabPageToolbar.findOrCreateIfNeeded(mTab, mActivity, mView.getUrl());
            if (newToolbar != null) newToolbar.urlChanged();
        }
    }

    public void onCrash() {
        setState(null); // When a tab crashes, the View needs to be removed.
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears any pending tooltip. The unregister calls below mirror the registrations made on
        // attach.
        if (mToast != null) mToast.cancel();
        mToast = null;

        super.onDetachedFromWindow();
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mChromeNotificationsHandler);
        getContext().unregisterReceiver(mSnapshotStateBroadcastReceiver);
        ProfileSyncService.get(getContext()).removeSyncStateChangedListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // A copy, so later updateFrom calls change only this snapshot and not the resources'
        // configuration.
        mConfiguration = new Configuration(getResources().getConfiguration());
    }

    @Override
    public boolean onLongClick(View view) {
        if (mShowTooltips) {
            for (Pair<View, Integer> v : mTooltipViews) {
                if (v.first == view) {
                    showTooltip(v.first, v.second);
                    break;
                }
            }
        }
        // The long-press is consumed even when no tooltip is shown, as on tablets.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches inside the button container are consumed here, so they are not passed on to the
        // content view beneath.
        if (eventIsForToolbar(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private final ChromeNotificationHandler mChromeNotificationsHandler
            = new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Overview mode only drops the tooltip. Tab selection also resends the sync flag and
            // refreshes the promo. Page loads are filtered to this tab's id. A load start or
            // prerender swap re-evaluates the URL, and account additions refresh the promo list.
            switch (msg.what) {
                case ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START:
                    if (mToast != null) mToast.cancel();
                    break;
                case ChromeNotificationCenter.TAB_SELECTED:
                    sendSyncEnabled();
                    updateSyncPromoState(false);
                    if (mToast != null) mToast.cancel();
                    break;
                case ChromeNotificationCenter.PAGE_LOAD_FINISHED:
                    if (msg.getData().getInt("tabId") == mTab.getId()) {
                        onPageLoadFinished();
                    }
                    break;
                case ChromeNotificationCenter.LOAD_STARTED:
                case ChromeNotificationCenter.PRERENDERED_PAGE_SHOWN:
                    urlChanged();
                    break;
                case ChromeNotificationCenter.ACCOUNT_ADDED:
                    AccountFirstRunView syncPromoView =
                            (AccountFirstRunView) findViewById(R.id.sync_promo);
                    if (syncPromoView != null) syncPromoView.updateAccounts();
                    break;
                default:
                    break;
            }
        }
    };

    private final BroadcastReceiver mSnapshotStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with Chrome_Query set are ignored. The others post the refresh to the main
            // thread.
            if (!intent.getBooleanExtra("Chrome_Query", false)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendSnapshotDocuments();
                    }
                });
            }
        }
    };

    @Override
    public void syncStateChanged() {
        sendSyncEnabled();
        // Animated, so the promo fades out when the sync state changes, for example after signing
        // in.
        updateSyncPromoState(true);
    }

    public void urlChanged() {
        String url = mView.getUrl();
        // A URL ending in #enablesync goes back first, then turns sync on for the signed-in user,
        // and skips the button updates.
        if (url != null && url.endsWith("#enablesync")) {
            // Auto-enable sync if this is set.
            mTab.goBack();  // Navigate away from the #enablesync URL.
            GoogleServicesManager.get(mActivity).setStates(
                    GoogleServicesStates.create().sync(true).build(),
                    ChromeSigninController.get(getContext()).getSignedInUser());
        } else {
            // Incognito shows only the incognito and bookmarks buttons. Otherwise most visited and
            // bookmarks show, and open tabs shows only when sync can be allowed. The bookmarks
            // divider uses the exact negation of the open tabs condition, so it appears only when
            // open tabs follows it.
            final boolean incognito = mTab.isIncognito();
            final boolean canAllowSync = FeatureUtilities.canAllowSync(mActivity);

            // Update button visibility.
            mIncognitoButton.setVisibility(incognito ? View.VISIBLE : View.GONE);
            mMostVisitedButton.setVisibility(incognito ? View.GONE : View.VISIBLE);
            mOpenTabsButton.setVisibility(!incognito && canAllowSync ? View.VISIBLE : View.GONE);
            mOpenTabsButton.findViewById(R.id.divider).setVisibility(View.GONE);
            mBookmarksButton.findViewById(R.id.divider)
                    .setVisibility(incognito || !canAllowSync ? View.GONE : View.VISIBLE);
            // The section is resolved from the URL, with one appended when needed. setState then
            // adds the toolbar and highlights that section.
            url = NewTabPageUtil.appendNtpSectionIfNeeded(getContext(), incognito, url);
            setState(NewTabPageUtil.setSelectedNtpSection(getContext(), incognito, url));
        }
    }
}
