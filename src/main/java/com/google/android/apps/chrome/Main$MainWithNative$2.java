/*
 * Init task whose run starts the browser processes through mainWithNative; onCreate queues it
 * first, ahead of the compositor, tab-state and finishing steps.
 */
package com.google.android.apps.chrome;

import java.util.LinkedList;

class Main$MainWithNative$2 extends Main$MainWithNative$1MainWithNativeInitTask {
    final Main$MainWithNative mainWithNative;
    final LinkedList initQueue;
    
    Main$MainWithNative$2(Main$MainWithNative mainwithnative, LinkedList linkedlist)
    {
        super(mainwithnative, linkedlist);
        mainWithNative = mainwithnative;
        initQueue = linkedlist;
    }

    @Override
    public void initFunction()
    {
        mainWithNative.startChromeBrowserProcesses();
    }
}
