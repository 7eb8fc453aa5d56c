/*
 * A named service instance located by a Uri, with a Bundle of extra properties. Host and port are
 * read straight from the Uri. getHostAddress resolves the host with InetAddress.getByName, which
 * may perform a name lookup and throws UnknownHostException on failure. Equality and hashing use
 * only the name and location, so two descriptions that differ only in properties are equal.
 */
package com.google.android.tv.discovery;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class ServiceDescription implements Parcelable {
	private final String mName;
	private final Uri mLocation;
	private final Bundle mProperties;

	public static final Parcelable.Creator CREATOR = new ServiceDescription$1();

	ServiceDescription(Parcel source) {
		mName = source.readString();
		mLocation = source.readParcelable(null);
		// The read order of name, location and then properties must match writeToParcel.
		mProperties = source.readBundle();
	}

	public ServiceDescription(String name, Uri location) {
		mName = name;
		mLocation = location;
		mProperties = new Bundle();
	}

	public ServiceDescription(String name, Uri location,
			Bundle properties) {
		mName = name;
		mLocation = location;
		if (properties != null) {
			// The caller's Bundle is copied here, so changes the caller makes to it afterwards do
			// not reach this description.
			mProperties = new Bundle(properties);
		} else {
			mProperties = new Bundle();
		}
	}

	public ServiceDescription(ServiceDescription desc) {
		mName = desc.mName;
		mLocation = desc.mLocation;
		// Unlike the Bundle constructor, this one shares desc's properties Bundle instead of
		// copying it.
		mProperties = desc.mProperties;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ServiceDescription)) return false;
		ServiceDescription desc = (ServiceDescription) o;
		if ((mName == null) && (desc.mName != null)) return false;
		if ((mLocation == null) && (desc.mLocation != null)) return false;
		return ((mName == null) ? (desc.mName == null) : this.mName.equals(desc.mName))
				&& ((mLocation == null) ? (desc.mLocation == null)
						: this.mLocation.equals(desc.mLocation));
	}

	public final String getHost() {
		return mLocation.getHost();
	}

	public final InetAddress getHostAddress()
			throws UnknownHostException {
		return InetAddress.getByName(getHost());
	}

	public final String getInstanceName() {
		return mName;
	}

	public final Uri getLocation() {
		return mLocation;
	}

	public final int getPort() {
		// Uri.getPort returns -1 when the location has no port.
		return mLocation.getPort();
	}

	public final Bundle getProperties() {
		// A copy is returned so callers cannot change the stored properties.
		return new Bundle(mProperties);
	}

	@Override
	public final int hashCode() {
		int hash = 7;
		hash = hash * 31 + ((mName != null) ? mName.hashCode() : 0);
		hash = hash * 31 + ((mLocation != null) ? mLocation.hashCode() : 0);
		return hash;
	}

	@Override
	public final String toString() {
		return mName + "@" + mLocation;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeParcelable(mLocation, 0);
		dest.writeBundle(mProperties);
	}

}
