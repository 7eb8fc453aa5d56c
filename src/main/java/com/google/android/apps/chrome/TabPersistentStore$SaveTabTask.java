package com.google.android.apps.chrome;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Task that handles saving a tab to persisted storage off the UI thread.
 */
class TabPersistentStore$SaveTabTask extends AsyncTask<Void, Void, Void> {
    final TabPersistentStore mStore;
    Object mState;
    boolean mStateSaved = false;
    Tab mTab;
    int mId;
    boolean mEncrypted;

    @Override
    protected Void doInBackground(Void[] params) {
        // Actually perform the save state logic.
        if (mState != null) {
            try {
                Tab.saveState(mId, mState, mStore.mActivity, mEncrypted);
                mStateSaved = true;
            } catch (IOException e) {
                // Handle exceptions by simply ignoring them if saving the state failed.
            } catch (OutOfMemoryError e) {
                Log.w("TabPersistentStore",
                        "Out of memory error while attempting to save tab state.  Erasing.");
                // Deleting the file means no possibly partial state remains for a later load.
                Tab.deleteStateFile(mId, mStore.mActivity, mEncrypted);
            }
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        if (mStore.mDestroyed || isCancelled()) {
            return;
        }
        // Only a successful write marks the tab as persisted. saveNextTab chains the saves one at
        // a time, and a destroyed or cancelled store ends the chain.
        if (mStateSaved) mTab.tabStateWasPersisted();
        mStore.mSaveTabTask = null;
        mStore.saveNextTab();
    }

    /**
     * Saves out the current state of 'this' tab on the UI thread, and sends it to be written out
     * asynchronously.
     */
    @Override
    protected void onPreExecute() {
        if (mStore.mDestroyed || isCancelled()) {
            return;
        }
        // The state is captured on the UI thread. Only the file write runs in the background.
        mState = mTab.getState();
    }

    TabPersistentStore$SaveTabTask(TabPersistentStore store, Tab tab) {
        super();
        mStore = store;
        mTab = tab;
        mId = tab.getId();
        // Incognito tabs are saved encrypted. The flag is fixed when the task is built.
        mEncrypted = tab.isIncognito();
    }
}
