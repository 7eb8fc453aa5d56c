/*
 * Third queued init task. It holds the onCreate bundle and, when run, hands it to
 * initializeStateAndCreateNewTab, which restores or clears tab state and creates a tab if none
 * results.
 */
package com.google.android.apps.chrome;

import android.os.Bundle;

import java.util.LinkedList;

class Main$MainWithNative$4 extends Main$MainWithNative$1MainWithNativeInitTask {
    final Main$MainWithNative mainWithNative;
    final LinkedList initQueue;
    final Bundle savedInstanceState;
    
    Main$MainWithNative$4(Main$MainWithNative mainwithnative, LinkedList linkedlist, Bundle bundle)
    {
        super(mainwithnative, linkedlist);
        mainWithNative = mainwithnative;
        initQueue = linkedlist;
        savedInstanceState = bundle;
    }

    @Override
    public void initFunction() {
        mainWithNative.initializeStateAndCreateNewTab(savedInstanceState);
    }
}
