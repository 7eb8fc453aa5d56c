package com.google.android.tv.mediadevices;

import android.content.Context;
import android.os.Handler;

/**
 * What a device controller gets from the service that runs it: the application context and the
 * handler that the service posts its work to.
 */
public interface DeviceControllerContext {
    Context getApplicationContext();

    Handler getHandler();
}
