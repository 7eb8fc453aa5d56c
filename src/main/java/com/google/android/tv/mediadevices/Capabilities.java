package com.google.android.tv.mediadevices;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for managing capability flags for an endpoint.
 *
 */
public class Capabilities implements Parcelable {

  private static final String LOG_TAG = "Capabilities";

  public static final Creator CREATOR = new Creator() {
    public Capabilities createFromParcel(Parcel in) {
      return new Capabilities(in);
    }

    public Capabilities[] newArray(int size) {
      return new Capabilities[size];
    }
  };

  /**
   * Enumeration of capabilities.
   * Capabilities that are enabled by default pass "true" into the constructor.
   */
  public enum Capability {

    /** If true, the data source can be used as the default. */
    CAN_BE_DEFAULT(true),

    /** If true, the data source can be disconnected. */
    CAN_DISCONNECT(true),

    /** If true, the data source uses a channel lineup. */
    USES_CHANNEL_LINEUP(true),

    /** If true, the data source provides a channel lineup feed. */
    PROVIDES_CHANNEL_LINEUP,

    /** If true, the data source writes a channel list. */
    WRITES_CHANNEL_LIST(false),

    /** If true, the data source listens to lineup changes. */
    LISTENS_TO_LINEUP_CHANGE,

    /** If true, this data source requires a channel lineup tier selection. */
    REQUIRES_CHANNEL_LINEUP_TIER_SELECTION(false),

    /** If true, this data source supports filtering by lineup types. */
    FILTERS_LINEUP_TYPES,

    /** If true, this data source supports filtering by Lineup IDs. */
    FILTERS_LINEUP_IDS,

    /** If true, this data source supports filtering by Lineup Operator IDs. */
    FILTERS_OPERATOR_IDS,

    /** If true, this data source has an unpreferred lineup ID. */
    HAS_UNPREFERRED_LINEUP_ID,

    /** If true, this data source locks its channel lineup. */
    LOCK_CHANNEL_LINEUP,

    /** If true, this data source requires lineup updates. */
    REQUIRES_LINEUP_UPDATES,

    /** If true, this data source has a channel editor. */
    HAS_CHANNEL_EDITOR,

    /** If true, this data source has a channel banner. */
    HAS_CHANNEL_BANNER,

    /** If true, this data source has a native onscreen guide. */
    HAS_ONSCREEN_GUIDE,

    /** If true, this data source supports a pointer. */
    HAS_POINTER,

    /** If true, this data source supports VOD assets. */
    HAS_VOD,

    /** If true, this data source acts as a proxy. */
    IS_PROXY,

    /** If true, this data source is internal. */
    IS_INTERNAL,

    /** If true, this data source is bound to a port. */
    IS_BOUND_TO_PORT,

    /** If true, this data source only shows passthrough channels. */
    IS_PASSTHROUGH_ONLY,

    /** If true, this data source uses the video port. */
    USES_VIDEO_PORT(true),

    /** If true, the data source can launch a channel scan. */
    CAN_SCAN_CHANNELS(false),

    /** If true, the data source can program the soft keys. */
    SUPPORTS_SOFT_KEYS(false),

    /** If true, this data source will not be made the default automatically. */
    DENY_AUTOMATIC_DEFAULT;

    /**
     * This default is used only when no value is stored; see hasCapability(Capability).
     */
    private final boolean mEnabledByDefault;

    /**
     * Constants declared without an argument are off by default.
     */
    Capability() {
      mEnabledByDefault = false;
    }

    Capability(boolean enabledByDefault) {
      mEnabledByDefault = enabledByDefault;
    }

    boolean isEnabledByDefault() {
      return mEnabledByDefault;
    }

    /**
     * The match ignores case and returns null for unknown names, which callers use to skip keys.
     */
    static Capability findCapability(String name) {
      for (Capability capability : Capability.values()) {
        if (capability.name().equalsIgnoreCase(name)) {
          return capability;
        }
      }
      return null;
    }
  }

  /**
   * For compactness, capabilities are packed into a bundle.  Values are type-checked;
   * a key with a type mismatch is interpreted as having the capability present (or Boolean.TRUE).
   */
  private Bundle mDeviceCapabilities;

