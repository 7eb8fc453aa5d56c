/*
 * Keeps a light copy of one tab model: an ordered array of tab ids plus the current tab's id and
 * index. Tabs can then be added, moved, selected and removed without touching the real model. init
 * copies the ids, the incognito flag and the current tab from a TabModel, and must run first
 * because mTabIds is null until then. Removed ids build up until flushRemovedIds hands them over.
 * Both ids and indices use -1 to mean no tab.
 */
package com.google.android.apps.chrome.tabs;

import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;

import java.util.ArrayList;
import java.util.Arrays;

public class DeferredTabModel {
    protected static final String TAG = DeferredTabModel.class.getSimpleName();

    private boolean mIsIncognito;
    private int[] mTabIds;
    private int mCurrentTabId;
    private int mCurrentTabIndex;

    /**
     * Ids removed since the last flush, in removal order and boxed as Integer; null when nothing
     * has been removed.
     */
    private ArrayList mRemovedIds;

    /**
     * Returns a copy of the array without the element at the given index.
     */
    private static int[] removeAt(int[] original, int index) {
        assert index >= 0;
        assert index < original.length;

        // Example: original {5,7,9} with index 1 gives {5,9}; the first loop copies 5 and the
        // second copies original[2]=9 into result[1].
        int[] result = new int[original.length - 1];
        for (int i = 0; i < index; i++) {
            result[i] = original[i];
        }
        for (int i = index; i < result.length; i++) {
            result[i] = original[i + 1];
        }
        return result;
    }

    /**
     * Returns false for -1 or an out-of-range index and leaves state unchanged. Comparisons
     * against mCurrentTabIndex use its value from before the removal.
     */
    private boolean removeTabByIndex(int index, int currentTabId) {
        boolean foundTab = false;
        if (index != -1) {
            if (index >= 0 && index < mTabIds.length) {
                if (mRemovedIds == null) mRemovedIds = new ArrayList();
                mRemovedIds.add(mTabIds[index]);
                mTabIds = removeAt(mTabIds, index);

                // Select the given current tab if it is still present; otherwise fall back to the
                // first tab when the current one was removed, or shift the current index.
                int tabIndex = getTabIndex(currentTabId);
                // Example: ids {5,7,9} with current index 2 (id 9), removing index 0 with
                // currentTabId 9, gives index 1. With currentTabId -1 the index also ends at 1,
                // because 2 > 0 and it is decremented.
                if (tabIndex != -1) {
                    mCurrentTabIndex = tabIndex;
                    mCurrentTabId = currentTabId;
                } else if (mCurrentTabIndex == index) {
                    if (mTabIds.length > 0) {
                        mCurrentTabIndex = 0;
                        mCurrentTabId = mTabIds[0];
                    } else {
                        mCurrentTabIndex = -1;
                        mCurrentTabId = -1;
                    }
                } else if (mCurrentTabIndex > index) {
                    mCurrentTabIndex--;
                    assert mCurrentTabId == mTabIds[mCurrentTabIndex];
                }
                foundTab = true;
            }
        }
        return foundTab;
    }

    /**
     * A new id is appended and then moved to index; a known id is only moved. The selection is set
     * before the move, and moveTab recomputes the index from mCurrentTabId. If index is out of
     * range, a new tab stays at the end.
     */
    public void addTab(int id, int index, boolean selected) {
        int currentIndex = getTabIndex(id);
        if (currentIndex == -1) {
            // handle new tab
            mTabIds = Arrays.copyOf(mTabIds, mTabIds.length + 1);
            currentIndex = mTabIds.length - 1;
            mTabIds[currentIndex] = id;
        }

        if (selected) {
            mCurrentTabId = id;
            mCurrentTabIndex = currentIndex;
        }
        moveTab(id, index);
    }

    public boolean contains(int id) {
        return getTabIndex(id) != -1;
    }

    /**
     * Hands back the recorded ids, so the next removal starts a new list; returns null if nothing
     * was removed since the last call.
     */
    public ArrayList flushRemovedIds() {
        ArrayList result = mRemovedIds;
        mRemovedIds = null;
        return result;
    }

    public int getCount() {
        return mTabIds.length;
    }

    public int getCurrentTabId() {
        return mCurrentTabId;
    }

    public int getCurrentTabIndex() {
        return mCurrentTabIndex;
    }

    public int getTabId(int index) {
        if (index >= 0 && index < mTabIds.length) return mTabIds[index];
        return -1;
    }

    /**
     * Linear search. -1 is never matched, so it can stand for no tab.
     */
    public int getTabIndex(int id) {
        if (id != -1)
            for (int i = 0; i < mTabIds.length; i++) {
                if (id == mTabIds[i]) return i;
            }
        return -1;
    }

    public void init(TabModel tabModel) {
        mIsIncognito = tabModel.isIncognito();
        int count = tabModel.getCount();
        mTabIds = new int[count];
        for (int i = 0; i < count; i++) {
            Tab tab = tabModel.getTab(i);
            mTabIds[i] = tab.getId();
        }
        Tab tab = tabModel.getCurrentTab();
        mCurrentTabId = tab != null ? tab.getId() : -1;
        // The index comes from tabModel.index() instead of a search of the copied ids.
        mCurrentTabIndex = tab != null ? tabModel.index() : -1;
    }

    public boolean isIncognito() {
        return mIsIncognito;
    }

    public void moveTab(int id, int index) {
        // An out-of-range target index leaves the array unchanged.
        if (index >= 0 && index < mTabIds.length) {
            int currentIndex = getTabIndex(id);
            // Only a known tab whose index differs from the target index needs to move.
            if (currentIndex != -1 && currentIndex != index) {
                if (currentIndex < index) {
                    // Example: moving 5 in {5,7,9} to index 2 shifts left to {7,9,9}, then writes
                    // 5 at index 2, giving {7,9,5}.
                    for (int i = currentIndex; i < index; i++) mTabIds[i] = mTabIds[i + 1];
                } else {
                    for (int i = currentIndex; i > index; i--) mTabIds[i] = mTabIds[i - 1];
                }
                mTabIds[index] = id;
                // The shift can change the current tab's position, so its index is looked up again
                // by id.
                mCurrentTabIndex = getTabIndex(mCurrentTabId);
            }
        }
    }

    public void removeAllTabs() {
        // Ids are appended to any removals not yet flushed.
        if (mRemovedIds == null) mRemovedIds = new ArrayList(mTabIds.length);
        for (int i = 0; i < mTabIds.length; i++) mRemovedIds.add(mTabIds[i]);
        mCurrentTabId = mCurrentTabIndex = -1;
        mTabIds = new int[0];
    }

    /**
     * currentTabId names the tab to select afterwards if it is still present. An unknown id gives
     * index -1, so the call returns false.
     */
    public boolean removeTabById(int id, int currentTabId) {
        int index = getTabIndex(id);
        return removeTabByIndex(index, currentTabId);
    }

    public boolean setCurrentTabId(int id) {
        boolean contains = false;
        int tabIndex = getTabIndex(id);
        if (tabIndex != -1) {
            mCurrentTabId = id;
            mCurrentTabIndex = tabIndex;
            contains = true;
        }
        return contains;
    }

    /**
     * An out-of-range index returns false and leaves the selection unchanged.
     */
    public boolean setCurrentTabIndex(int index) {
        boolean contains = false;
        if (index >= 0 && index < getCount()) {
            mCurrentTabIndex = index;
            mCurrentTabId = getTabId(index);
            contains = true;
        }
        return contains;
    }
}
