package com.google.android.tv.mediadevices;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Comparator;

/**
 * Describes a media device.
 */
public final class Device implements Parcelable, Comparable<Device> {

    public static final String NO_LABEL = "";
    public static final String NO_MANUFACTURER = "";
    public static final String NO_MODEL = "";
    public static final String NO_SUMMARY = "";

    public static void offline(Context context, String deviceId) {
        DeviceLocator.reportDevice(context, new Device(context.getPackageName(), deviceId), false);
    }

    public static void online(Context context, Device device) {
        DeviceLocator.reportDevice(context, device, true);
    }

    public static final Parcelable.Creator<Device> CREATOR = new DeviceCreator();
    public static final Comparator<Device> DEVICE_NAME_COMPARATOR = new DeviceNameComparator();
    public static final Comparator<Device> DEVICE_COMPARATOR = new DeviceComparator();

    private final String mPackageName;
    private final String mId;
    private String mLabel;
    private String mUserLabel;
    private DeviceType mType;
    private String mSummary;
    private String mManufacturer;
    private String mManufacturerUrl;
    private String mModel;
    private boolean mIsDefault;
    private boolean mDisabled;
    private Capabilities mCapabilities;
    private Bitmap mIcon;

    private void validateId(String id) {
        if (id == null) {
            throw new IllegalArgumentException("Invalid device ID: null");
        } else {
            // Allowed characters: letters, digits, '_', '.' and '-'
            String err = "Invalid device ID: " + id;
            for (int i = 0; i < id.length(); i++) {
                char c = id.charAt(i);
                if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '-') {
                    throw new IllegalArgumentException(err);
                }
            }
        }
    }

    // for the Builder and offline()
    Device(String packageName, String id) {
        mPackageName = packageName;
        validateId(id);
        mId = id;
        mType = DeviceType.GENERIC;
        mLabel = NO_LABEL;
        mSummary = NO_SUMMARY;
        mManufacturer = NO_MANUFACTURER;
        mModel = NO_MODEL;
        mIsDefault = false;
        mDisabled = false;
        mCapabilities = new Capabilities();
    }

    // for the Parcelable creator
    Device(Parcel in) {
        mPackageName = (String) in.readValue(null);
        mId = (String) in.readValue(null);
        validateId(mId);
        mType = DeviceType.safeValueOf((String) in.readValue(null));
        mLabel = (String) in.readValue(null);
        mUserLabel = (String) in.readValue(null);
        mSummary = (String) in.readValue(null);
        mManufacturer = (String) in.readValue(null);
        mManufacturerUrl = (String) in.readValue(null);
        mModel = (String) in.readValue(null);
        mIsDefault = in.readInt() == 1;
        mDisabled = in.readInt() == 1;
        ClassLoader loader = Capabilities.class.getClassLoader();
        mCapabilities = (Capabilities) in.readParcelable(loader);
        if (in.readInt() == 1) {
            mIcon = Bitmap.CREATOR.createFromParcel(in);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(mPackageName);
        out.writeValue(mId);
        out.writeValue(mType.name());
        out.writeValue(mLabel);
        out.writeValue(mUserLabel);
        out.writeValue(mSummary);
        out.writeValue(mManufacturer);
        out.writeValue(mManufacturerUrl);
        out.writeValue(mModel);
        out.writeInt(mIsDefault ? 1 : 0);
        out.writeInt(mDisabled ? 1 : 0);
        out.writeParcelable(mCapabilities, 0);
        out.writeInt(mIcon == null ? 0 : 1);
        if (mIcon != null) {
            mIcon.writeToParcel(out, 0);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Device)) {
            return false;
        }
        Device device = (Device) o;
        if (mPackageName == null && device.mPackageName != null) {
            return false;
        }
        if (mId == null && device.mId != null) {
            return false;
        }
        return TextUtils.equals(mPackageName, device.mPackageName)
                && TextUtils.equals(mId, device.mId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (mPackageName == null ? 0 : mPackageName.hashCode());
        result = 31 * result + (mId == null ? 0 : mId.hashCode());
        return result;
    }

    public int compareTo(Device another) {
        if (another == null) {
            return -1;
        }
        // Internal devices come first
        if (hasCapability(Capabilities.Capability.IS_INTERNAL)) {
            if (!another.hasCapability(Capabilities.Capability.IS_INTERNAL)) {
                return -1;
            }
        } else if (another.hasCapability(Capabilities.Capability.IS_INTERNAL)) {
            return 1;
        }
        // Passthrough-only devices come last
        if (hasCapability(Capabilities.Capability.IS_PASSTHROUGH_ONLY)) {
            if (!another.hasCapability(Capabilities.Capability.IS_PASSTHROUGH_ONLY)) {
                return 1;
            }
        } else if (another.hasCapability(Capabilities.Capability.IS_PASSTHROUGH_ONLY)) {
            return -1;
        }

        int result = getLabel().compareTo(another.getLabel());
        if (result != 0) {
            return result;
        }

        result = getSummary().compareTo(another.getSummary());
        if (result != 0) {
            return result;
        }

        result = getManufacturer().compareTo(another.getManufacturer());
        if (result != 0) {
            return result;
        }

        result = getModel().compareTo(another.getModel());
        if (result != 0) {
            return result;
        }

        return getId().compareTo(another.getId());
    }

    /**
     * Tests if this {@code Device} has a particular {@code capability} attribute.
     *
     * @param capability The capability the query pertains to.
     */
    public boolean hasCapability(Capabilities.Capability capability) {
        return mCapabilities.hasCapability(capability);
    }

    /**
     * Tests if this {@code Device} has a particular {@code capability} attribute with a given value.
     *
     * @param capability The capability the query pertains to.
     * @param value The value passed on to the capabilities query.
     */
    public boolean hasCapability(Capabilities.Capability capability, boolean value) {
        return mCapabilities.hasCapability(capability, value);
    }

    /**
     * Tests if this {@code Device} has particular {@code capability} attributes.
     *
     * @param capabilities A list of capabilities for this query.
     */
    public boolean hasCapabilities(Capabilities.Capability ... capabilities) {
        boolean foundAll = true;
        for (int i = 0; i < capabilities.length; i++) {
            if (!hasCapability(capabilities[i])) {
                foundAll = false;
                break;
            }
        }

        return foundAll;
    }

    /**
     * Sets the value of a {@code boolean} capability attribute to this {@code Device}.
     *
     * @param capability The capability the query pertains to.
     * @param value Value to set for {@code capability}.
     */
    public void setCapability(Capabilities.Capability capability, boolean value) {
        mCapabilities.setCapability(capability, value);
    }

    /**
     * Gets the value of a {@code String[]} capability attribute.
     *
     * @param capability The capability the query pertains to.
     */
    public String[] getCapabilityStringArrayValue(Capabilities.Capability capability) {
        return mCapabilities.getCapabilityStringArrayValue(capability);
    }

    /**
     * Gets the value of a {@code String} capability attribute.
     *
     * @param capability The capability the query pertains to.
     */
    public String getCapabilityStringValue(Capabilities.Capability capability) {
        return mCapabilities.getCapabilityStringValue(capability);
    }

    /**
     * Gets the value of an integer capability attribute.
     *
     * @param capability The capability the query pertains to.
     */
    public int getCapabilityIntValue(Capabilities.Capability capability) {
        return mCapabilities.getCapabilityIntValue(capability);
    }

    /**
     * Retrieves the capabilities, an instance of {@code Capabilities}.
     */
    public Capabilities getCapabilities() {
        return mCapabilities;
    }

    /**
     * Get the package name that owns this {@code Device}.
     */
    public String getPackageName() {
        return mPackageName;
    }

    // for the Builder
    void setType(DeviceType type) {
        mType = type;
    }

    /**
     * Gets the id associated with this {@code Device}.
     */
    public String getId() {
        return mId;
    }

    /**
     * Sets the label for this {@code Device}.
     */
    public void setLabel(String label) {
        mLabel = label;
    }

    /**
     * Get the label for the {@code Device}.
     */
    public String getLabel() {
        return mLabel;
    }

    /**
     * Sets the user label for this {@code Device}.
     */
    public void setUserLabel(String label) {
        mUserLabel = label;
    }

    /**
     * Gets the {@code Device} user label.
     */
    public String getUserLabel() {
        return mUserLabel;
    }

    /**
     * Gets the display label: the user label if set, otherwise the label.
     */
    public String getDisplayLabel() {
        return TextUtils.isEmpty(mUserLabel) ? mLabel: mUserLabel;
    }

    public DeviceType getType() {
        return mType;
    }

    void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    void setManufacturerUrl(String url) {
        mManufacturerUrl = url;
    }

    public String getManufacturerUrl() {
        return mManufacturerUrl;
    }

    void setModel(String model) {
        mModel = model;
    }

    public String getModel() {
        return mModel;
    }

    @Override
    public String toString() {
        return mId;
    }

    /**
     * Sets the summary for this {@code Device}.
     * The summary is a longer description of the {@code Device}.
     */
    public void setSummary(String summary) {
        mSummary = summary;
    }

    /**
     * Gets the summary for this {@code Device}.
     * The summary is a longer description of the {@code Device}.
     */
    public String getSummary() {
        return mSummary;
    }

    /**
     * Sets a flag indicating if this {@code Device} is the "current" default.
     */
    public void setIsDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    /**
     * Gets the flag indicating if this {@code Device} is the "current" default.
     */
    public boolean isDefault() {
        return mIsDefault;
    }

    /**
     * Sets the disabled flag for this {@code Device}.
     */
    public void setDisabled(boolean isDisabled) {
        mDisabled = isDisabled;
    }

    /**
     * Gets the disabled flag for this {@code Device}.
     */
    public boolean isDisabled() {
        return mDisabled;
    }

    /**
     * Sets the icon for this {@code Device}.
     */
    public void setIcon(Bitmap icon) {
        mIcon = icon;
    }

    /**
     * Gets the icon for this {@code Device}.
     */
    public Bitmap getIcon() {
        return mIcon;
    }

    /**
     * Device types.
     */
    public enum DeviceType {
        GENERIC,
        OTA_TUNER,
        IR_BLASTER,
        TWO_WAY,
        OTHER;

        public static DeviceType safeValueOf(String type) {
            for (DeviceType t : DeviceType.values()) {
                if (t.name().equals(type)) {
                    return t;
                }
            }
            return DeviceType.OTHER;
        }

    }

    public static class Builder {
        private Device mDevice;

        public Builder(String packageName, String id) {
            mDevice = new Device(packageName, id);
        }

        public Device build() {
            return mDevice;
        }

        public Builder setCapability(Capabilities.Capability capability, boolean value) {
            mDevice.getCapabilities().setCapability(capability, value);
            return this;
        }

        public Builder setCapability(Capabilities.Capability capability, String[] value) {
            mDevice.getCapabilities().setCapabilityStringArrayValue(capability, value);
            return this;
        }

        public Builder setCapability(Capabilities.Capability capability, String value) {
            mDevice.getCapabilities().setCapabilityStringValue(capability, value);
            return this;
        }

        public Builder setCapability(Capabilities.Capability capability, int value) {
            mDevice.getCapabilities().setCapabilityIntValue(capability, value);
            return this;
        }

        public Builder setCapabilitiesFromJson(String json) {
            mDevice.getCapabilities().loadFromJsonObject(json);
            return this;
        }

        public Builder setType(DeviceType type) {
            mDevice.setType(type);
            return this;
        }

        public Builder setLabel(String label) {
            mDevice.setLabel(label);
            return this;
        }

        public Builder setUserLabel(String userLabel) {
            mDevice.setUserLabel(userLabel);
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            mDevice.setManufacturer(manufacturer);
            return this;
        }

        public Builder setManufacturerUrl(String manufacturerUrl) {
            mDevice.setManufacturerUrl(manufacturerUrl);
            return this;
        }

        public Builder setModel(String model) {
            mDevice.setModel(model);
            return this;
        }

        public Builder setIsDefault(boolean isDefault) {
            mDevice.setIsDefault(isDefault);
            return this;
        }

        public Builder setDisabled(boolean isDisabled) {
            mDevice.setDisabled(isDisabled);
            return this;
        }

        public Builder setIcon(Bitmap icon) {
            mDevice.setIcon(icon);
            return this;
        }

        public Builder setSummary(String summary) {
            mDevice.setSummary(summary);
            return this;
        }

    }
}
