package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.apps.chrome.glui.thumbnail.ThumbnailBitmap;
import com.google.android.apps.chrome.infobar.InfoBar;
import com.google.android.apps.chrome.infobar.InfoBarContainer;
import com.google.android.apps.chrome.ntp.NewTabPage;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotDocument;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.chrome.browser.ChromeWebContentsDelegateAndroid;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.LoadUrlParams;
import org.chromium.content.browser.PageInfo;
import org.chromium.content.browser.SelectActionModeCallback;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A browser tab: the engine's view of its page while the tab is loaded, or the saved state that
 * stands in for it while the tab is frozen (restored and not shown yet, or evicted to free
 * memory). Its state is saved to a file of the activity; an incognito tab's is encrypted with a
 * key that lives only in this process and in the activity's saved instance state.
 */
public class Tab implements TabThumbnailProvider {
    private static final String TAG = "Tab";

    private static final int SAVED_STATE_VERSION = 1;
    private static final String SAVED_STATE_FILE_PREFIX = "tab";
    private static final String SAVED_STATE_FILE_PREFIX_INCOGNITO = "incognito_tab";
    private static final String ENCRYPTION_KEY = "tab_state_encryption_key";
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /** New-tab-page links to a document sent to this device: the snapshot or print-job id. */
    private static final String SNAPSHOT_URL_PREFIX = "chrome://snapshot/";
    private static final String PRINT_JOB_URL_PREFIX = "chrome://printjob/";

    private static SecretKey sEncryptionKey;

    final Activity mActivity;
    final boolean mIncognito;
    private final int mId;
    private final int mParentId;
    private final TabModel mModel;
    private String mOpenerAppId;
    private ContentView mContentView;
    ContentViewCore mContentViewCore;

    /**
     * Broadcasts the page's loads (8 and 26 as one starts, 25, 11 with "progress", 10 with
     * "title", then 9 and 27 as it ends, each with "tabId"); closes the tab when the page asks.
     */
    final ChromeWebContentsDelegateAndroid mChromeWebContentsDelegateAndroid =
            new ChromeWebContentsDelegateAndroid() {
                @Override
                public void onLoadStarted() {
                    if (mInfoBarContainer != null) mInfoBarContainer.onNavigation();
                    if (mFullscreenManager != null) mFullscreenManager.showControlsTransient();
                    broadcast(ChromeNotificationCenter.PAGE_LOAD_STARTED, null, 0);
                    broadcast(ChromeNotificationCenter.LOAD_STARTED, null, 0);
                }

                @Override
                public void onUpdateUrl(String url) {
                    mIsTabStateDirty = true;
                    broadcast(ChromeNotificationCenter.PAGE_URL_CHANGED, null, 0);
                    updateNewTabPage(url);
                    NewTabPageToolbar toolbar = findOrCreateNewTabPageToolbar();
                    if (toolbar != null) toolbar.urlChanged();
                }

                @Override
                public void onLoadProgressChanged(int progress) {
                    broadcast(ChromeNotificationCenter.LOAD_PROGRESS_CHANGED, "progress", progress);
                }

                @Override
                public void onUpdateTitle(String title) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabId", mId);
                    bundle.putString("title", title);
                    ChromeNotificationCenter.broadcastNotification(
                            ChromeNotificationCenter.PAGE_TITLE_CHANGED, bundle);
                }

                @Override
                public void onLoadStopped() {
                    broadcast(ChromeNotificationCenter.PAGE_LOAD_FINISHED, null, 0);
                    broadcast(ChromeNotificationCenter.LOAD_STOPPED, null, 0);
                }

