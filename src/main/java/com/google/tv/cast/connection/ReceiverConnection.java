/*
 * Represents one receiver websocket and brokers channel requests between senders and that
 * receiver. Incoming text is parsed as JSON and dispatched by its type field to the REGISTER or
 * CHANNELRESPONSE handler. A sender POST becomes a ChannelRequest stored by request id, plus a
 * CHANNELREQUEST message to the receiver. The later response either sends the receiver a
 * NEWCHANNEL message and the sender a websocket URL for the same session path, or answers the
 * sender with 401. Session ids handed out stay pending until consumed.
 */
package com.google.tv.cast.connection;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.tv.httpserver.ContentType;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReceiverConnection {
    /**
     * Maps message type strings to their handlers; only REGISTER and CHANNELRESPONSE are
     * installed.
     */
    private final HashMap handlers;
    /**
     * Maps channel request id to a ChannelRequest that is waiting for the receiver's
     * CHANNELRESPONSE.
     */
    final SparseArray channelRequests;
    ConnectionService service;
    HttpConnection socket;
    /**
     * The name sent in REGISTER, used as the key in the service map; null until registration.
     */
    String id;
    /**
     * Protocol version from REGISTER, defaulting to 1; RegisterHandler accepts only 1 and 2.
     */
    int version;
    boolean signalChannel;
    List protocols;
    /**
     * Set from REGISTER for version 1 receivers only. Zero blocks EVENT channel requests.
     */
    int eventChannel;
    /**
     * Session ids, stored as Long values, that were handed to senders and not yet consumed.
     */
    List pendingRequestIds;
    /**
     * Sent to senders in the channel response. Only version 2 registration sets it; otherwise it
     * stays 0.
     */
    int pingInterval;

    public ReceiverConnection(HttpConnection socket, ConnectionService service) {
        this.protocols = new ArrayList();
        this.eventChannel = 0;
        this.pendingRequestIds = new ArrayList();
        this.pingInterval = 0;
        this.channelRequests = new SparseArray();
        this.socket = socket;
        this.service = service;
        this.handlers = new HashMap();
        this.handlers.put("REGISTER", new RegisterHandler(this, (byte) 0));
        this.handlers.put("CHANNELRESPONSE", new ChannelResponseHandler(this, (byte) 0));
    }

    private void removeChannelRequest(int requestId) {
        this.channelRequests.remove(requestId);
    }

    /**
     * For a SIGNAL request, createSessionUrl sets a fresh random counter, for example /session?42.
     * That counter is recorded as pending before the receiver is told, and the sender is told only
     * after that. The request entry is removed only when both sends succeed.
     */
    boolean acceptChannelRequest(int requestId, ChannelRequest request) throws IOException {
        Log.i("ReceiverConnection", "Accepted channel creation:" + requestId);
        String url = SignalingUtil.createSessionUrl(request.getChannelType());
        this.pendingRequestIds.add(Long.valueOf(SignalingUtil.getSessionCounter()));
        boolean ret = sendRenderzvousUrlToReceiver(requestId, request.getChannelType(), url);
        if (!ret) {
            Log.e("ReceiverConnection", "Failed to send renderzvous url to receiver:" + url);
        } else {
            ret = sendRenderzvousUrlToSender(request, url, this.pingInterval);
            if (!ret) {
                Log.e("ReceiverConnection", "Failed to send renderzvous url to sender:" + url);
            } else {
                removeChannelRequest(requestId);
            }
        }
        return ret;
    }

    /**
     * Removes the request before answering the sender with 401. It always reports success, so the
     * receiver connection stays open.
     */
    boolean denyChannelRequest(int requestId, ChannelRequest request) throws IOException {
        Log.i("ReceiverConnection", "Denied channel creation:" + requestId);
        removeChannelRequest(requestId);
        request.sendStatus(HttpStatus.HTTP_SC_UNAUTHORIZED);
        return true;
    }

    private static boolean sendRenderzvousUrlToSender(ChannelRequest request, String urlPath, int pingInterval) throws IOException {
        HttpServerRequest originalRequest = request.getRequest();
        String connectionUrl = SignalingUtil.buildWsUrl(originalRequest.getHeader("Host"), urlPath);
        String responseMessage = SignalingUtil.channelResponseMessage(connectionUrl, pingInterval);
        if (TextUtils.isEmpty(responseMessage)) {
            Log.e("ReceiverConnection", "Failed to create channel response message.");
            return false;
        }
        ConnectionService.createCorsResponse(request.getSocket()).setMimeType(ContentType.JSON).setStatus(HttpStatus.HTTP_SC_OK).writeText(responseMessage).send();
        return true;
    }

    private boolean sendRenderzvousUrlToReceiver(int requestId, ChannelType channelType, String urlPath) throws IOException {
        // The receiver is addressed through the fixed loopback host rather than the sender's Host
        // header.
        String channelResponseMsg = SignalingUtil.newChannelMessage(requestId, channelType.getValue(), SignalingUtil.buildWsUrl("127.0.0.1:8008", urlPath));
        if (channelResponseMsg == null) {
            Log.e("ReceiverConnection", "Failed to build new channel message.");
            return false;
        } else {
            this.socket.sendText(channelResponseMsg);
            return true;
        }
    }

    /**
     * Nulling the socket makes a later call skip the close. The pending session ids are dropped,
     * so removePendingRequest returns false for them afterwards.
     */
    public final void close() {
        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }
        this.pendingRequestIds.clear();
    }

    /**
     * Stores the requested channel and forwards the request to the receiver
     * through the websocket.
     * The actual result arrives later in a CHANNELRESPONSE message.
     * @param requestId Request Id to match with ChannelResponse. not HTTP requestId.
     * @param requestSocket Socket for accepting request.
     * @param request HTTP request.
     * @return true if the request was forwarded to the receiver
     * @throws IOException
     */
    public final boolean handleChannelRequest(int requestId, HttpConnection requestSocket, HttpServerRequest request) throws IOException {
        // Every failure returns false, which makes ConnectionRequestHandler close this receiver
        // connection and answer the sender with 404.
        String requestBody = request.getBody();
        if (requestBody == null) {
            Log.e("ReceiverConnection", "Failed to read request body.");
            return false;
        }
        ChannelType channelType;
        JSONObject senderId;
        try {
            // A body that is not JSON, or that lacks the channel field, throws JSONException.
            // senderId is optional and may be null.
            JSONObject obj = SignalingUtil.parseJson(requestBody);
            channelType = SignalingUtil.getChannelType(obj);
            senderId = SignalingUtil.getSenderId(obj);
        } catch (JSONException e) {
            Log.e("ReceiverConnection", "Failed to parse channel request data.", e);
            return false;
        }
        // Checks run in this order: unknown type, then a non-SIGNAL type on version 2, then a type
        // the receiver did not declare. For example, EVENT on a version 1 receiver with
        // eventChannel 0 fails the third check.
        if (channelType == ChannelType.NONE) {
            Log.e("ReceiverConnection", "Invalid channelType.");
            return false;
        } else if (this.version == 2 && channelType != ChannelType.SIGNAL) {
            Log.e("ReceiverConnection", "Invalid channel type. Only signal channle type is supported in v2");
            return false;
        } else if ((channelType == ChannelType.SIGNAL && !this.signalChannel) || (channelType == ChannelType.EVENT && this.eventChannel == 0)) {
            Log.e("ReceiverConnection", "Unsupported channel type:" + channelType);
            return false;
        }
        String channelRequestMessage = SignalingUtil.channelRequestMessage(requestId, channelType.getValue(), senderId);
        if (channelRequestMessage == null) {
            Log.e("ReceiverConnection", "Failed to create channel request");
            return false;
        }
        ChannelRequest channelRequest = new ChannelRequest(channelType, request, requestSocket);
        // The request is stored before the receiver is told, so the later CHANNELRESPONSE can find
        // it. A reused id would overwrite the older entry.
        this.channelRequests.put(requestId, channelRequest);
        Log.i("ReceiverConnection", "Send channel request to receiver.");
        // The sender's HTTP socket is not answered here; it waits until accept, deny or
        // closeAllChannels responds.
        HttpServerResponse.create(this.socket).writeText(channelRequestMessage).sendBody();
        return true;
    }

    public final boolean removePendingRequest(long requestId) {
        // The id is boxed to Long so that List.remove(Object) removes the value rather than the
        // element at that index.
        return this.pendingRequestIds.remove(Long.valueOf(requestId));
    }

    public final boolean handleMessage(String message) throws IOException {
        JsonMessageHandler messageHandler;
        JSONObject messageData;
        try {
            messageData = SignalingUtil.parseJson(message);
            // A message without a type field throws and is handled like invalid JSON.
            messageHandler = (JsonMessageHandler) this.handlers.get(SignalingUtil.getType(messageData));
        } catch (JSONException e) {
            Log.e("ReceiverConnection", "Failed to parse message.", e);
            return false;
        }
        if (messageHandler == null) {
            Log.e("ReceiverConnection", "No handler for request: " + message);
            return false;
        }
        return messageHandler.handle(messageData);
    }

    /**
     * Returns the field itself, so callers see later additions and removals.
     */
    public final List getPendingRequestIds() {
        return this.pendingRequestIds;
    }

    public final String getId() {
        return this.id;
    }

    public final List getProtocols() {
        return this.protocols;
    }

    /**
     * Every waiting sender gets 500, then the entries are cleared and the name is removed from the
     * service. The socket reference is dropped without calling close, since this runs from the
     * websocket close event.
     */
    public final void closeAllChannels() throws IOException {
        for (int i = 0; i < this.channelRequests.size(); i++) {
            ((ChannelRequest) this.channelRequests.get(this.channelRequests.keyAt(i))).sendStatus(HttpStatus.HTTP_SC_INTERNAL_ERROR);
        }
        this.channelRequests.clear();
        this.service.unregisterConnection(this);
        this.socket = null;
    }
}
