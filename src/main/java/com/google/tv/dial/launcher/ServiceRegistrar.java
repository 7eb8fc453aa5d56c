package com.google.tv.dial.launcher;

import android.net.Uri;

/**
 * The discovery backend. It supplies the device id used as the UDN and advertises the device
 * description location.
 */
public interface ServiceRegistrar {
    /**
     * Retrieves a unique name for this device.
     *
     * @return a unique name for this device.
     * @throws DialException if the name cannot be retrieved.
     */
    String getUniqueDeviceName() throws DialException;

    /**
     * Registers DIAL information with the underlying discovery service.
     *
     * @param location location of the device description xml.
     * @throws DialException the registration fails.
     */
    void register(Uri location) throws DialException;
}