                @Override
                public void closeContents() {
                    mModel.closeTab(Tab.this);
                }
            };

    private FullscreenManager mFullscreenManager;
    /** The native New Tab Page, shown in place of the page where it is enabled. */
    private NewTabPage mNewTabPage;
    private InfoBarContainer mInfoBarContainer;

    /** Non-null while the tab is frozen. */
    private Tab$TabState mFrozenState;
    private boolean mIsTabStateDirty = true;
    private boolean mIsClosing;
    private long mLastShownTimestamp;
    private long mSyncId;

    /**
     * @param frozenState The saved state of a frozen tab, or null for a tab that is loaded now.
     */
    Tab(Activity activity, TabModel model, int id, int parentId, boolean incognito,
            Tab$TabState frozenState) {
        mActivity = activity;
        mModel = model;
        mId = id;
        mParentId = parentId;
        mIncognito = incognito;
        mFrozenState = frozenState;
        if (frozenState != null) {
            mOpenerAppId = frozenState.openerAppId;
            mLastShownTimestamp = frozenState.lastShownTimestamp;
            mSyncId = frozenState.syncId;
            mIsTabStateDirty = false;
        } else {
            createView();
        }
    }

    private void broadcast(int notification, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabId", mId);
        if (key != null) bundle.putInt(key, value);
        ChromeNotificationCenter.broadcastNotification(notification, bundle);
    }

    private void createView() {
        mContentView = new ContentView(mActivity);
        mContentViewCore = mContentView.getContentViewCore();
        mContentViewCore.setWebContentsDelegate(mChromeWebContentsDelegateAndroid);
        mContentViewCore.setInterceptNavigationDelegate(
                new Tab$InterceptNavigationDelegateImpl(this));
        mContentViewCore.setSelectActionModeCallback(new ChromeSelectActionModeCallback(
                mActivity, new SelectActionModeCallback.ActionHandler() {}, mIncognito));
    }

    @Override
    public int getId() {
        return mId;
    }

    public boolean isIncognito() {
        return mIncognito;
    }

    /** The id of the tab this one was opened from, or -1. */
    public int getParentId() {
        return mParentId;
    }

    /** The application that opened this tab through an intent, or null. */
    public String getOpenerAppId() {
        return mOpenerAppId;
    }

    void setOpenerAppId(String appId) {
        mOpenerAppId = appId;
        if (mFrozenState != null) mFrozenState.openerAppId = appId;
        mIsTabStateDirty = true;
    }

    @Override
    public ContentView getContentView() {
        return mContentView;
    }

    public View getView() {
        return mNewTabPage != null ? mNewTabPage.getView() : mContentView;
    }

    /**
     * Gives the page the focus, as when the tab comes to the front.
     * @param showKeyboard Whether the keyboard shows for it; the stand-in page takes no text.
     */
    public void requestFocus(boolean showKeyboard) {
        if (mContentView != null) mContentView.requestFocus();
    }

    @Override
    public PageInfo getPageInfo() {
        return mNewTabPage != null ? mNewTabPage : mContentView;
    }

    /** A New Tab Page URL shows the native page where it is enabled; its search box focuses
     *  the URL bar. */
    private void updateNewTabPage(String url) {
        if (!NewTabPage.isNativeNTPEnabled()) return;
        if (!url.startsWith(NewTabPageUtil.NTP_URL)) {
            mNewTabPage = null;
        } else if (mNewTabPage == null) {
            mNewTabPage = new NewTabPage(mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.findViewById(R.id.url_bar).requestFocus();
                }
            }, this);
        }
    }

    @Override
    public String getUrl() {
        if (mContentView != null) return mContentView.getUrl();
        return mFrozenState == null ? "" : new String(mFrozenState.state, StandardCharsets.UTF_8);
    }

    public String getTitle() {
        return mContentView != null ? mContentView.getTitle() : getUrl();
    }

    @Override
    public int getProgress() {
        return mContentView != null ? mContentView.getProgress() : 0;
    }

    @Override
    public boolean isReady() {
        return mContentView != null && mContentView.isReady();
    }

    @Override
    public boolean isClosing() {
        return mIsClosing;
    }

    void setClosing(boolean closing) {
        mIsClosing = closing;
    }

    @Override
    public int getWidth() {
        return mContentView != null ? mContentView.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return mContentView != null ? mContentView.getHeight() : 0;
    }

    @Override
    public ThumbnailBitmap getBitmap() {
        if (getWidth() == 0 || getHeight() == 0) return null;
        return new ThumbnailBitmap(mContentView.getBitmap(), 1f);
    }

    /** True while the tab is frozen: its state is kept and it has no view. */
    @Override
    public boolean isSavedAndViewDestroyed() {
        return mContentView == null;
    }

    /**
     * Loads the URL in this tab, unless a navigation delegate handles it instead.
     * @param referrer Not passed on: the stand-in engine sends no referrers.
     * @param transition The engine's page transition type.
     */
    public void loadUrl(String url, String referrer, int transition) {
        restoreIfFrozen();
        mContentView.loadUrl(new LoadUrlParams(url, transition));
        mIsTabStateDirty = true;
    }

    /** Whether the page loads; the engine stand-in shows no interstitials. */
    public boolean isLoading() {
        return mContentViewCore != null && mContentViewCore.isLoading();
    }

    public boolean isShowingInterstitialPage() {
        return false;
    }

    public boolean canGoBack() {
        return mContentViewCore != null && mContentViewCore.canGoToOffset(-1);
    }

    public boolean canGoForward() {
        return mContentViewCore != null && mContentViewCore.canGoToOffset(1);
    }

    public void goBack() {
        if (canGoBack()) mContentViewCore.goToOffset(-1);
    }

    public void goForward() {
        if (canGoForward()) mContentViewCore.goToOffset(1);
    }

    public void reload() {
        if (mContentViewCore != null) mContentViewCore.reload();
    }

    public void stopLoading() {
        if (mContentViewCore != null) mContentViewCore.stopLoading();
    }

    /** The engine stand-in neither prerenders pages nor fetches favicons or bookmark ids. */
    public void prerenderUrl(String url, int autocompleteLength) {
    }

    public void cancelPrerender() {
    }

    public Bitmap getFavicon() {
        return null;
    }

    /** @return The id of the page's bookmark, -1 when it has none. */
    public long getBookmarkId() {
        return -1;
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        mFullscreenManager = fullscreenManager;
    }

    /** Shows the infobar at the top of the page, until the page navigates if it so expires. */
    public void addInfoBar(InfoBar infoBar) {
        restoreIfFrozen();
        if (mInfoBarContainer == null) {
            mInfoBarContainer = new InfoBarContainer(mActivity, mId, mContentView, 0);
        }
        mInfoBarContainer.addInfoBar(infoBar);
    }

    /** The activity came to the front: a frozen tab gets its page back. */
    public void onActivityResume() {
        restoreIfFrozen();
        NewTabPageToolbar toolbar = findOrCreateNewTabPageToolbar();
        if (toolbar != null) toolbar.onActivityResume();
    }

    /** The New Tab Page's toolbar, made when the tab shows that page in a browser activity. */
    private NewTabPageToolbar findOrCreateNewTabPageToolbar() {
        if (!(mActivity instanceof ChromeActivity) || mContentView == null) return null;
        return NewTabPageToolbar.findOrCreateIfNeeded(this, (ChromeActivity) mActivity, getUrl());
    }

    /** Called when the tab is selected. */
    void show() {
        mLastShownTimestamp = System.currentTimeMillis();
        restoreIfFrozen();
    }

    /** A frozen tab gets its view back and loads its URL. */
    private void restoreIfFrozen() {
        if (mContentView == null) {
            String url = getUrl();
            mFrozenState = null;
            createView();
            if (!url.isEmpty()) mContentView.loadUrl(new LoadUrlParams(url, 0));
        }
    }

    /** The state to save: a Tab$TabState, the page kept as its URL. */
    public Object getState() {
        if (mFrozenState != null) return mFrozenState;
        Tab$TabState state = new Tab$TabState();
        state.state = getUrl().getBytes(StandardCharsets.UTF_8);
        state.parentId = mParentId;
        state.lastShownTimestamp = mLastShownTimestamp;
        state.savedStateVersion = SAVED_STATE_VERSION;
        state.openerAppId = mOpenerAppId;
        state.isIncognito = mIncognito;
        state.syncId = mSyncId;
        return state;
    }

    boolean isTabStateDirty() {
        return mIsTabStateDirty;
    }

    public void tabStateWasPersisted() {
        mIsTabStateDirty = false;
    }

    /** Frees the view and keeps the state that restores it when the tab is shown again. */
    public void saveStateAndDestroy() {
        if (mContentView == null) return;
        mFrozenState = (Tab$TabState) getState();
        destroy();
    }

    void destroy() {
        if (mContentView != null) mContentView.destroy();
        mInfoBarContainer = null;
        mContentView = null;
        mContentViewCore = null;
    }

    /**
     * Handles the new tab page's links to documents sent to this device.
     * @return Whether the URL was such a link.
     */
    public boolean handleSnapshotOrPrintJobUrl(String url) {
        if (url == null
                || !(url.startsWith(SNAPSHOT_URL_PREFIX) || url.startsWith(PRINT_JOB_URL_PREFIX))) {
            return false;
        }
        // The new tab page names a snapshot by its snapshot id and a printed document by its job.
        String id = Uri.parse(url).getLastPathSegment();
        Set<SnapshotDocument> documents = url.startsWith(SNAPSHOT_URL_PREFIX)
                ? SnapshotArchiveManager.getDocumentsWithSnapshotId(mActivity, id)
                : SnapshotArchiveManager.getDocumentsWithJobId(mActivity, id);
        for (SnapshotDocument document : documents) {
            if (document.getLocalUri() != null) {
                SnapshotArchiveManager.openDownloadedFileAsNewTaskActivity(document, mActivity);
                return true;
            }
        }
        Log.w(TAG, "No downloaded document for " + url);
        return true;
    }

    static String getStateFileName(int id, boolean encrypted) {
        return (encrypted ? SAVED_STATE_FILE_PREFIX_INCOGNITO : SAVED_STATE_FILE_PREFIX) + id;
    }

    /** Whether the file holds a tab's state, of an incognito tab if encrypted is set. */
    static boolean isStateFile(String fileName, boolean encrypted) {
        String prefix = encrypted ? SAVED_STATE_FILE_PREFIX_INCOGNITO : SAVED_STATE_FILE_PREFIX;
        return fileName.matches(prefix + "\\d+");
    }

    /** Takes the key that encrypts incognito state from the activity's saved instance state. */
    public static boolean restoreEncryptionKey(Bundle savedInstanceState) {
        byte[] key = savedInstanceState.getByteArray(ENCRYPTION_KEY);
        if (key == null) return false;
        sEncryptionKey = new SecretKeySpec(key, "AES");
        return true;
    }

    public static void saveEncryptionKey(Bundle outState) throws GeneralSecurityException {
        outState.putByteArray(ENCRYPTION_KEY, getEncryptionKey().getEncoded());
    }

    private static synchronized SecretKey getEncryptionKey() throws GeneralSecurityException {
        if (sEncryptionKey == null) sEncryptionKey = KeyGenerator.getInstance("AES").generateKey();
        return sEncryptionKey;
    }

    public static void saveState(int id, Object state, Activity activity, boolean encrypted)
            throws IOException {
        Tab$TabState tabState = (Tab$TabState) state;
        OutputStream out = activity.openFileOutput(getStateFileName(id, encrypted),
                Context.MODE_PRIVATE);
        try {
            if (encrypted) {
                byte[] iv = new byte[IV_LENGTH];
                new SecureRandom().nextBytes(iv);
                out.write(iv);
                Cipher cipher = Cipher.getInstance(CIPHER);
                cipher.init(Cipher.ENCRYPT_MODE, getEncryptionKey(), new IvParameterSpec(iv));
                out = new CipherOutputStream(out, cipher);
            }
            DataOutputStream data = new DataOutputStream(out);
            data.writeInt(SAVED_STATE_VERSION);
            data.writeLong(tabState.lastShownTimestamp);
            data.writeInt(tabState.parentId);
            data.writeInt(tabState.state.length);
            data.write(tabState.state);
            data.writeBoolean(tabState.openerAppId != null);
            if (tabState.openerAppId != null) data.writeUTF(tabState.openerAppId);
            data.writeLong(tabState.syncId);
            data.flush();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            out.close();
        }
    }

    /**
     * Reads a tab's saved state, from the incognito file if there is no other.
     * @throws IOException If there is no state, or it cannot be read or decrypted.
     */
    public static Tab$TabState readState(int id, Activity activity) throws IOException {
        boolean encrypted = !activity.getFileStreamPath(getStateFileName(id, false)).exists();
        InputStream in = activity.openFileInput(getStateFileName(id, encrypted));
        try {
            if (encrypted) {
                if (sEncryptionKey == null) throw new IOException("No key for incognito state");
                byte[] iv = new byte[IV_LENGTH];
                new DataInputStream(in).readFully(iv);
                Cipher cipher = Cipher.getInstance(CIPHER);
                cipher.init(Cipher.DECRYPT_MODE, sEncryptionKey, new IvParameterSpec(iv));
                in = new CipherInputStream(in, cipher);
            }
            DataInputStream data = new DataInputStream(in);
            Tab$TabState state = new Tab$TabState();
            state.savedStateVersion = data.readInt();
            if (state.savedStateVersion != SAVED_STATE_VERSION) {
                throw new IOException("Unknown tab state version " + state.savedStateVersion);
            }
            state.lastShownTimestamp = data.readLong();
            state.parentId = data.readInt();
            int length = data.readInt();
            if (length < 0 || length > activity.getFileStreamPath(
                    getStateFileName(id, encrypted)).length()) {
                throw new IOException("Bad tab state length " + length);
            }
            state.state = new byte[length];
            data.readFully(state.state);
            if (data.readBoolean()) state.openerAppId = data.readUTF();
            state.syncId = data.readLong();
            state.isIncognito = encrypted;
            return state;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
    }

    public static void deleteStateFile(int id, Activity activity, boolean encrypted) {
        activity.deleteFile(getStateFileName(id, encrypted));
    }
}
