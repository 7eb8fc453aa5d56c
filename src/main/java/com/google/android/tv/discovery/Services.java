package com.google.android.tv.discovery;

import android.net.Uri;
import android.os.Bundle;

public final class Services {
	/**
	 * Every record built here shares this instance name and address, so two records differ only in
	 * their type, scheme and port.
	 */
	private static final String GENERIC_NAME = "service-instance";
	private static final String GENERIC_IP = "0.0.0.0";

	private Services() {
	}
	
	/**
	 * Returns a generic ServiceRecord object for the given protocol, service
	 * and port.
	 * 
	 * @param protocol Protocol
	 * @param service Application-level service type
	 * @param port Port on which we accept requests for service
	 * @return Instance of a ServiceRecord object
	 */
	public static ServiceRecord create(Protocol protocol, String service,
			int port) {
		return create(protocol, service, port, null);
	}
	
	/**
	 * Returns a generic ServiceRecord object for the given protocol, service,
	 * port and properties.
	 * 
	 * @param protocol Protocol
	 * @param service Application-level service type
	 * @param port Port on which we accept requests for service
	 * @param properties Properties of the service description
	 * @return Instance of a ServiceRecord object
	 */
	public static ServiceRecord create(Protocol protocol, String service,
			int port, Bundle properties) {
		return new ServiceRecord(new RecordType(protocol, service), createDescription(
				service, port, properties));
	}

	/**
	 * Returns a generic ServiceRecord object for the given listener type
	 * and port.
	 * 
	 * @param type RecordType object for service
	 * @param port Port on which we accept requests for service
	 * @return Instance of a ServiceRecord object
	 */
	public static ServiceRecord create(RecordType type, int port) {
		// The given type object is reused as is, and its service string also becomes the URI
		// scheme.
		ServiceDescription desc = createDescription(type.getService(), port, null);
		return new ServiceRecord(type, desc);
	}

	private static ServiceDescription createDescription(String service,
			int port, Bundle properties) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme(service);
		// The encoded authority is taken as given. The port is not range-checked, so any int ends
		// up in the authority.
		builder.encodedAuthority(GENERIC_IP + ":" + port);
		builder.path("");
		builder.query("");
		builder.fragment("");
		Uri location = builder.build();
		return new ServiceDescription(GENERIC_NAME, location,
				properties);
	}
}
