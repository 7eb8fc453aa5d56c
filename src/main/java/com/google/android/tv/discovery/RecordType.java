/*
 * A record type: a protocol paired with a service name string. It is parcelled as the protocol's
 * string form followed by the service. The Parcel constructor reads the two back in the same
 * order, turning the first into a constant with Protocol.valueOf.
 */
package com.google.android.tv.discovery;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordType implements Parcelable {
	private final Protocol mProtocol;
	private final String mService;

	/**
	 * The stub uses this creator to unmarshal RecordType arguments.
	 */
	public static final Parcelable.Creator CREATOR = new RecordType$1();

	RecordType(Parcel source) {
		// valueOf succeeds only if the written string is a constant's name, so this relies on
		// writeToParcel's toString yielding that name.
		mProtocol = Protocol.valueOf(source.readString());
		mService = source.readString();
	}

	public RecordType(Protocol protocol, String service) {
		mProtocol = protocol;
		mService = service;
	}

	public RecordType(RecordType type) {
		mProtocol = type.mProtocol;
		mService = type.mService;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RecordType)) return false;
		RecordType type = (RecordType) o;
		if ((mService == null) && (type.mService != null)) return false;
		if ((mProtocol == null) && (type.mProtocol != null)) return false;
		// Equal when both protocol and service match; a null field equals only a null field.
		return (mService == null ? type.mService == null : mService.equals(type.mService))
				&& (mProtocol == null ? type.mProtocol == null : mProtocol.equals(type.mProtocol));
	}

	public Protocol getProtocol() {
		return mProtocol;
	}

	public String getService() {
		return mService;
	}

	public int hashCode() {
		int hash = 7;
		// Protocol ordinal 0 with a null service gives (7*31+0)*31+0 = 6727.
		hash = hash * 31 + mProtocol.ordinal();
		hash = hash * 31 + ((mService != null) ? mService.hashCode() : 0);
		return hash;
	}

	public String toString() {
		return mProtocol + ":" + mService;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mProtocol.toString());
		dest.writeString(mService);
	}

}
