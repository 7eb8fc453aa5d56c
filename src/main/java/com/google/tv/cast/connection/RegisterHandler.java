/*
 * Applies a receiver's REGISTER message to its ReceiverConnection. It sets the version, name and
 * signal support, then the version-specific fields, and registers the connection with the service
 * by name. Version 1 needs an eventChannel. Version 2 needs signalChannel true and a nonempty
 * protocol list.
 */
package com.google.tv.cast.connection;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class RegisterHandler implements JsonMessageHandler {
    private ReceiverConnection connection;

    private RegisterHandler(ReceiverConnection connection) {
        this.connection = connection;
    }

    RegisterHandler(ReceiverConnection connection, byte ignored) {
        this(connection);
    }

    @Override
    public final boolean handle(JSONObject data) {
        try {
            // version defaults to 1 and signalChannel to true when absent; name is required and
            // throws if missing.
            this.connection.version = SignalingUtil.getVersion(data);
            this.connection.id = SignalingUtil.getName(data);
            this.connection.signalChannel = SignalingUtil.getSignalChannel(data).booleanValue();
            SignalingUtil.getAppContext(data);
            if (this.connection.version == 1) {
                this.connection.eventChannel = SignalingUtil.getEventChannel(data).intValue();
            } else if (this.connection.version == 2) {
                if (!this.connection.signalChannel) {
                    Log.e("ReceiverConnection", "Only signal channel type is supported in v2");
                    return false;
                }
                this.connection.protocols = SignalingUtil.getProtocols(data);
                // An absent protocols array and an empty one both give an empty list, and either
                // fails registration. pingInterval defaults to 5.
                if (this.connection.protocols.isEmpty()) {
                    Log.e("ReceiverConnection", "From v2 should have protocol field.");
                    return false;
                }
                this.connection.pingInterval = SignalingUtil.getPingInterval(data);
            } else {
                // Any other version, for example 3, ends here. Returning false closes the receiver
                // connection.
                Log.e("ReceiverConnection", "Unsupported version: " + this.connection.version);
                return false;
            }
            // Reached only on success. A duplicate name is logged and ignored by the service, but
            // this still returns true.
            this.connection.service.registerConnection(this.connection);
            return true;
        } catch (JSONException e) {
            Log.e("ReceiverConnection", "Failed to parse register request data.", e);
            return false;
        }
    }
}
