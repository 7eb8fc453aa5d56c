package com.google.android.tv.mediadevices;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the player that a device controller drives: stream URIs, playback and
 * position go to the player, stream events and captions come from the device.
 */
public interface IDeviceListener extends IInterface {
    int getMediaStreamPosition() throws RemoteException;

    void onCaptionData(Caption caption) throws RemoteException;

    void onCaptionStreamState(boolean enabled) throws RemoteException;

    void onMediaStreamEvent(MediaStreamEvent event) throws RemoteException;

    void pauseMediaStream() throws RemoteException;

    boolean playMediaStream() throws RemoteException;

    void queueMediaStreamUri(Uri mediaStreamUri) throws RemoteException;

    void resumeMediaStream() throws RemoteException;

    void setMediaStreamPosition(int seekPosition) throws RemoteException;

    void setMediaStreamUri(Uri mediaStreamUri, int streamId) throws RemoteException;
}
