/*
 * Serves as a device plugin for the tests. onCreate registers one tuner device that uses a channel
 * lineup, buildController creates a recording Controller for it, and loadChannelList hands back
 * whatever is in mLineup. The Controller records every call as a string in mCalls; tuning also
 * sets and announces a fixed stream and starts playing it.
 */
package com.google.android.tv.mediadevices;

import android.net.Uri;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.ChannelNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * A device plugin as a library caller writes one: one tuner whose channels come from a lineup,
 * and a controller that records what it is asked to do and plays the tuned channel.
 */
public class TunerService extends AbstractDeviceControllerService {
    public static final String DEVICE_ID = "tuner.hdmi_0";
    /**
     * Every tune switches to this URI, which the view then reports as its media URI.
     */
    public static final Uri STREAM = Uri.parse("hdmi://localhost?port=1");

    /**
     * Left open for tests to fill; loadChannelList returns this very list whatever device, lineup
     * or update flag it is asked for, and it is empty until filled.
     */
    List<Channel> mLineup = new ArrayList<Channel>();

    @Override
    public void onCreate() {
        super.onCreate();
        addDevice(new Device.Builder(getPackageName(), DEVICE_ID).setLabel("Tuner")
                .setCapability(Capabilities.Capability.USES_CHANNEL_LINEUP, true).build());
    }

    @Override
    protected AbstractDeviceController buildController(Device device) {
        // Each call creates a new Controller, given the service's controller context and settings.
        return new Controller(getDeviceControllerContext(), getSettings(), device.getId());
    }

    @Override
    protected List loadChannelList(String deviceId, String lineupId, boolean isUpdate) {
        return mLineup;
    }

    void updateChannelsEvery(long intervalMs) {
        setChannelUpdateInterval(DEVICE_ID, intervalMs);
    }

    Controller controller() {
        // The cast holds because buildController creates only Controller instances.
        return (Controller) getController(DEVICE_ID);
    }

    static class Controller extends AbstractDeviceController {
        /**
         * Holds the calls in order: action names, "tune <number>", "current", "state <state>" and
         * "started <id>".
         */
        final List<String> mCalls = new ArrayList<String>();

        Controller(DeviceControllerContext context, MediaDeviceSettings settings, String id) {
            super(context, settings, id);
        }

        @Override
        public void performAction(ActionEvent action) {
            mCalls.add(action.getAction().name());
        }

        @Override
        public void tuneToChannel(ChannelNumber channelNumber) {
            mCalls.add("tune " + channelNumber);
            // Stream id 1 is the id later recorded as "started 1". The order is set the URI,
            // announce MEDIA_URI_CHANGED, then play, and the delegate in MediaDeviceViewTest sees
            // that event.
            setMediaStreamUri(STREAM, 1);
            notifyStreamEvent(new MediaStreamEvent(MediaStreamEvent.Action.MEDIA_URI_CHANGED,
                    STREAM, 0, MediaStreamEvent.Source.UNKNOWN));
            playMediaStream();
        }

        @Override
        public void tuneToCurrentChannel() {
            mCalls.add("current");
        }

        @Override
        public void onNewClientState(ClientState clientState) {
            mCalls.add("state " + clientState);
        }

        @Override
        public void onMediaStreamStarted(int streamId) {
            mCalls.add("started " + streamId);
        }
    }
}
