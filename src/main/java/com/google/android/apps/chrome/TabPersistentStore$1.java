/*
 * Deletes one tab state file, named at construction, from the activity's private files on a
 * background thread instead of the UI thread.
 */
package com.google.android.apps.chrome;

import android.os.AsyncTask;

class TabPersistentStore$1 extends AsyncTask<Void, Void, Void> {
    final TabPersistentStore mStore;
    final String mTabStateToDelete;

    @Override
    protected Void doInBackground(Void[] params) {
        mStore.mActivity.deleteFile(mTabStateToDelete);
        return null;
    }

    TabPersistentStore$1(TabPersistentStore store, String s) {
        super();
        mStore = store;
        mTabStateToDelete = s;
    }
}
