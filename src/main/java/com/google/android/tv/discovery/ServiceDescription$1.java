/*
 * Rebuilds a ServiceDescription by handing the parcel to its Parcel constructor, which does the
 * reading; newArray only allocates an array of nulls.
 */
package com.google.android.tv.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of ServiceDescription, built as ServiceDescription.CREATOR. */
final class ServiceDescription$1 implements Parcelable.Creator<ServiceDescription> {
	public ServiceDescription createFromParcel(Parcel source) {
		return new ServiceDescription(source);
	}

	public ServiceDescription[] newArray(int size) {
		return new ServiceDescription[size];
	}
}
