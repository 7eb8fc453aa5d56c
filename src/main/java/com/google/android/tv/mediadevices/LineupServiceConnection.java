/*
 * Gives GenericServiceConnection the BIND_LINEUP_SERVICE action string and turns the IBinder it
 * binds to into an ILineupService, either the local object or a proxy, through asInterface.
 */
package com.google.android.tv.mediadevices;

import android.content.Context;
import android.os.IBinder;

import com.google.android.tv.util.GenericServiceConnection;

public class LineupServiceConnection extends GenericServiceConnection
{
  public LineupServiceConnection(Context context)
  {
    super(context, "com.google.android.tv.mediadevices.BIND_LINEUP_SERVICE");
  }

  protected ILineupService bindService(IBinder binder)
  {
    return ILineupService$Stub.asInterface(binder);
  }
}
