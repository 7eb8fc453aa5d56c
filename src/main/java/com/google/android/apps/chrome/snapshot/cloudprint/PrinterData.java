/*
 * Holds twelve string settings that describe a printer and compares instances by value over all of
 * them. Instances start empty from create() and are filled through the with methods. Each with
 * method sets one field on the receiver and then returns a fresh copy made by build(). The
 * receiver keeps the new value as well as the copy, so any object shared elsewhere also sees the
 * change. Getters return the fields as stored, and the has methods test only for null.
 */
package com.google.android.apps.chrome.snapshot.cloudprint;

/**
 * Use {@link #create()} to generate a PrinterData object.  The
 * {@link PrinterData#withApplicationVersionTag(String)},
 * {@link PrinterData#withC2dmRegistrationIdTag(String)}, {@link PrinterData#withCapabilities(String)},
 * {@link PrinterData#withCapabilitiesHash(String)}, {@link PrinterData#withDefaultValues(String)},
 * {@link PrinterData#withDescription(String)}, {@link PrinterData#withId(String)},
 * {@link PrinterData#withName(String)}, {@link PrinterData#withProtocolVersionTag(String)},
 * {@link PrinterData#withProxy(String)}, {@link PrinterData#withStatus(String)},
 * and {@link PrinterData#withType(String)} methods can be chained to create additional
 * PrinterData objects.  The {@link PrinterData#hasId()} method can be used to determine if an ID
 * has been assigned to the PrinterData object.
 */
public class PrinterData {
    /**
     * Every field may be null. The default constructor leaves all twelve null, and the has methods
     * treat null as not set.
     */
    private String mApplicationVersionTag;
    private String mC2dmRegistrationIdTag;
    private String mCapabilities;
    private String mCapabilitiesHash;
    private String mDefaultValues;
    private String mDescription;
    private String mId;
    private String mName;
    private String mProtocolVersionTag;
    private String mProxy;
    private String mStatus;
    private String mType;

