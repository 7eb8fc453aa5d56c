/*
 * Builds the discovery service with Robolectric and wraps the binder it returns in a RemoteBinder.
 * asInterface must then give back the proxy, so each call goes through the AIDL marshalling code.
 * One listener is registered for two record types around a run of advertiser calls, and the
 * strings it records show which found and lost events reach it. The service must also report the
 * device model as its unique device name.
 */
package com.google.android.tv.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;

import com.google.android.tv.mediadevices.RemoteBinder;
import com.google.tv.discovery.DiscoveryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The discovery AIDL, from its proxy to the discovery service stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryServiceTest {
    @Test
    public void listenersHearOfRecordsOfTheirType() throws Exception {
        DiscoveryService service = Robolectric.buildService(DiscoveryService.class).create().get();
        IDiscoveryService discovery = IDiscoveryService$Stub.asInterface(
                new RemoteBinder(service.onBind(new Intent())));
        assertTrue(discovery instanceof IDiscoveryServiceProxy);
        final List<String> heard = new ArrayList<String>();
        IDiscoveryListener listener = new IDiscoveryListener$Stub() {
            public void onServiceFound(ServiceRecord record) {
                heard.add("found " + record.getDescription().getLocation());
            }

            public void onServiceLost(ServiceRecord record) {
                heard.add("lost " + record.getType());
            }
        };
        Bundle properties = new Bundle();
        properties.putString("path", "/apps");
        // An SSDP record of type dial on port 8008 with a path property; the same token advertises
        // both records.
        ServiceRecord dial = Services.create(Protocol.SSDP, "dial", 8008, properties);
        Binder token = new Binder();

        // The expected list means the listener, joining after dial is advertised, is told it was
        // found. The cast record reaches no listener, and dial's removal is heard as lost. Once
        // the dial listener is gone, advertising dial again is not heard.
        discovery.registerAdvertiser(dial, token);
        discovery.registerListener(new RecordType(Protocol.SSDP, "dial"), listener);
        discovery.registerListener(new RecordType(Protocol.SSDP, "other"), listener);
        discovery.registerAdvertiser(Services.create(Protocol.SSDP, "cast", 8009), token);
        discovery.unregisterAdvertiser(dial, token);
        discovery.unregisterListener(new RecordType(Protocol.SSDP, "dial"), listener);
        discovery.registerAdvertiser(dial, token);

        assertEquals("[found dial://0.0.0.0:8008, lost SSDP:dial]", heard.toString());
        assertEquals(Build.MODEL, discovery.getUniqueDeviceName());
    }
}
