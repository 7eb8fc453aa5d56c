/*
 * Pairs a RecordType with a ServiceDescription; advertisers send this type through
 * IDiscoveryService. It is parcelled as two nested Parcelables, type first and then description.
 * Equality and hashing combine both parts, and a null part matches only null.
 */
package com.google.android.tv.discovery;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRecord implements Parcelable {
	private final RecordType mType;
	private final ServiceDescription mDesc;

	public static final Parcelable.Creator CREATOR = new ServiceRecord$1();

	ServiceRecord(Parcel source) {
		// readParcelable finds each creator by class name, so this class's loader is passed in to
		// locate RecordType and ServiceDescription.
		mType = (RecordType) source.readParcelable(getClass().getClassLoader());
		mDesc = (ServiceDescription) source.readParcelable(getClass()
				.getClassLoader());
	}

	public ServiceRecord(RecordType type, ServiceDescription description) {
		mType = type;
		mDesc = description;
	}

	public ServiceRecord(ServiceRecord record) {
		// The copy shares the same type and description objects as record.
		mType = record.mType;
		mDesc = record.mDesc;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ServiceRecord)) return false;
		ServiceRecord record = (ServiceRecord) o;
		if ((mType == null) && (record.mType != null)) return false;
		if ((mDesc == null) && (record.mDesc != null)) return false;
		return (this.mType == null ? record.mType == null : this.mType.equals(record.mType)) &&
				(this.mDesc == null ? record.mDesc == null : this.mDesc.equals(record.mDesc));
	}

	public final ServiceDescription getDescription() {
		return mDesc;
	}

	public final RecordType getType() {
		return mType;
	}

	@Override
	public final int hashCode() {
		int hash = 7;
		hash = hash * 31 + ((mType != null) ? mType.hashCode() : 0);
		hash = hash * 31 + ((mDesc != null) ? mDesc.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		return mDesc + " [" + mType + "]";
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Type is written before description to match the Parcel constructor.
		dest.writeParcelable(mType, 0);
		dest.writeParcelable(mDesc, 0);
	}

}
