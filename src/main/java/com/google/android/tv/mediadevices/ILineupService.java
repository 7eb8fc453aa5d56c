/*
 * Contract for lineup lookups: a list of channels for a lineup id, a single nullable lineup, and a
 * list of lineups for a query string and a boolean.
 */
package com.google.android.tv.mediadevices;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.tv.model.Lineup;

import java.util.List;

public abstract interface ILineupService
  extends IInterface
{
  public abstract List getChannels(String lineupId)
    throws RemoteException;

  public abstract Lineup getLineup(String lineupId)
    throws RemoteException;

  public abstract List getLineups(String query, boolean flag)
    throws RemoteException;
}