  /**
   * The soft keys enabled.
   */
  public static final class SoftKeys {

    /**
     * These are bit flags that can be OR-ed, so KEY_MENU | KEY_INFO is 0x03. ALL_SOFT_KEYS has all
     * 32 bits set, which as an int is -1.
     */
    public static final int ALL_SOFT_KEYS = 0xFFFFFFFF;
    public static final int KEY_MENU = 0x01;
    public static final int KEY_INFO = 0x02;
    public static final int KEY_LIVE = 0x04;
    public static final int KEY_DVR = 0x08;
    public static final int KEY_RECALL = 0x10;
    public static final int KEY_RECORD = 0x20;
    public static final int KEY_STAR = 0x40;

  }

  /**
   * Default constructor for capabilities.
   */
  public Capabilities() {
    // Keys are Capability names. Values may be Boolean, Integer, String or String[].
    mDeviceCapabilities = new Bundle();
  }

  Capabilities(Parcel parcel) {
    mDeviceCapabilities = parcel.readBundle();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the integer value of the specified Capability.  An unspecified value has
   * an integer value of 0.
   *
   * @param capability A Capability supported by the system.
   * @return The integer stored in that capability entry or 0 if missing or mismatched.
   */
  public int getCapabilityIntValue(Capability capability) {
    int value = 0;

    Object capObj = mDeviceCapabilities.get(capability.name());
    // The class check is exact, so a Long or Boolean under this key reads as 0, the same as an
    // absent key.
    if (capObj != null && capObj.getClass() == Integer.class) {
      value = (Integer) capObj;
    }

    return value;
  }

  /**
   * Gets the String array of the specified Capability.
   *
   * @param capability A Capability supported by the system.
   * @return The String array for that capability or null if missing or mismatched.
   */
  public String[] getCapabilityStringArrayValue(Capability capability) {
    Object capObj = mDeviceCapabilities.get(capability.name());
    // A plain String under this key also yields null. Only String[] is accepted.
    if (capObj == null || capObj.getClass() != String[].class) {
      return null;
    }

    return (String[]) capObj;
  }

  /**
   * Gets the String value of the specified Capability.
   *
   * @param capability A Capability supported by the system.
   * @return The String stored in that capability entry or null if missing or mismatched.
   */
  public String getCapabilityStringValue(Capability capability) {
    Object capObj = mDeviceCapabilities.get(capability.name());
    if (capObj == null || capObj.getClass() != String.class) {
      return null;
    }

    return (String) capObj;
  }

  /**
   * Returns whether the Capability is on or off; use the capability's default if missing.
   *
   * @param capability A capability supported by the system.
   * @return True if set, or if key is present but impossible to construe as having a value.
   */
  public boolean hasCapability(Capability capability) {
    return hasCapability(capability, capability.isEnabledByDefault());
  }

  /**
   * Returns whether the Capability is on or off; use fallback if missing.
   *
   * @param capability A capability supported by the system.
   * @param fallbackValue The value to return if the capability is not defined.
   * @return True if set, or if key is present but impossible to construe as having a value.
   */
  public boolean hasCapability(Capability capability, boolean fallbackValue) {
    boolean hasCapability = fallbackValue;

    Object capObj = mDeviceCapabilities.get(capability.name());
    if (capObj != null) {
      // Default to returning TRUE on a type mismatch.
      hasCapability = (capObj.getClass() == Boolean.class ? (Boolean) capObj : true);
    }

    return hasCapability;
  }

  /**
   * Loads this Capabilities instance from a JSON object.
   *
   * @param jsonCaps A JSON string containing the capabilities.
   */
  public void loadFromJsonObject(String jsonCaps) {
    // Clearing comes first, so malformed JSON leaves this object empty rather than keeping earlier
    // values.
    mDeviceCapabilities.clear();

    JSONObject capRoot;
    try {
      capRoot = new JSONObject(jsonCaps);
    } catch (JSONException e) {
      Log.w(LOG_TAG, "Error loading capabilities");
      return;
    }

    Iterator<String> keys = capRoot.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      try {
        // Unknown keys are dropped. Matching ignores case, and a kept key is stored under its
        // capability's name, the name the getters look up.
        if (Capability.findCapability(key) == null) {
          continue;
        }

        Object jsonValue = capRoot.get(key);
        key = Capability.findCapability(key).name();
        Class<?> valueClass = jsonValue.getClass();
        // Only these four JSON types are kept. Numbers parsed as Long or Double, nested objects
        // and JSON null are skipped without a log.
        if (valueClass == Boolean.class) {
          mDeviceCapabilities.putBoolean(key, (Boolean) jsonValue);
        } else if (valueClass == Integer.class) {
          mDeviceCapabilities.putInt(key, (Integer) jsonValue);
        } else if (valueClass == String.class) {
          mDeviceCapabilities.putString(key, (String) jsonValue);
        } else if (valueClass == JSONArray.class) {
          JSONArray jsonArray = (JSONArray) jsonValue;
          String[] values = new String[jsonArray.length()];
          for (int i = 0; i < values.length; i++) {
            // A JSONException here skips only this key, and the remaining keys still load.
            values[i] = jsonArray.getString(i);
          }
          mDeviceCapabilities.putStringArray(key, values);
        }
      } catch (JSONException e) {
        Log.w(LOG_TAG, "Error loading capability key " + key);
      }
    }
  }

