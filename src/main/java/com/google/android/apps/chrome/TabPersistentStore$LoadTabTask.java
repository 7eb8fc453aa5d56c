/*
 * Restores one saved tab per run: reads its state file in the background, then on the UI thread
 * inserts a frozen tab into the incognito or normal model. It then asks the store to load the next
 * tab, so loads run one after another. It shares restore cursors with the store: the next index to
 * restore, the saved active index and per-model counts of tabs restored so far.
 */
package com.google.android.apps.chrome;

import android.os.AsyncTask;

import java.io.IOException;

class TabPersistentStore$LoadTabTask extends AsyncTask<Integer, Void, Void> {
    final TabPersistentStore mStore;

    int mId;
    private Tab$TabState mTabState = null;

    @Override
    protected Void doInBackground(Integer[] params) {
        if (mStore.mDestroyed || isCancelled()) {
            return null;
        }
        // A failed read leaves mTabState null, so onPostExecute creates no tab but still advances
        // the cursor.
        try {
            mId = params[0].intValue();
            mTabState = Tab.readState(mId, mStore.mActivity);
        } catch (IOException e) {
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        if (mStore.mDestroyed || isCancelled()) {
            return;
        }
        if ((mTabState != null)
                && (!mTabState.isIncognito || !mStore.mCancelIncognitoTabLoads)
                && (mTabState.isIncognito || !mStore.mCancelNormalTabLoads)) {
            TabModel model = mStore.mTabModelSelector.getModel(mTabState.isIncognito);
            Tab selectedTab = model.getTabById(mStore.mSavedActiveId);
            int index = -1;
            if (selectedTab != null && (index = model.indexOf(selectedTab)) >= 0) {
                // Tabs saved before the active tab are inserted at the active tab's current index,
                // landing ahead of it; later ones fall through to be appended at the running
                // restored count.
                if (mStore.mNextRestoredIndex >= mStore.mSavedActiveIndex) {
                    index = -1;
                } else {
                    index = Math.max(0, index);
                }
            } else {
                index = -1;
            }

            if (index == -1) {
                index = mTabState.isIncognito ? mStore.mIncognitoTabsRestoredSoFar
                        : mStore.mNormalTabsRestoredSoFar;
            }

            if (mTabState.isIncognito) mStore.mIncognitoTabsRestoredSoFar++;
            else mStore.mNormalTabsRestoredSoFar++;

            model.createFrozenTab(mId, index, mTabState.parentId, mTabState.openerAppId,
                    mTabState);
        }
        mStore.mNextRestoredIndex++;
        // Skips the saved active slot; for example, with active index 2 the cursor moves from 1
        // straight to 3.
        if (mStore.mNextRestoredIndex == mStore.mSavedActiveIndex) {
            mStore.mNextRestoredIndex++;
        }
        mStore.loadNextTab();
    }

    TabPersistentStore$LoadTabTask(TabPersistentStore store) {
        super();
        mStore = store;
    }
}
