/*
 * Rebuilds a ServiceRecord through its Parcel constructor; IDiscoveryListener$Stub.onTransact
 * calls it as ServiceRecord.CREATOR after a non-zero presence marker.
 */
package com.google.android.tv.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of ServiceRecord, built as ServiceRecord.CREATOR. */
final class ServiceRecord$1 implements Parcelable.Creator<ServiceRecord> {
	public ServiceRecord createFromParcel(Parcel source) {
		return new ServiceRecord(source);
	}

	public ServiceRecord[] newArray(int size) {
		return new ServiceRecord[size];
	}
}
