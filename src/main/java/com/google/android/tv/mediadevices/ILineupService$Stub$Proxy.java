/*
 * Client-side proxy for ILineupService that turns each of the three lookups into a blocking binder
 * transaction on the wrapped IBinder and unmarshals the reply. getChannels and getLineups read
 * back typed lists of Channel or Lineup, while getLineup reads a single nullable Lineup behind a
 * 1/0 presence marker. Codes 1 to 3 and the order of written arguments must match
 * ILineupService$Stub.onTransact, and both parcels are recycled in finally.
 */
package com.google.android.tv.mediadevices;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.Lineup;

import java.util.ArrayList;
import java.util.List;

class ILineupService$Stub$Proxy
  implements ILineupService
{
  private IBinder mRemote;

  ILineupService$Stub$Proxy(IBinder remote)
  {
    this.mRemote = remote;
  }

  public IBinder asBinder()
  {
    return this.mRemote;
  }

  public List getChannels(String lineupId)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.ILineupService");
      data.writeString(lineupId);
      this.mRemote.transact(1, data, reply, 0);
      reply.readException();
      // createTypedArrayList rebuilds each element with Channel.CREATOR. A null list written by
      // the service, sent as a -1 count, arrives here as null rather than as an empty list.
      ArrayList channels = reply.createTypedArrayList(Channel.CREATOR);
      return channels;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public String getInterfaceDescriptor()
  {
    return "com.google.android.tv.mediadevices.ILineupService";
  }

  public Lineup getLineup(String lineupId)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.ILineupService");
      data.writeString(lineupId);
      this.mRemote.transact(2, data, reply, 0);
      reply.readException();
      Lineup lineup = null;
      // A marker of 0 means the service returned null, so null is returned without touching
      // Lineup.CREATOR.
      if (reply.readInt() != 0)
        lineup = (Lineup)Lineup.CREATOR.createFromParcel(reply);
      return lineup;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  public List getLineups(String query, boolean flag)
    throws RemoteException
  {
    int flagValue = 0;
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.google.android.tv.mediadevices.ILineupService");
      data.writeString(query);
      // The boolean is sent as 1 or 0, and the stub treats any nonzero value as true.
      if (flag)
        flagValue = 1;
      data.writeInt(flagValue);
      this.mRemote.transact(3, data, reply, 0);
      reply.readException();
      ArrayList lineups = reply.createTypedArrayList(Lineup.CREATOR);
      return lineups;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
