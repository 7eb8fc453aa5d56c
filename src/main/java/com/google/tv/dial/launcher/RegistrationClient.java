/*
 * Finds the discovery service by its action, binds it and, once connected, registers an SSDP
 * record of type urn:dial-multiscreen-org:service:dial:1. The record carries the device id and the
 * description URL, with token as the advertiser's identity. If no such service is installed, it
 * only logs a warning.
 */
package com.google.tv.dial.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.tv.discovery.IDiscoveryService$Stub;
import com.google.android.tv.discovery.Protocol;
import com.google.android.tv.discovery.RecordType;
import com.google.android.tv.discovery.ServiceDescription;
import com.google.android.tv.discovery.ServiceRecord;

/**
 * Advertises the DIAL device description through the device's discovery service
 * (IDiscoveryService, bound by its interface name), where one is installed.
 */
final class RegistrationClient {
  private static final String TAG = "RegistrationClient";

  /** Identifies this advertiser to the discovery service for as long as the process lives. */
  private final Binder token = new Binder();

  void register(Context context, final String location, final String deviceId) {
    Intent intent = new Intent("com.google.android.tv.discovery.IDiscoveryService");
    // A null result means nothing handles the action, so no bind is tried and nothing is
    // advertised.
    ResolveInfo service = context.getPackageManager().resolveService(intent, 0);
    if (service == null) {
      Log.w(TAG, "No discovery service to advertise " + location);
      return;
    }
    // Makes the intent explicit to the resolved package and class before binding.
    intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
    // register returns before the advertisement is made, which happens in onServiceConnected once
    // the bind completes. BIND_AUTO_CREATE starts the service if it is not running.
    context.bindService(intent, new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
          IDiscoveryService$Stub.asInterface(binder).registerAdvertiser(new ServiceRecord(
              new RecordType(Protocol.SSDP, "urn:dial-multiscreen-org:service:dial:1"),
              new ServiceDescription(deviceId, Uri.parse(location))), token);
        } catch (RemoteException e) {
          Log.e(TAG, "Failed to advertise " + location, e);
        }
      }

      // Disconnection does nothing; if the service comes back, onServiceConnected runs again and
      // re-registers with the same token.
      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    }, Context.BIND_AUTO_CREATE);
  }
}
