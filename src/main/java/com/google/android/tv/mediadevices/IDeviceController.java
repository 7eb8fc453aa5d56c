/*
 * Contract shared by the stub and the proxy: ten calls taking an ActionEvent, a destination
 * string, an IDeviceListener, a boolean, a ClientState, stream ints or an error code. Only
 * onMediaStreamError returns a value, a boolean that the proxy reads back from the reply, and
 * every call may throw RemoteException when it crosses processes.
 */
package com.google.android.tv.mediadevices;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IDeviceController
  extends IInterface
{
  public abstract void enableCaptionStream(boolean enabled)
    throws RemoteException;

  public abstract void goTo(String destination)
    throws RemoteException;

  public abstract void onMediaStreamEnded()
    throws RemoteException;

  public abstract boolean onMediaStreamError(int errorCode)
    throws RemoteException;

  public abstract void onMediaStreamStarted(int stream)
    throws RemoteException;

  public abstract void onMediaStreamStopped(int stream)
    throws RemoteException;

  public abstract void onNewState(ClientState state)
    throws RemoteException;

  public abstract void performAction(ActionEvent event)
    throws RemoteException;

  public abstract void release()
    throws RemoteException;

  public abstract void setListener(IDeviceListener listener)
    throws RemoteException;
}
