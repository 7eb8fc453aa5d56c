package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves each changed tab's state and the list of tabs (ids in order, normal tabs then incognito
 * ones, with the index of the current tab), one file after another off the UI thread, and
 * restores them: the saved current tab first if asked, then the others one by one in their saved
 * order around it. A tab whose state is missing or unreadable is skipped.
 */
class TabPersistentStore {
    private static final String SAVED_STATE_FILE = "tab_state";
    private static final int SAVED_STATE_VERSION = 1;

    final Activity mActivity;
    final TabModelSelectorImpl mTabModelSelector;
    boolean mDestroyed;
    boolean mCancelIncognitoTabLoads;
    boolean mCancelNormalTabLoads;
    int mSavedActiveId = -1;
    int mSavedActiveIndex = -1;
    int mNextRestoredIndex;
    int mIncognitoTabsRestoredSoFar;
    int mNormalTabsRestoredSoFar;
    TabPersistentStore$SaveListTask mSaveListTask;
    TabPersistentStore$SaveTabTask mSaveTabTask;

    private final List<Tab> mTabsToSave = new ArrayList<Tab>();
    private int[] mSavedIds = new int[0];

    TabPersistentStore(TabModelSelectorImpl modelSelector, Activity activity) {
        mTabModelSelector = modelSelector;
        mActivity = activity;
    }

    /** Saves the tabs whose state changed since they were last saved, then the list. */
    void saveState() {
        for (TabModel model : mTabModelSelector.getAllModels()) {
            for (int i = 0; i < model.getCount(); i++) {
                Tab tab = model.getTab(i);
                if (tab.isTabStateDirty() && !mTabsToSave.contains(tab)) mTabsToSave.add(tab);
            }
        }
        saveNextTab();
        if (mSaveListTask != null) mSaveListTask.cancel(false);
        mSaveListTask = new TabPersistentStore$SaveListTask(this);
        mSaveListTask.execute();
    }

    void saveNextTab() {
        if (mSaveTabTask != null || mTabsToSave.isEmpty()) return;
        mSaveTabTask = new TabPersistentStore$SaveTabTask(this, mTabsToSave.remove(0));
        mSaveTabTask.execute();
    }

    /** For a closed tab: nothing more is saved for it, and its state file is deleted. */
    void removeTabFromQueues(Tab tab) {
        mTabsToSave.remove(tab);
        if (mSaveTabTask != null && mSaveTabTask.mTab == tab) {
            mSaveTabTask.cancel(false);
            mSaveTabTask = null;
            saveNextTab();
        }
        new TabPersistentStore$1(this, Tab.getStateFileName(tab.getId(), tab.isIncognito()))
                .execute();
    }

    byte[] saveListToMemory() throws IOException {
        TabModel normal = mTabModelSelector.getModel(false);
        TabModel incognito = mTabModelSelector.getModel(true);
        Tab current = mTabModelSelector.getCurrentTab();
        int activeIndex = normal.indexOf(current);
        if (activeIndex < 0 && incognito.indexOf(current) >= 0) {
            activeIndex = normal.getCount() + incognito.indexOf(current);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(SAVED_STATE_VERSION);
        out.writeInt(normal.getCount() + incognito.getCount());
        out.writeInt(activeIndex);
        for (TabModel model : new TabModel[] {normal, incognito}) {
            for (int i = 0; i < model.getCount(); i++) out.writeInt(model.getTab(i).getId());
        }
        out.flush();
        return bytes.toByteArray();
    }

    void saveListToFile(byte[] listData) throws IOException {
        OutputStream out = mActivity.openFileOutput(SAVED_STATE_FILE, Context.MODE_PRIVATE);
        try {
            out.write(listData);
        } finally {
            out.close();
        }
    }

    /**
     * Reads the list and starts restoring its tabs. Without a readable list there is nothing to
     * restore.
     * @param selectActiveTab Whether the saved current tab is restored first and made current.
     */
    void loadState(boolean selectActiveTab) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(mActivity.openFileInput(SAVED_STATE_FILE));
            if (in.readInt() != SAVED_STATE_VERSION) throw new IOException("Unknown version");
            int[] ids = new int[in.readInt()];
            int activeIndex = in.readInt();
            for (int i = 0; i < ids.length; i++) ids[i] = in.readInt();
            mSavedIds = ids;
            if (selectActiveTab && activeIndex >= 0 && activeIndex < ids.length) {
                mSavedActiveIndex = activeIndex;
                mSavedActiveId = ids[activeIndex];
            }
        } catch (IOException e) {
            loadNextTab();
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        for (int id : mSavedIds) mTabModelSelector.reserveTabId(id);
        if (mSavedActiveId >= 0) restoreActiveTab();
        mNextRestoredIndex = mSavedActiveIndex == 0 ? 1 : 0;
        loadNextTab();
    }

    private void restoreActiveTab() {
        try {
            Tab$TabState state = Tab.readState(mSavedActiveId, mActivity);
            TabModel model = mTabModelSelector.getModel(state.isIncognito);
            Tab tab = model.createFrozenTab(
                    mSavedActiveId, 0, state.parentId, state.openerAppId, state);
            if (state.isIncognito) {
                mIncognitoTabsRestoredSoFar++;
            } else {
                mNormalTabsRestoredSoFar++;
            }
            model.setIndex(model.indexOf(tab));
        } catch (IOException e) {
            // Skipped like any other unreadable tab.
        }
    }

    /** Restores the next saved tab; after the last one, broadcasts TABS_STATE_LOADED. */
    void loadNextTab() {
        if (mDestroyed) return;
        if (mNextRestoredIndex >= mSavedIds.length) {
            if (mTabModelSelector.getCurrentTab() == null) {
                mTabModelSelector.getModel(false).setIndex(0);
            }
            ChromeNotificationCenter.broadcastNotification(
                    ChromeNotificationCenter.TABS_STATE_LOADED);
            return;
        }
        new TabPersistentStore$LoadTabTask(this).execute(mSavedIds[mNextRestoredIndex]);
    }

    boolean isRestoreInProgress() {
        return mNextRestoredIndex < mSavedIds.length;
    }

    /** The number of tabs in the saved list being restored. */
    int getRestoredTabCount() {
        return mSavedIds.length;
    }

    void clearEncryptedState() {
        mCancelIncognitoTabLoads = true;
        deleteStateFiles(true);
    }

    void clearState() {
        mCancelNormalTabLoads = true;
        mCancelIncognitoTabLoads = true;
        deleteStateFiles(false);
        deleteStateFiles(true);
        new TabPersistentStore$1(this, SAVED_STATE_FILE).execute();
    }

    private void deleteStateFiles(boolean encrypted) {
        for (String fileName : mActivity.fileList()) {
            if (Tab.isStateFile(fileName, encrypted)) {
                new TabPersistentStore$1(this, fileName).execute();
            }
        }
    }
}
