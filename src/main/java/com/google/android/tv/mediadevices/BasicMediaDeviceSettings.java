/*
 * Stores per-device settings and the set of paired device ids in the app's default
 * SharedPreferences. Each setting sits under a key of the form "settings/<deviceId>/<key>" built
 * by getPreferenceKey, and all paired ids share one string set under "paired_devices".
 * generateUniqueDeviceId reads that set to pick the next free number. setDevicePaired with false
 * drops the id and then calls removeAll, which deletes every key under that device's prefix. Every
 * write goes through apply(), so it shows in memory at once and reaches disk later.
 */
package com.google.android.tv.mediadevices;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class implementing the <code>MediaDeviceSettings</code> interface for a device service.
 *
 */
public class BasicMediaDeviceSettings implements MediaDeviceSettings {

  // Initial string buffer size
  private static final int INITIAL_STRING_BUFFER_SIZE = 100;
  private static final String PAIRED_KEY = "paired_devices";
  private static final String SETTINGS_KEY_PREFIX = "settings/";
  protected final SharedPreferences mPreferences;
  protected final String mPackageName;

  /**
   * Create an instance of MediaDeviceSettings for the specified service.
   *
   * @param context Service context.
   */
  public BasicMediaDeviceSettings(Context context) {
    mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    mPackageName = context.getPackageName();
  }

  /**
   * With a null key the result ends in a slash, e.g. "settings/tv1/". removeAll uses that as a
   * prefix for all of one device's keys, and the trailing slash keeps "tv1" from also matching
   * "tv10".
   */
  private String getPreferenceKey(String deviceId, String key) {
    StringBuilder sb = new StringBuilder(INITIAL_STRING_BUFFER_SIZE);
    sb.append(SETTINGS_KEY_PREFIX).append(deviceId).append('/');
    if (key != null) {
      sb.append(key);
    }
    return sb.toString();
  }

  /**
   * Ids take the form <package>.<prefix>_<n>, where n is one more than the largest numeric suffix
   * among paired ids with that prefix. E.g. package com.x, prefix usb and paired com.x.usb_0 and
   * com.x.usb_3 give com.x.usb_4. Gaps are not reused, and only paired ids count, so an id that
   * was never paired can be handed out again.
   */
  @Override
  public String generateUniqueDeviceId(String prefix) {
    StringBuilder sb = new StringBuilder(INITIAL_STRING_BUFFER_SIZE);
    sb.append(mPackageName).append('.').append(prefix).append('_');
    String idPrefix = sb.toString();
    int prefixLength = idPrefix.length();
    // Starts at -1 so that with no matching paired id the increment below yields 0.
    int ordinal = -1;
    for (String deviceId : (List<String>) getPairedDeviceIds()) {
      if (deviceId.startsWith(idPrefix)) {
        // A paired id with this prefix but a non-numeric suffix belongs to a longer prefix and is
        // skipped.
        int val;
        try {
          val = Integer.parseInt(deviceId.substring(prefixLength));
        } catch (NumberFormatException e) {
          continue;
        }
        if (val > ordinal) {
          ordinal = val;
        }
      }
    }
    ordinal += 1;
    sb = new StringBuilder(INITIAL_STRING_BUFFER_SIZE);
    sb.append(idPrefix).append(ordinal);
    return sb.toString();
  }

  @Override
  public boolean getBoolean(String deviceId, String key, boolean defValue) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    return mPreferences.getBoolean(preferenceKey, defValue);
  }

  @Override
  public long getLong(String deviceId, String key, long defValue) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    return mPreferences.getLong(preferenceKey, defValue);
  }

  @Override
  public List getPairedDeviceIds() {
    // Returns a new ArrayList copy, so callers can change it without touching the stored set; a
    // missing key gives an empty list.
    Set<String> deviceIds = mPreferences.getStringSet(PAIRED_KEY, new HashSet<String>());
    return new ArrayList<String>(deviceIds);
  }

  @Override
  public String getString(String deviceId, String key, String defValue) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    return mPreferences.getString(preferenceKey, defValue);
  }

  @Override
  public boolean isDevicePaired(String deviceId) {
    // Copies the whole paired set on each call and then searches it linearly.
    List<String> deviceIdList = getPairedDeviceIds();
    return deviceIdList.contains(deviceId);
  }

  @Override
  public void removeAll(String deviceId) {
    // Collects every stored key that starts with this device's prefix and removes them in one
    // editor apply. The paired-id set is a separate key and is left alone.
    String removeKey = getPreferenceKey(deviceId, null);
    Map<String, ?> allPreferences = mPreferences.getAll();
    Set<String> allKeys = allPreferences.keySet();
    SharedPreferences.Editor editor = mPreferences.edit();
    for (String key : allKeys) {
      if (key.startsWith(removeKey)) {
        editor.remove(key);
      }
    }
    editor.apply();
  }

  /**
   * Each setter opens its own editor and applies it, so several values for one device are written
   * as separate asynchronous commits.
   */
  @Override
  public void setBoolean(String deviceId, String key, boolean value) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putBoolean(preferenceKey, value);
    editor.apply();
  }

  @Override
  public void setDevicePaired(String deviceId, boolean paired) {
    // We can't modify this in place (get, operate, put), since that is explicitly unsupported by
    // SharedPreferences
    Set<String> deviceIdSet =
        new HashSet<String>(mPreferences.getStringSet(PAIRED_KEY, new HashSet<String>()));
    if (paired) {
      deviceIdSet.add(deviceId);
    } else {
      deviceIdSet.remove(deviceId);
    }
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putStringSet(PAIRED_KEY, deviceIdSet);
    editor.apply();
    // The settings are wiped only after the updated paired set has been applied, so unpairing
    // loses every stored value for that device.
    if (!paired) {
      removeAll(deviceId);
    }
  }

  @Override
  public void setLong(String deviceId, String key, long value) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putLong(preferenceKey, value);
    editor.apply();
  }

  @Override
  public void setString(String deviceId, String key, String value) {
    String preferenceKey = getPreferenceKey(deviceId, key);
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putString(preferenceKey, value);
    editor.apply();
  }

}
