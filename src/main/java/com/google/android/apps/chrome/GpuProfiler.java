package com.google.android.apps.chrome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.chromium.content.common.TraceEvent;

/**
 * Turns the engine's tracing of the page's work on and off while the browser is in front, on the
 * broadcasts <package>.GPU_PROFILER_START and <package>.GPU_PROFILER_STOP.
 */
public class GpuProfiler extends BroadcastReceiver {
    private static final String ACTION_START = ".GPU_PROFILER_START";
    private static final String ACTION_STOP = ".GPU_PROFILER_STOP";

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(context.getPackageName() + ACTION_START);
        filter.addAction(context.getPackageName() + ACTION_STOP);
        context.registerReceiver(this, filter);
    }

    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TraceEvent.setEnabled(intent.getAction().endsWith(ACTION_START));
    }
}
