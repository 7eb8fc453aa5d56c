/*
 * Implements ServiceRegistrar by reaching the platform discovery service through reflection on
 * classes looked up by name at runtime. The constructor resolves those classes, two constructors
 * and three methods. It also builds the SSDP record type for the DIAL service type and fetches the
 * "discovery" system service. Any failure there becomes a DialException, so every constructed
 * instance has all its handles and the manager set. getUniqueDeviceName and register then invoke
 * the cached handles on that manager and wrap reflection errors in DialException.
 */
package com.google.tv.dial.launcher;

import android.content.Context;
import android.net.Uri;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveRegistrar implements ServiceRegistrar {
    private Constructor serviceDescriptionConstructor;
    private Constructor serviceRecordConstructor;
    private Method registerMethod;
    private Method unregisterMethod;
    private Method getUniqueDeviceNameMethod;
    /**
     * A RecordType instance that pairs the SSDP protocol constant with the DIAL service type;
     * register passes it into every ServiceRecord it builds.
     */
    private Object ssdpProtocol;
    /**
     * The system service object that every cached Method is invoked on.
     */
    private Object discoveryManager;

    /**
     * Use reflection to invoke methods on the discovery manager.
     */
    public ReflectiveRegistrar(Context context) throws DialException {
        try {
            Class<?> discoveryManagerClass = Class
                    .forName("android.net.discovery.DiscoveryManager");
            Class<?> protocolClass = Class
                    .forName("android.net.discovery.Protocol");
            Class<?> recordTypeClass = Class
                    .forName("android.net.discovery.RecordType");
            Class<?> serviceDescriptionClass = Class
                    .forName("android.net.discovery.ServiceDescription");
            Class<?> serviceRecordClass = Class
                    .forName("android.net.discovery.ServiceRecord");
            // getDeclaredMethods returns only methods declared in DiscoveryManager itself, not
            // inherited ones.
            Method[] methods = discoveryManagerClass.getDeclaredMethods();

            // Retrieve constructor methods for classes.
            serviceDescriptionConstructor = serviceDescriptionClass
                    .getConstructor(String.class, Uri.class);
            serviceRecordConstructor = serviceRecordClass.getConstructor(
                    recordTypeClass, serviceDescriptionClass);

            // Look up the register, unregister and getUniqueDeviceName methods.
            for (Method m : methods) {
                // Methods are matched by name alone, without checking parameter types.
                if (m.getName().equals("registerService")) {
                    registerMethod = m;
                } else if (m.getName().equals("unregisterService")) {
                    unregisterMethod = m;
                } else if (m.getName().equals("getUniqueDeviceName")) {
                    getUniqueDeviceNameMethod = m;
                }
            }

            // Verify that each of the methods was found, and if not, throw an
            // exception.
            if (registerMethod != null
                    && unregisterMethod != null
                    && getUniqueDeviceNameMethod != null) {
                // If there is no SSDP constant, Enum.valueOf throws IllegalArgumentException,
                // which the catch below wraps.
                @SuppressWarnings({ "unchecked", "rawtypes" })
                Enum protocol = Enum.valueOf((Class<Enum>) protocolClass, "SSDP");
                // Retrieve a DIAL record type to be used when registering with
                // the DiscoveryManager.
                Constructor recordTypeConstructor = recordTypeClass
                        .getConstructor(protocolClass, String.class);
                // Failures inside the reflective constructor arrive as InvocationTargetException
                // or InstantiationException, and both are caught below.
                ssdpProtocol = recordTypeConstructor.newInstance(protocol,
                        "urn:dial-multiscreen-org:service:dial:1");

                // Retrieve the discovery manager service from the system
                // interface.
                discoveryManager = context.getSystemService("discovery");
                // getSystemService returns null for a service name the system does not know.
                if (discoveryManager == null) {
                    throw new DialException("Unable to get DiscoveryManager from system");
                }
            } else {
                throw new DialException("Missing methods in DiscoveryManager class.");
            }
        } catch (ClassNotFoundException e) {
            // Each reflection failure is rethrown with the same message and keeps the original
            // exception as its cause.
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (SecurityException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (NoSuchMethodException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (IllegalArgumentException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (InstantiationException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (IllegalAccessException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        } catch (InvocationTargetException e) {
            throw new DialException("Failed to initialize DiscoveryManager.", e);
        }
    }

    @Override
    public final String getUniqueDeviceName() throws DialException {
        try {
            // The method is invoked with no arguments. An exception thrown by the method itself
            // arrives wrapped in InvocationTargetException.
            return (String) getUniqueDeviceNameMethod.invoke(discoveryManager);
        } catch (InvocationTargetException e) {
            throw new DialException(e);
        } catch (IllegalArgumentException e) {
            throw new DialException(e);
        } catch (IllegalAccessException e) {
            throw new DialException(e);
        }
    }

    @Override
    public final void register(Uri location) throws DialException {
        try {
            // Registration goes in three steps: a ServiceDescription of the DIAL type and
            // location, then a ServiceRecord pairing the SSDP record type with it, then
            // registerService on the manager.
            Object serviceDescription = serviceDescriptionConstructor
                    .newInstance("urn:dial-multiscreen-org:service:dial:1",
                            location);
            Object serviceRecord = serviceRecordConstructor.newInstance(
                    ssdpProtocol, serviceDescription);
            registerMethod.invoke(discoveryManager, serviceRecord);
        } catch (IllegalArgumentException e) {
            throw new DialException(e);
        } catch (InstantiationException e) {
            throw new DialException(e);
        } catch (IllegalAccessException e) {
            throw new DialException(e);
        } catch (InvocationTargetException e) {
            throw new DialException(e);
        }
    }
}
