/*
 * Service-side base for IDeviceController. A concrete subclass supplies the ten methods, and
 * onTransact decodes incoming binder transactions and dispatches them to those methods.
 * asInterface is how a client turns an IBinder into an IDeviceController. If the binder lives in
 * this process it returns the implementing object itself; otherwise it wraps the binder in
 * IDeviceController$Stub$Proxy. Each case checks the interface token and reads arguments in the
 * order the proxy writes them. It then calls the method and writes a no-exception marker followed
 * by any return value.
 */
package com.google.android.tv.mediadevices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IDeviceController$Stub extends Binder
  implements IDeviceController
{
  private static final String DESCRIPTOR = "com.google.android.tv.mediadevices.IDeviceController";
  /**
   * The switch below uses literal codes, so these constants, the case labels and the proxy's
   * transact codes must be kept equal by hand.
   */
  static final int TRANSACTION_enableCaptionStream = 4;
  static final int TRANSACTION_goTo = 2;
  static final int TRANSACTION_onMediaStreamEnded = 9;
  static final int TRANSACTION_onMediaStreamError = 10;
  static final int TRANSACTION_onMediaStreamStarted = 7;
  static final int TRANSACTION_onMediaStreamStopped = 8;
  static final int TRANSACTION_onNewState = 6;
  static final int TRANSACTION_performAction = 1;
  static final int TRANSACTION_release = 5;
  static final int TRANSACTION_setListener = 3;

  public IDeviceController$Stub()
  {
    // Registering this object under the descriptor lets queryLocalInterface in asInterface find
    // it, so in-process callers skip parceling entirely.
    attachInterface(this, "com.google.android.tv.mediadevices.IDeviceController");
  }

  public static IDeviceController asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.tv.mediadevices.IDeviceController");
    // A local object registered under this descriptor that does not implement IDeviceController
    // fails the instanceof check and gets wrapped in a proxy instead.
    if ((localInterface != null) && ((localInterface instanceof IDeviceController)))
      return (IDeviceController)localInterface;
    return new IDeviceController$Stub$Proxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Both stay null unless the incoming marker int is nonzero, so a null sent by the proxy
    // reaches the implementation as null.
    ActionEvent event = null;
    ClientState state = null;
    switch (code)
    {
    // Binder.INTERFACE_TRANSACTION: report the interface descriptor
    case 1598968902:
      reply.writeString("com.google.android.tv.mediadevices.IDeviceController");
      return true;
    case 1:
      // enforceInterface throws SecurityException when the token the caller wrote does not match
      // this descriptor, before any argument is read.
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      if (data.readInt() != 0)
        event = (ActionEvent)ActionEvent.CREATOR.createFromParcel(data);
      performAction(event);
      reply.writeNoException();
      return true;
    case 2:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      goTo(data.readString());
      reply.writeNoException();
      return true;
    case 3:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      setListener(IDeviceListener$Stub.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      return true;
    case 4:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      enableCaptionStream(data.readInt() != 0);
      reply.writeNoException();
      return true;
    case 5:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      release();
      reply.writeNoException();
      return true;
    case 6:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      if (data.readInt() != 0)
        state = (ClientState)ClientState.CREATOR.createFromParcel(data);
      onNewState(state);
      reply.writeNoException();
      return true;
    case 7:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      onMediaStreamStarted(data.readInt());
      reply.writeNoException();
      return true;
    case 8:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      onMediaStreamStopped(data.readInt());
      reply.writeNoException();
      return true;
    case 9:
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      onMediaStreamEnded();
      reply.writeNoException();
      return true;
    case 10:
    {
      data.enforceInterface("com.google.android.tv.mediadevices.IDeviceController");
      // The boolean is written after the no-exception marker as 1 or 0, matching the proxy, which
      // calls readException and then readInt.
      boolean handled = onMediaStreamError(data.readInt());
      reply.writeNoException();
      reply.writeInt(handled ? 1 : 0);
      return true;
    }
    default:
      // Codes not handled here fall through to Binder's own handling, which returns false for
      // codes it does not recognise.
      return super.onTransact(code, data, reply, flags);
    }
  }
}
