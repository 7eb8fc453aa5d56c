/*
 * Handles a CHANNELRESPONSE message from the receiver. It reads requestId and action, finds the
 * matching stored ChannelRequest on the owning ReceiverConnection, and lets that connection accept
 * or deny it. A false result makes ConnectionSocketHandler close the receiver connection.
 */
package com.google.tv.cast.connection;

import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelResponseHandler implements JsonMessageHandler {
    private ReceiverConnection connection;

    private ChannelResponseHandler(ReceiverConnection connection) {
        this.connection = connection;
    }

    /**
     * The byte argument is never read; it only selects this package-visible constructor.
     */
    ChannelResponseHandler(ReceiverConnection connection, byte ignored) {
        this(connection);
    }

    @Override
    public final boolean handle(JSONObject data) throws IOException {
        Integer requestId;
        Integer action;
        try {
            requestId = SignalingUtil.getRequestId(data);
            action = SignalingUtil.getAction(data);
        } catch (JSONException e) {
            Log.e("ReceiverConnection", "Failed to parse channel response data.", e);
            return false;
        }
        // Looks up the id that handleChannelRequest stored. An id that was never stored, or was
        // already removed by an earlier deny or a successful accept, yields null.
        ChannelRequest request = (ChannelRequest) this.connection.channelRequests.get(requestId);
        boolean ret = true;
        if (request == null) {
            Log.e("ReceiverConnection", "Invalid request id.");
            ret = false;
        } else {
            // Action 0 accepts and action 1 denies. Any other value, for example 2, is logged and
            // returns false, which closes the receiver connection.
            switch (action) {
                case 0:
                    ret = this.connection.acceptChannelRequest(requestId, request);
                    break;
                case 1:
                    ret = this.connection.denyChannelRequest(requestId, request);
                    break;
                default:
                    Log.e("ReceiverConnection", "Invalid action value:" + action);
                    ret = false;
                    break;
            }
        }
        return ret;
    }
}
