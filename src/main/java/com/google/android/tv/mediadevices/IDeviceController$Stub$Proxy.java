/*
 * Client-side half of the IDeviceController binder interface, used when the implementation lives
 * in another process. Each method packs its arguments into a Parcel that starts with the interface
 * descriptor. It sends that Parcel with a numbered transact call on the wrapped IBinder, then
 * calls readException so a failure thrown on the remote side is rethrown here. The transaction
 * codes and the order in which arguments are written must match what
 * IDeviceController$Stub.onTransact expects. Every call passes flags 0, so the caller blocks until
 * the reply arrives, and both parcels are recycled in finally whether or not the call throws.
 */
package com.google.android.tv.mediadevices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IDeviceController$Stub$Proxy
  implements IDeviceController
{
  /**
   * Every call goes through this binder, and asBinder hands it back so the proxy can be passed on
   * as a binder again.
   */
  private IBinder mRemote;

  IDeviceController$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }

  public IBinder asBinder()
  {
    return this.mRemote;
  }

  public void enableCaptionStream(boolean enabled)
    throws RemoteException
  {
    // Booleans travel as an int: true becomes 1 and false 0, and the stub turns any nonzero value
    // back into true.
    int flag = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      if (enabled)
        flag = 1;
      data.writeInt(flag);
      // Code 4 must equal the case the stub dispatches to enableCaptionStream, and flags 0 make
      // this a two-way call that waits for the reply.
      this.mRemote.transact(4, data, reply, 0);
      // This rethrows here any exception the remote implementation reported in the reply header;
      // on success it just consumes the no-exception marker.
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  /**
   * This is the same descriptor string written as the interface token at the start of every call.
   */
  public String getInterfaceDescriptor()
  {
    return "com.google.android.tv.mediadevices.IDeviceController";
  }

  public void goTo(String destination)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      // A null destination is allowed, because Parcel.writeString encodes null and the stub's
      // readString returns null.
      data.writeString(destination);
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void onMediaStreamEnded()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      this.mRemote.transact(9, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public boolean onMediaStreamError(int errorCode)
    throws RemoteException
  {
    boolean handled = false;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      data.writeInt(errorCode);
      this.mRemote.transact(10, data, reply, 0);
      reply.readException();
      // The stub writes the result after the no-exception marker, so this read must come after
      // readException. A 0 maps to false and any other value to true.
      int result = reply.readInt();
      if (result != 0)
        handled = true;
      return handled;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void onMediaStreamStarted(int stream)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      data.writeInt(stream);
      this.mRemote.transact(7, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void onMediaStreamStopped(int stream)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      data.writeInt(stream);
      this.mRemote.transact(8, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void onNewState(ClientState state)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      // Nullable parcelable convention: a leading 1 means a ClientState follows and 0 means null.
      // The stub reads this marker before deciding whether to call ClientState.CREATOR.
      if (state != null)
      {
        data.writeInt(1);
        state.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(6, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void performAction(ActionEvent event)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      // The same 1/0 presence marker precedes the ActionEvent, so a null event reaches the
      // implementation as null.
      if (event != null)
      {
        data.writeInt(1);
        event.writeToParcel(data, 0);
      }
      else
      {
        data.writeInt(0);
      }
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void release()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      this.mRemote.transact(5, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public void setListener(IDeviceListener listener)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.IDeviceController");
      // Only the listener's binder crosses the process boundary. A null listener is sent as a null
      // binder, which the stub hands to IDeviceListener$Stub.asInterface.
      IBinder listenerBinder = listener != null ? listener.asBinder() : null;
      data.writeStrongBinder(listenerBinder);
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
