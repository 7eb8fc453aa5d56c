/*
 * Last queued init task: it finishes native initialization, then notifies the activity's
 * initializer continuation.
 */
package com.google.android.apps.chrome;

import java.util.LinkedList;

class Main$MainWithNative$5 extends Main$MainWithNative$1MainWithNativeInitTask {
    final Main$MainWithNative mainWithNative;
    final LinkedList initQueue;
    
    Main$MainWithNative$5(Main$MainWithNative mainwithnative, LinkedList linkedlist)
    {
        super(mainwithnative, linkedlist);
        mainWithNative = mainwithnative;
        initQueue = linkedlist;
    }

    @Override
    public void initFunction() {
        mainWithNative.finishNativeInitialization();
        // This runs only after finishNativeInitialization returns, so the UI set up there already
        // exists.
        mainWithNative.main.mInitializerContinuation.onMainWithNativeCreated();
    }
}
