/*
 * Second queued init task. It keeps the onCreate bundle and passes it to initializeCompositor when
 * run. That bundle is null on a fresh start, in which case that step clears session cookies.
 */
package com.google.android.apps.chrome;

import android.os.Bundle;

import java.util.LinkedList;

class Main$MainWithNative$3 extends Main$MainWithNative$1MainWithNativeInitTask {
    final Main$MainWithNative mainWithNative;
    final LinkedList initQueue;
    final Bundle savedInstanceState;
    
    Main$MainWithNative$3(Main$MainWithNative mainwithnative, LinkedList linkedlist, Bundle bundle)
    {
        super(mainwithnative, linkedlist);
        mainWithNative = mainwithnative;
        initQueue = linkedlist;
        savedInstanceState = bundle;
    }

    @Override
    public void initFunction()
    {
        mainWithNative.initializeCompositor(savedInstanceState);
    }
}