  /**
   * Sets the Capability on or off.
   *
   * @param capability A capability supported by the system.
   * @param hasCapability Whether the capability is on or off.
   */
  public void setCapability(Capability capability, boolean hasCapability) {
    // A stored false overrides the default, unlike an absent key, which falls back to it.
    mDeviceCapabilities.putBoolean(capability.name(), hasCapability);
  }

  /**
   * Sets the Capability to the specified integer.
   *
   * @param capability A capability supported by the system.
   * @param value An int value to store in a Capability.
   */
  public void setCapabilityIntValue(Capability capability, int value) {
    mDeviceCapabilities.putInt(capability.name(), value);
  }

  /**
   * Sets the Capability to the specified String array.
   *
   * @param capability A capability supported by the system.
   * @param value A String array to store in a Capability.
   */
  public void setCapabilityStringArrayValue(Capability capability, String[] value) {
    mDeviceCapabilities.putStringArray(capability.name(), value);
  }

  /**
   * Sets the Capability to the specified String.
   *
   * @param capability A capability supported by the system.
   * @param value A String value to store in a Capability.
   */
  public void setCapabilityStringValue(Capability capability, String value) {
    mDeviceCapabilities.putString(capability.name(), value);
  }

  /**
   * Generates a JSON object containing an instance of this Capabilities object.
   *
   * @return JSONObject representing this object.
   */
  public JSONObject toJsonObject() {
    JSONObject capRoot = new JSONObject();
    // Keys that are not Capability names are left out of the JSON.
    for (String key : mDeviceCapabilities.keySet()) {
      try {
        if (Capability.findCapability(key) == null) {
          continue;
        }
        Object capObj = mDeviceCapabilities.get(key);
        Class<?> valueClass = capObj.getClass();
        if (valueClass == Boolean.class) {
          Boolean boolVal = (Boolean) capObj;
          capRoot.put(key, boolVal);
        } else if (valueClass == Integer.class) {
          Integer intVal = (Integer) capObj;
          capRoot.put(key, intVal);
        } else if (valueClass == String.class) {
          String strVal = (String) capObj;
          capRoot.put(key, strVal);
        } else if (valueClass == String[].class) {
          String[] stringArray = (String[]) capObj;
          JSONArray jsonArray = new JSONArray();
          for (int i = 0; i < stringArray.length; i++) {
            jsonArray.put(i, stringArray[i]);
          }
          capRoot.put(key, jsonArray);
        }
      } catch (JSONException e) {
        Log.w(LOG_TAG, "Error saving capability key " + key);
      }
    }

    return capRoot;
  }

  /**
   * Generates a JSON string containing an instance of this Capabilities object.
   *
   * @return String representing this object in JSON format.
   */
  public String toJsonString() {
    return toJsonObject().toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeBundle(mDeviceCapabilities);
  }

}
