package com.google.android.tv.media;

/**
 * Stand-in for the TV platform's pull media source (the device's media pipeline, not in this
 * tree): a MediaSource whose access units the player pulls track by track.
 */
public abstract class PullMediaSource extends MediaSource {

    /** Returns the next unit of the track, a will-block marker, or AccessUnit.EOS. */
    protected abstract AccessUnit onDequeueAccessUnit(int trackIndex);

    protected abstract void onSelectTrack(TrackMetadata metadata);

    protected abstract void onDeselectTrack(TrackMetadata metadata);

    protected abstract void onHandleDiscontinuity(TrackMetadata metadata);

    protected abstract void onSeekTo(long positionMs);

    protected abstract void onRelease();
}
