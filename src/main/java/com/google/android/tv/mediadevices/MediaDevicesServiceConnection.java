/*
 * Passes the BIND_MEDIA_DEVICES_SERVICE action to GenericServiceConnection and converts a binder
 * given to bindService into an IMediaDevicesService through the AIDL stub.
 */
package com.google.android.tv.mediadevices;

import android.content.Context;
import android.os.IBinder;

import com.google.android.tv.util.GenericServiceConnection;

public class MediaDevicesServiceConnection extends GenericServiceConnection {

  public MediaDevicesServiceConnection(Context context) {
    super(context, "com.google.android.tv.mediadevices.BIND_MEDIA_DEVICES_SERVICE");
  }

  @Override
  protected IMediaDevicesService bindService(IBinder service) {
    return IMediaDevicesService.Stub.asInterface(service);
  }
}
