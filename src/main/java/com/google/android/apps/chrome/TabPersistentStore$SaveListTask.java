/*
 * Saves the tab list in two phases. onPreExecute serializes the list to bytes on the UI thread
 * through the store, and doInBackground writes those bytes to a file. onPostExecute then clears
 * the store's mSaveListTask reference, unless the store was destroyed or the task was cancelled.
 */
package com.google.android.apps.chrome;

import android.os.AsyncTask;

import java.io.IOException;

/**
 * Task that takes care of saving the lightweight tab list information out to a file.
 */
class TabPersistentStore$SaveListTask extends AsyncTask<Void, Void, Void> {
    final TabPersistentStore mStore;
    byte[] mListData;
    boolean mStateSaved = false;

    @Override
    protected Void doInBackground(Void[] params) {
        // Actually perform the save state logic.
        if (mListData != null) {
            try {
                if (mListData != null) {
                    mStore.saveListToFile(mListData);
                }
            } catch (IOException e) {
                // Ignore exception
            }
            mListData = null;
            mStateSaved = true;
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        if (mStore.mDestroyed || isCancelled()) {
            return;
        }
        mStore.mSaveListTask = null;
    }

    @Override
    protected void onPreExecute() {
        if (mStore.mDestroyed || isCancelled()) {
            return;
        }
        try {
            mListData = mStore.saveListToMemory();
        } catch (IOException e) {
            // With no bytes to write, doInBackground skips the write and leaves mStateSaved false.
            mListData = null;
        }
    }

    TabPersistentStore$SaveListTask(TabPersistentStore store) {
        super();
        mStore = store;
    }
}
