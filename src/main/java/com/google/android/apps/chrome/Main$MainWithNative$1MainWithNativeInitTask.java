/*
 * Abstract step in a chained start-up sequence built on one shared queue.
 */
package com.google.android.apps.chrome;

import java.util.LinkedList;

abstract class Main$MainWithNative$1MainWithNativeInitTask implements Runnable {
    final LinkedList initQueue;
    final Main$MainWithNative outer;

    public abstract void initFunction();

    @Override
    public final void run() {
        // After this step's work, the next task is popped from the queue and posted, so steps run
        // one per handler message, in queue order, until the queue is empty.
        initFunction();
        if (!initQueue.isEmpty()) {
            outer.main.mHandler.post((Runnable)initQueue.pop());
        }
    }

    Main$MainWithNative$1MainWithNativeInitTask(Main$MainWithNative x0, LinkedList queue) {
        outer = x0;
        initQueue = queue;
    }
}