    /**
     * Passes null for all twelve fields, so the object from create() reports false from both
     * hasId() and hasC2dmRegistrationIdTag().
     */
    private PrinterData() {
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameters come in a different order from the field declarations. All are String, so
     * swapping two arguments in build() would still compile and silently cross two fields.
     */
    private PrinterData(
            String proxy,
            String status,
            String description,
            String applicationVersionTag,
            String protocolVersionTag,
            String c2dmRegistrationIdTag,
            String name,
            String id,
            String type,
            String capabilities,
            String defaultValues,
            String capabilitiesHash) {
        this.mProxy = proxy;
        this.mStatus = status;
        this.mDescription = description;
        this.mApplicationVersionTag = applicationVersionTag;
        this.mProtocolVersionTag = protocolVersionTag;
        this.mC2dmRegistrationIdTag = c2dmRegistrationIdTag;
        this.mName = name;
        this.mId = id;
        this.mType = type;
        this.mCapabilities = capabilities;
        this.mDefaultValues = defaultValues;
        this.mCapabilitiesHash = capabilitiesHash;
    }

    /**
     * Copies the current field values into a new object. The arguments must follow the
     * constructor's parameter order; the copy holds the same String references.
     */
    private PrinterData build() {
        return new PrinterData(
                mProxy,
                mStatus,
                mDescription,
                mApplicationVersionTag,
                mProtocolVersionTag,
                mC2dmRegistrationIdTag,
                mName,
                mId,
                mType,
                mCapabilities,
                mDefaultValues,
                mCapabilitiesHash);
    }

    public static PrinterData create() {
        return new PrinterData();
    }

    /**
     * Compares all twelve fields, treating two nulls as equal and null against non-null as
     * different. Only an exact class match qualifies, so an instance of a subclass never equals a
     * PrinterData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PrinterData that = (PrinterData) o;

        if (mApplicationVersionTag != null ? !mApplicationVersionTag
                .equals(that.mApplicationVersionTag) : that.mApplicationVersionTag != null)
            return false;
        if (mC2dmRegistrationIdTag != null ? !mC2dmRegistrationIdTag
                .equals(that.mC2dmRegistrationIdTag) : that.mC2dmRegistrationIdTag != null)
            return false;
        if (mCapabilities != null ? !mCapabilities.equals(that.mCapabilities)
                : that.mCapabilities != null)
            return false;
        if (mCapabilitiesHash != null ? !mCapabilitiesHash.equals(that.mCapabilitiesHash)
                : that.mCapabilitiesHash != null)
            return false;
        if (mDefaultValues != null ? !mDefaultValues.equals(that.mDefaultValues)
                : that.mDefaultValues != null)
            return false;
        if (mDescription != null ? !mDescription.equals(that.mDescription)
                : that.mDescription != null)
            return false;
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mProtocolVersionTag != null ? !mProtocolVersionTag.equals(that.mProtocolVersionTag)
                : that.mProtocolVersionTag != null)
            return false;
        if (mProxy != null ? !mProxy.equals(that.mProxy) : that.mProxy != null)
            return false;
        if (mStatus != null ? !mStatus.equals(that.mStatus) : that.mStatus != null)
            return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;

        return true;
    }

    public String getApplicationVersionTag() {
        return mApplicationVersionTag;
    }

    public String getC2dmRegistrationIdTag() {
        return mC2dmRegistrationIdTag;
    }

    public String getCapabilities() {
        return mCapabilities;
    }

    public String getCapabilitiesHash() {
        return mCapabilitiesHash;
    }

    public String getDefaultValues() {
        return mDefaultValues;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getProtocolVersionTag() {
        return mProtocolVersionTag;
    }

    public String getProxy() {
        return mProxy;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getType() {
        return mType;
    }

    public boolean hasC2dmRegistrationIdTag() {
        return mC2dmRegistrationIdTag != null;
    }

    public boolean hasId() {
        return mId != null;
    }

    /**
     * Combines the same twelve fields as equals, in a different order, multiplying by 31 at each
     * step and using 0 for null. Because the field sets match, equal objects always get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mProxy != null ? mProxy.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mCapabilities != null ? mCapabilities.hashCode() : 0);
        result = 31 * result + (mDefaultValues != null ? mDefaultValues.hashCode() : 0);
        result = 31 * result + (mCapabilitiesHash != null ? mCapabilitiesHash.hashCode() : 0);
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mApplicationVersionTag != null ? mApplicationVersionTag.hashCode() : 0);
        result = 31 * result + (mProtocolVersionTag != null ? mProtocolVersionTag.hashCode() : 0);
        result = 31 * result + (mC2dmRegistrationIdTag != null ? mC2dmRegistrationIdTag.hashCode() : 0);
        return result;
    }

    /**
     * Sets the field on this object and returns a new copy; every with method below follows the
     * same pattern. Calling one on a shared instance therefore also changes that instance, and
     * passing null clears the field.
     */
    public PrinterData withApplicationVersionTag(String t) {
        this.mApplicationVersionTag = t;
        return build();
    }

    /**
     * A null argument makes hasC2dmRegistrationIdTag() false on both this object and the returned
     * copy.
     */
    public PrinterData withC2dmRegistrationIdTag(String t) {
        this.mC2dmRegistrationIdTag = t;
        return build();
    }

    public PrinterData withCapabilities(String p) {
        this.mCapabilities = p;
        return build();
    }

    public PrinterData withCapabilitiesHash(String h) {
        this.mCapabilitiesHash = h;
        return build();
    }

    public PrinterData withDefaultValues(String p) {
        this.mDefaultValues = p;
        return build();
    }

    public PrinterData withDescription(String d) {
        this.mDescription = d;
        return build();
    }

    /**
     * hasId() follows this value. An empty string still counts as an id, because only null is
     * checked.
     */
    public PrinterData withId(String i) {
        this.mId = i;
        return build();
    }

    public PrinterData withName(String p) {
        this.mName = p;
        return build();
    }

    public PrinterData withProtocolVersionTag(String t) {
        this.mProtocolVersionTag = t;
        return build();
    }

    public PrinterData withProxy(String p) {
        this.mProxy = p;
        return build();
    }

    public PrinterData withStatus(String s) {
        this.mStatus = s;
        return build();
    }

    public PrinterData withType(String t) {
        this.mType = t;
        return build();
    }
}
