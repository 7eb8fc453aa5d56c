/*
 * Settings contract keyed by a device id plus a string key, with boolean, long and string getters
 * that take a default value, and matching setters. It also records which device ids are paired,
 * removes all values for a device, and generates a unique device id from a name. The two constants
 * are key strings for the channel update interval and last channel update entries.
 */
package com.google.android.tv.mediadevices;

import java.util.List;

public abstract interface MediaDeviceSettings
{
  public static final String KEY_CHANNEL_UPDATE_INTERVAL = "channel_update_interval";
  public static final String KEY_LAST_CHANNEL_UPDATE = "last_channel_update";

  public abstract String generateUniqueDeviceId(String name);

  public abstract boolean getBoolean(String deviceId, String key, boolean defaultValue);

  public abstract long getLong(String deviceId, String key, long defaultValue);

  public abstract List<String> getPairedDeviceIds();

  public abstract String getString(String deviceId, String key, String defaultValue);

  public abstract boolean isDevicePaired(String deviceId);

  public abstract void removeAll(String deviceId);

  public abstract void setBoolean(String deviceId, String key, boolean value);

  public abstract void setDevicePaired(String deviceId, boolean paired);

  public abstract void setLong(String deviceId, String key, long value);

  public abstract void setString(String deviceId, String key, String value);
}
