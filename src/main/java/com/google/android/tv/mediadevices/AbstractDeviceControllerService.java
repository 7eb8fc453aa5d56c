package com.google.android.tv.mediadevices;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.tv.model.Channel;
import com.google.android.tv.model.Channel.TmsChannelTier;
import com.google.android.tv.provider.MediaDevicesContract;
import com.google.android.tv.provider.MediaDevicesContract$Devices;
import com.google.android.tv.provider.MediaDevicesContract$Streams;
import com.google.android.tv.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Bound clients control devices through this service; it also runs the periodic and on-demand
 * channel lineup writes for devices that use a lineup.
 */
public abstract class AbstractDeviceControllerService
    extends Service implements AbstractDeviceController.DeviceControllerListener {
    
    private static final boolean DEBUG = true;
    
    private static final String[] DEVICE_LINEUP_PROJECTION = new String[] {
            "lineup_id"
    };
    
    // Number of channels written per bulk insert
    private static final int DEFAULT_CHANNEL_INSERT_SIZE = 75;
    
    private class DeviceControllerStub extends IDeviceController$Stub {

        private final Device mDevice;
        private IDeviceListener mListener;
        
        DeviceControllerStub(Device device) {
            mDevice = device;
        }
        
        /**
         * Re-resolves the controller by id on every call and re-applies this stub's listener, so a
         * controller rebuilt after destroyController still reports to the bound client.
         */
        private AbstractDeviceController getController() {
            String deviceId = mDevice.getId();
            AbstractDeviceController controller = getOrCreateController(deviceId);

            if (controller != null) {
                controller.setListener(AbstractDeviceControllerService.this);
                controller.setDeviceListener(mListener);
            }
            return controller;
        }
        
        @Override
        public void enableCaptionStream(boolean enable) {
            getController().enableCaptionStream(enable);
        }

        @Override
        public void goTo(String channelUri) {
            getController().goTo(Uri.parse(channelUri));
        }        
        
        @Override
        public void onMediaStreamEnded() {
            getController().onMediaStreamEnded();
        }
        
        @Override
        public boolean onMediaStreamError(int streamHandle) {
            return getController().onMediaStreamError(streamHandle);
        }
        
        @Override
        public void onMediaStreamStarted(int streamHandle) {
            getController().onMediaStreamStarted(streamHandle);
        }
        
        @Override
        public void onMediaStreamStopped(int streamHandle) {
            getController().onMediaStreamStopped(streamHandle);
        }

        @Override
        public void onNewState(ClientState clientState) {
            getController().onNewClientState(clientState);
        }
        
        @Override
        public void performAction(ActionEvent action) {
            getController().performAction(action);
        }

        @Override
        public void release() {
            getController().release();
        }
        
        @Override
        public void setListener(IDeviceListener listener) {
            // Stored before forwarding so that later getController calls, which may build a new
            // controller, re-apply the same listener.
            mListener = listener;
            getController().setDeviceListener(mListener);
        }
    }
    
    Logger mLog = new Logger(AbstractDeviceControllerService.class.getSimpleName(), DEBUG);
    protected final List EMPTY_CHANNEL_LIST = Collections.unmodifiableList(new ArrayList());

    protected final Lock mChannelUpdateLock = new ReentrantLock();
    private Binder mLocalBinder;
    private DeviceControllerContext mControllerContext;
    private Map mControllers;
    // Not private; we need access from our anonymous Runnables
    MediaDeviceSettings mSettings;
    
    private PendingIntent buildAlarmIntent(String deviceId) {
        // The action and runtime class route the alarm back to this subclass's onStartCommand
        // UPDATE_CHANNELS branch, with the device id carried as an extra.
        Intent intent = new Intent("com.google.android.tv.mediadevices.UPDATE_CHANNELS")
            .setClass(getApplicationContext(), getClass())
            .setData(Uri.fromParts("mediadevice", deviceId, null))
            .putExtra("device_id", deviceId);
        return PendingIntent.getService(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }
    
    /**
     * Build a device controller for the given device
     * 
     * @param device The device we'll control
     * @return the concrete {@link AbstractDeviceController} object
     */
    protected abstract AbstractDeviceController buildController(Device device);
    
    protected Binder buildLocalBinder() {
        return null;
    }
    
    /**
     * Construct a settings object. Subclasses should override this
     * {@code buildSettings()} to provide additional functionality.
     * 
     * @return a {@link MediaDeviceSettings} object
     * @see #getSettings()
     */
    protected MediaDeviceSettings buildSettings() {
        return new BasicMediaDeviceSettings(this);
    }

    private void checkForChannelUpdatesIfNecessary(String deviceId) {
        // This method is always executed from the main thread.
        Device device = findDeviceById(deviceId);
        // Only devices with the channel-lineup capability are checked; unknown ids are ignored.
        if (device == null || !device.hasCapability(Capabilities.Capability.USES_CHANNEL_LINEUP)) {
            return;
        }
        
        long frequencyMs = mSettings.getLong(deviceId, "channel_update_interval", 0);
        
        // An interval of zero means periodic updates are off for this device.
        if (frequencyMs == 0) {
            return;
        }

        // Captured before posting, so the stored timestamp is when the check ran, not when loading
        // finished.
        final long currentTimeMillis = System.currentTimeMillis();
        long lastChannelUpdate = mSettings.getLong(deviceId, "last_channel_update", 0);
        
        // A zero timestamp means the device was never updated. With an interval of 3,600,000 and a
        // last update at T, the load runs only once the time is past T + 3,600,000.
        if (lastChannelUpdate == 0 || frequencyMs + lastChannelUpdate < currentTimeMillis) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String lineupId = getLineupIdForDevice(deviceId);
                    if (lineupId != null) {
                        mChannelUpdateLock.lock();
                        List channels = loadChannelList(deviceId, lineupId, true);
                        if (channels != null) {
                            // The timestamp advances only when loading returned a list. An empty
                            // list still counts as success but leaves stored channels untouched,
                            // so nothing is deleted.
                            mSettings.setLong(deviceId, "last_channel_update", currentTimeMillis);
                            if (!channels.isEmpty()) {
                                updateChannels(deviceId, channels);                                
                            }
                            onChannelUpdateComplete(deviceId);
                        } else {
                            onChannelUpdateFailed(deviceId);
                        }
                        mChannelUpdateLock.unlock();
                    }
                }
            });
        }
    }
    
    private boolean hasMetaDataChanges(ContentValues updatedChannels, Cursor channelsCursor) {
        // Only name and sub_name are compared. Cursor columns 3 and 4 from
        // StreamUtils.getStreamByUrl must hold those values, so changing that cursor's columns
        // changes this check.
        String channelName = updatedChannels.getAsString("name");
        String channelSubName = updatedChannels.getAsString("sub_name");
        return
            !channelName.equals(channelsCursor.getString(3))
            || !channelSubName.equals(channelsCursor.getString(4));
    }

    /**
     * Checks if our copy of an AbstractDeviceController is in memory, and loads
     * it if necessary.
     * 
     * @param deviceId the device we want
     * @param create {@code true} if it should be created
     * @return an {@link AbstractDeviceController} or {@code null} if not found/created
     */
    private synchronized AbstractDeviceController lookupController(String deviceId, boolean create) {
        AbstractDeviceController controller = (AbstractDeviceController) mControllers.get(deviceId);
        // A controller is built only for a device already added through addDevice; otherwise this
        // returns null.
        if (controller == null && create) {
            Device device = findDeviceById(deviceId);

            if (device != null) {
                controller = buildController(device);
                controller.setListener(this);
                mControllers.put(deviceId, controller);
            }
        }
        
        return controller;
    }

    /**
     * Walks the list of paired service IDs and creates Device Controllers for
     * them. This provides a communication channel back to the device.
     */
    private void reconnectToPairedDevices() {
        final List pairedDeviceIds = mSettings.getPairedDeviceIds();
        for (int i = 0, count = pairedDeviceIds.size(); i < count; i++) {
            getOrCreateController((String) pairedDeviceIds.get(i));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDevices = Collections.synchronizedMap(new HashMap());
        mControllers = Collections.synchronizedMap(new HashMap());
        mSettings = buildSettings();
        // Built here with no looper argument, so it posts to the thread running onCreate; posted
        // channel work runs there later, not in the background.
        mHandler = new Handler();
        mControllerContext = new DeviceControllerContext() {
            @Override
            public final Context getApplicationContext() {
                return AbstractDeviceControllerService.this.getApplicationContext();
            }
            
            @Override
            public final Handler getHandler() {
                return mHandler;
            }
        };
    }

    @Override
    public void onDestroy() {
        mLog.d("onDestroy");
        AbstractDeviceController controller;
        // Get rid of all of our media controllers
        for (Iterator itr = mControllers.values().iterator(); itr.hasNext(); ) {
            controller = (AbstractDeviceController) itr.next();
            controller.destroy();
        }
        mControllers.clear();

        // Drops pending channel update Runnables so none runs after the service is gone; the
        // handler is nulled only afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mControllerContext = null;
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, final int startId) {
        int retval;
        // A RECONNECT_TO_PAIRED_DEVICES start reconnects as a restart does.
        if (intent == null || "com.google.android.tv.mediadevices.RECONNECT_TO_PAIRED_DEVICES"
                .equals(intent.getAction())) {
            // The system restarted the service without an intent.
            reconnectToPairedDevices();
            retval = START_STICKY;
        } else {
            String action = intent.getAction();
            if ("com.google.android.tv.mediadevices.START_DISCOVERY".equals(action)) {
                retval = Service.START_STICKY;
                reportDeviceState(true);
            } else if ("com.google.android.tv.mediadevices.STOP_DISCOVERY".equals(action)) {
                // The service stays alive while any device is paired; otherwise stopSelfResult
                // stops it only if startId is the most recent start request.
                if (mSettings.getPairedDeviceIds().size() > 0) {
                    retval = Service.START_STICKY;
                } else {
                    retval = Service.START_NOT_STICKY;
                    stopSelfResult(startId);
                }
            } else if ("com.google.android.tv.mediadevices.UNPAIR".equals(action)) {
                unpairDevice(MediaDevicesIntents.getDeviceId(intent));
                retval = Service.START_STICKY;
            } else if ("com.google.android.tv.mediadevices.WRITE_LINEUP".equals(action)) {
                String deviceId = intent.getStringExtra("device_id");
                mLog.d("got a WRITE_LINEUP intent: " + intent + "(, deviceId=" + deviceId);
                // An empty or missing device id is ignored.
                if (!TextUtils.isEmpty(deviceId)) {
                    writeLineup(deviceId);
                }
                retval = Service.START_STICKY;                
            } else if ("com.google.android.tv.mediadevices.UPDATE_CHANNELS".equals(action)) {
                String deviceId = intent.getStringExtra("device_id");
                mLog.d("Got " + action + " for " + deviceId);
                checkForChannelUpdatesIfNecessary(deviceId);
                retval = START_STICKY;
            } else {
                retval = Service.START_STICKY;
            }
        }

        return retval;
    }
    
    /**
     * Call to mark a device as controllable.
     * <p>
     * This marks a device as owned by an account on this device. Once paired,
     * you can send messages to it.
     * 
     * @param deviceId the device identifier
     */
    public void pairDevice(String deviceId) {
        AbstractDeviceController controller = getOrCreateController(deviceId);
        // A device is marked paired only when a controller exists or could be built for it.
        if (controller != null) {
            mSettings.setDevicePaired(deviceId, true);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        final IBinder ret;
        final String action = intent.getAction();
        // Each ACQUIRE_DEVICE bind gets its own stub, or null for an unknown device; every other
        // bind shares one lazily built local binder, null by default.
        if ("com.google.android.tv.mediadevices.ACQUIRE_DEVICE".equals(action)) {
            Device device = findDeviceById(MediaDevicesIntents.getDeviceId(intent));
            ret = device == null ? null : new DeviceControllerStub(device);
        } else {
            if (mLocalBinder == null) {
                mLocalBinder = buildLocalBinder();
            }
            ret = mLocalBinder;
        }
        return ret;
    }

    @Override
    public void onScheduleRecordingRequested(String channelUri, Uri program) {
        /* default does nothing */
    }
    
    /**
     * Called when a device's channel update failed.
     * 
     * @param deviceId the device's ID
     */
    protected void onChannelUpdateFailed(String deviceId) {
        /* default does nothing */
    }
    
    /**
     * Called when device's channel update has completed successfully and
     * processing has finished. You can use this to take a new settings snapshot,
     * or take other actions such as scheduling future updates.
     * @param deviceId the device ID
     */
    protected void onChannelUpdateComplete(String deviceId) {
        /* default does nothing */
    }    
    
    /**
     * Updates the user's media channels for a specific device.
     * 
     * @param deviceId the device ID
     */
    private void writeLineup(final String deviceId) {
        mLog.d("writeLineup() deviceId=" + deviceId);
        AbstractDeviceController deviceController = getOrCreateController(deviceId);
        if (deviceController == null) {
            mLog.w("Can't find a device for that ID.");
            return;
        }
        
        final long currentTimeMillis = System.currentTimeMillis();
        // Written before the posted load, so the timestamp advances even if the load later fails;
        // it is rewritten with the same value on success.
        mSettings.setLong(deviceId, "last_channel_update", currentTimeMillis);

        // The channel update lock is held while the stored channels are replaced
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String lineupId = getLineupIdForDevice(deviceId);
                mLog.d("deviceId=" + deviceId + ", lineupId=" + lineupId);
                if (lineupId != null) {
                    mChannelUpdateLock.lock();
                    // false asks for the full lineup, which then replaces every stored channel
                    // rather than being merged.
                    List channels = loadChannelList(deviceId, lineupId, false);
                    if (channels != null) {
                        mSettings.setLong(deviceId, "last_channel_update", currentTimeMillis);
                        replaceChannels(deviceId, channels);
                        onChannelUpdateComplete(deviceId);
                    } else {
                        onChannelUpdateFailed(deviceId);
                    }
                    mChannelUpdateLock.unlock();                        
                }
            }
        });
    }
    
    Handler mHandler;
    private Map mDevices;
    
    protected final void addDevice(Device device) {
        // Keyed by id, so adding a device with an existing id replaces the earlier entry.
        mDevices.put(device.getId(), device);
        Device.online(this, device);
    }

    /**
     * Marks a device as no longer paired, then removes all streams
     * associated with it.
     * 
     * @param deviceId the deviceId to unpair
     */
    public void unpairDevice(String deviceId) {        
        mSettings.setDevicePaired(deviceId, false);
        // Only the paired flag and the streams change here; any existing controller stays in
        // place.
        StreamUtils.deleteDeviceStreams(getContentResolver(), deviceId);
    }

    /**
     * Destroys a device controller. Call this method when you are done with
     * your controller, typically when your client gets offline.
     * @param controller the controller to destroy
     */
    protected final void destroyController(AbstractDeviceController controller) {
        String deviceId = controller.getDeviceId();
        // Released before destroyed, and removed from the map before the device is reported
        // offline.
        controller.release();
        controller.destroy();
        mControllers.remove(deviceId);
        Device.offline(this, deviceId);
    }

    public final ChannelStats getChannelStats(String deviceId) {
        int allStreams = StreamUtils.countDeviceStreams(getContentResolver(),
                deviceId, 0);
        int disabledStreams = StreamUtils.countDisabledDeviceStreams(getContentResolver(),
                deviceId, 0);
        long lastChannelUpdate = mSettings.getLong(deviceId, "last_channel_update", 0);
        // Enabled count is total minus disabled; for example 120 streams with 20 disabled gives
        // 100.
        return new ChannelStats(allStreams, allStreams - disabledStreams, lastChannelUpdate);
    }
    
    protected final Device findDeviceById(String deviceId) {
        final Map devices = mDevices;
        // Matches on device.getId() rather than the map key; returns null when no device matches.
        for (Iterator itr = devices.values().iterator(); itr.hasNext(); ) {
            final Device device = (Device) itr.next();
            if (device.getId().equals(deviceId)) {
                return device;
            }
        }

        // Not found
        return null;
    }
    
    final String getLineupIdForDevice(String deviceId) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(MediaDevicesContract$Devices.getDeviceUri(deviceId),
                DEVICE_LINEUP_PROJECTION, null, null, null);
        String lineupId = null;
        // Only the first row is read; no row gives a null lineup id, which the callers treat as
        // nothing to load.
        if (cursor.moveToNext()) {
            lineupId = cursor.getString(0);
        }
        cursor.close();
        return lineupId;
    }
    
    /**
     * @return an {@link DeviceControllerContext} object, or {@code null} if
     *         the service has not yet been run through {@code onCreate}.
     */
    protected DeviceControllerContext getDeviceControllerContext() {
        return mControllerContext;
    }
    
    /**
     * Gets the controller for a device if one exists.
     * 
     * @param deviceId The deviceID to find a controller for
     * @return a {@link AbstractDeviceController} object or {@code null} if
     * it was not found.
     */
    public final AbstractDeviceController getController(String deviceId) {
        return lookupController(deviceId, false);
    }

    /**
     * Gets the controller for a device or creates a new one if it's not found.
     * 
     * @param deviceId The deviceID to find a controller for
     * @return a {@link AbstractDeviceController} object or {@code null} if
     * it could not be created
     */
    public final AbstractDeviceController getOrCreateController(String deviceId) {
        return lookupController(deviceId, true);
    }
    
    /**
     * @return the {@link MediaDeviceSettings} object for this service.
     * @see #buildSettings()
     */
    public final MediaDeviceSettings getSettings() {
        return mSettings;
    }
    
    /**
     * Writes all channels in the lineup to the store, deleting existing channels.
     * @param deviceId
     * @param channels
     */
    final void replaceChannels(String deviceId, List channels) {
        ContentResolver cr = getContentResolver();
        // Every stored channel of type 0 for this device is deleted first, so an empty list leaves
        // the device with no channels.
        cr.delete(MediaDevicesContract$Streams.STREAMS_URI, "device_id = ? AND stream_type = ?".intern(),
                new String[] { deviceId, String.valueOf(0)});
        ArrayList values = new ArrayList(DEFAULT_CHANNEL_INSERT_SIZE);
        for (Iterator itr = channels.iterator(); itr.hasNext(); ) {
            Channel channel = (Channel) itr.next();
            prepareChannelForInsertOrUpdate(channel);
            values.add(StreamUtils.buildContentValuesFromChannel(channel, deviceId));
            // Inserts in batches of 75; 160 channels give bulk inserts of 75, 75 and then 10 after
            // the loop.
            if (values.size() == DEFAULT_CHANNEL_INSERT_SIZE) {
                cr.bulkInsert(MediaDevicesContract$Streams.STREAMS_URI,
                        (ContentValues[]) values.toArray(new ContentValues[0]));
                values = new ArrayList(DEFAULT_CHANNEL_INSERT_SIZE);
            }
        }
        
        if (values.size() > 0) {
            cr.bulkInsert(MediaDevicesContract$Streams.STREAMS_URI,
                    (ContentValues[]) values.toArray(new ContentValues[0]));
        }
    }
    
    private void reportDeviceState(boolean discoveryStarted) {
        Collection devices = mDevices.values();
        for (Iterator itr = devices.iterator(); itr.hasNext(); ) {
            final Device device = (Device) itr.next();
            DeviceLocator.reportDevice(getApplicationContext(), device, discoveryStarted);
        }
    }

    /**
     * Sets the canonical time interval for a device channel updates.
     * A value of zero or less cancels the scheduled updates.
     * 
     * @param deviceId the device ID
     * @param interval the number of milliseconds between check intervals, a
     * value of zero cancels the scheduled updates.
     */
    protected final void setChannelUpdateInterval(String deviceId, long interval) {
        // Nothing happens unless the interval actually changes, so repeated calls with the same
        // value keep the existing alarm.
        long currentInterval = mSettings.getLong(deviceId, "channel_update_interval", 0);
        if (currentInterval != interval) {
            final AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
            mSettings.setLong(deviceId, "channel_update_interval", interval);
            final PendingIntent pending = buildAlarmIntent(deviceId);
            if (interval > 0) {
                // RTC alarms do not wake the device, and inexact repeating may drift. With an
                // interval of 86,400,000 the first alarm fires no earlier than a day plus 1 ms
                // from now.
                am.setInexactRepeating(AlarmManager.RTC,
                        System.currentTimeMillis() + interval + 1, interval, pending);
            } else {
                // Zero or negative intervals are stored as given, and
                // checkForChannelUpdatesIfNecessary skips only an interval of exactly zero.
                am.cancel(pending);
            }
        }
    }
    
    protected boolean isDefaultEnabledTier(TmsChannelTier tier) {
        // Only BASIC and EXTENDED tiers start enabled; newly seen channels of any other tier are
        // inserted disabled.
        return tier == TmsChannelTier.BASIC || tier == TmsChannelTier.EXTENDED;
    }
    
    /**
     * Load the channel lineup for a device. You must complete this
     * operation synchronously.
     *
     * @param deviceId the device ID
     * @param lineupId
     * @param isUpdate {@code true} for a periodic update, {@code false} when
     * the lineup is rewritten
     * @return a list of channels, or {@code null} if the operation failed
     */
    protected List loadChannelList(String deviceId, String lineupId, boolean isUpdate) {
        // The default returns null, which callers treat as a failed load and report through
        // onChannelUpdateFailed.
        return null;
    }
    
    
    final void updateChannels(String deviceId, List channels) {
        ContentResolver cr = getContentResolver();
        ArrayList<ContentValues> insertList = new ArrayList();
        // Snapshot of this device's stored type-0 stream URLs taken before any writes; used
        // afterwards to find channels dropped from the lineup.
        HashSet<String> channelUrls = StreamUtils.getCurrentStreamUrls(cr, deviceId, 0); 
        HashSet<String> updatedChannelUrls = new HashSet();
        
        String where = "uri = ? AND stream_type = ?";
        // args is shared by the update and delete below; args[0] is set to the current URL just
        // before each use.
        String[] args = new String[] { null, String.valueOf(0)};

        for (Iterator itr = channels.iterator(); itr.hasNext(); ) {
            Channel channel = (Channel) itr.next();
            // Runs before the values are built, so a subclass's changes to the channel reach the
            // stored row.
            prepareChannelForInsertOrUpdate(channel);
            ContentValues values = StreamUtils.buildContentValuesFromChannel(channel, deviceId);
            String streamUrl = values.getAsString("uri");
            updatedChannelUrls.add(streamUrl);
            Uri uri = Uri.parse(streamUrl);
            Cursor existingStreamCursor = null;
            try {
                existingStreamCursor = StreamUtils.getStreamByUrl(cr, uri);
                // An existing row is rewritten only when name or sub_name differ, and it keeps its
                // previous disabled flag; unchanged rows are not touched.
                if (existingStreamCursor.moveToNext()) {
                    // If the metadata has changed, update them. If it was previously
                    // disabled, simply preserve its disabled state.
                    if (hasMetaDataChanges(values, existingStreamCursor)) {
                        // Take the state of the previous row
                        values.put("disabled",
                                Integer.valueOf(existingStreamCursor.getInt(13)));
                        args[0] = streamUrl;
                        cr.update(MediaDevicesContract$Streams.STREAMS_URI, values, where, args);                            
                    }
                } else {
                    // New channel here, store it unless we know that it's
                    // disabled by default.
                    int disabled = isDefaultEnabledTier(channel.getTier()) ? 0 : 1;
                    values.put("disabled", Integer.valueOf(disabled));
                    insertList.add(values);
                }
            } finally {
                if (existingStreamCursor != null) {
                    existingStreamCursor.close();
                }
            }
        }

        // Insert the list of new channels that did not currently exist
        // in the DB.
        cr.bulkInsert(MediaDevicesContract$Streams.STREAMS_URI,
                (ContentValues[]) insertList.toArray(new ContentValues[0]));
        
        // Delete streams that are no longer part of the lineup.
        for (Iterator itr = channelUrls.iterator(); itr.hasNext(); ) {
            // Stored URLs missing from the new lineup are deleted. Stored {a, b, c} with new {b,
            // c, d} inserts d, deletes a, and updates b and c only if their names changed.
            String streamUrl = (String) itr.next();
            if (!updatedChannelUrls.contains(streamUrl)) {
                args[0] = streamUrl;
                cr.delete(MediaDevicesContract$Streams.STREAMS_URI, where, args);
            }
        }
    }
    
    /**
     * Hook for subclasses to adjust a channel before it is written to the store.
     * 
     * <p>This method is invoked while the channel update lock is held.
     * 
     * @param channel the TMS channel information
     */
    protected void prepareChannelForInsertOrUpdate(Channel channel) {
        // The default implementation does nothing
    }
}
