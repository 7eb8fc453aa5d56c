/*
 * Server-side base for ILineupService. A subclass implements the three lookups, and onTransact
 * decodes each incoming call, runs it and writes the result into the reply after the no-exception
 * marker. asInterface returns the local object when the binder is in the same process and an
 * ILineupService$Stub$Proxy otherwise, so callers use the same interface either way.
 */
package com.google.android.tv.mediadevices;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.tv.model.Lineup;

import java.util.List;

public abstract class ILineupService$Stub extends Binder
  implements ILineupService
{
  private static final String DESCRIPTOR = "com.google.android.tv.mediadevices.ILineupService";
  /**
   * These codes must match the literals in the case labels below and the transact codes in the
   * proxy.
   */
  static final int TRANSACTION_getChannels = 1;
  static final int TRANSACTION_getLineup = 2;
  static final int TRANSACTION_getLineups = 3;

  public ILineupService$Stub()
  {
    attachInterface(this, "com.google.android.tv.mediadevices.ILineupService");
  }

  public static ILineupService asInterface(IBinder binder)
  {
    if (binder == null)
      return null;
    IInterface localInterface = binder.queryLocalInterface("com.google.android.tv.mediadevices.ILineupService");
    if ((localInterface != null) && ((localInterface instanceof ILineupService)))
      return (ILineupService)localInterface;
    return new ILineupService$Stub$Proxy(binder);
  }

  public IBinder asBinder()
  {
    return this;
  }

  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    // Binder.INTERFACE_TRANSACTION: report the interface descriptor
    case 1598968902:
      reply.writeString("com.google.android.tv.mediadevices.ILineupService");
      return true;
    case 1:
    {
      data.enforceInterface("com.google.android.tv.mediadevices.ILineupService");
      List channels = getChannels(data.readString());
      reply.writeNoException();
      // writeTypedList writes the element count followed by each element; a null list is written
      // as a count of -1.
      reply.writeTypedList(channels);
      return true;
    }
    case 2:
    {
      data.enforceInterface("com.google.android.tv.mediadevices.ILineupService");
      Lineup lineup = getLineup(data.readString());
      reply.writeNoException();
      if (lineup != null)
      {
        reply.writeInt(1);
        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells the Lineup it is being
        // written as a method result.
        lineup.writeToParcel(reply, 1);
      }
      else
      {
        reply.writeInt(0);
      }
      return true;
    }
    case 3:
    {
      data.enforceInterface("com.google.android.tv.mediadevices.ILineupService");
      String query = data.readString();
      // The proxy sends the boolean as 1 or 0, so any nonzero value is read as true.
      boolean flag = data.readInt() != 0;
      List lineups = getLineups(query, flag);
      reply.writeNoException();
      reply.writeTypedList(lineups);
      return true;
    }
    default:
      return super.onTransact(code, data, reply, flags);
    }
  }
}
