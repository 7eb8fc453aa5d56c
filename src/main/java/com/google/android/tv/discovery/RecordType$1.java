/*
 * Hands the parcel to RecordType's Parcel constructor, which reads it; newArray only allocates an
 * array of nulls.
 */
package com.google.android.tv.discovery;

import android.os.Parcel;
import android.os.Parcelable;

/** Creator of RecordType, built as RecordType.CREATOR. */
final class RecordType$1 implements Parcelable.Creator<RecordType> {
	public RecordType createFromParcel(Parcel source) {
		return new RecordType(source);
	}

	public RecordType[] newArray(int size) {
		return new RecordType[size];
	}
}
