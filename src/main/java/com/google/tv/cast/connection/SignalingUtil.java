/*
 * Builds and parses the JSON messages exchanged with receivers and senders, builds connection and
 * websocket URLs and the service data XML, and generates random session ids. The session counter
 * is static and shared. createSessionUrl sets it for SIGNAL channels, and ReceiverConnection reads
 * it right afterwards to record the pending id, so those two calls must stay back to back.
 */
package com.google.tv.cast.connection;

import android.text.TextUtils;
import android.util.Log;

import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerResponse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signaling data and response building logic.
 */
public final class SignalingUtil {
    /**
     * The last generated session id; 0 until the first SIGNAL session URL is made.
     */
    private static long sessionCounter = 0;
    private static final SecureRandom sessionRandom = new SecureRandom();

    static long getSessionCounter() {
        return sessionCounter;
    }

    /**
     * Masking off the sign bit gives a value from 0 to Long.MAX_VALUE. The loop retries only on 0,
     * so the result is at least 1, which RendezvousSocketHandler requires.
     */
    private static long nextSessionId() {
        long id;
        do {
            id = sessionRandom.nextLong() & Long.MAX_VALUE;
        } while (id < 1);
        return id;
    }

    public static HttpServerResponse buildCorsHeaders(HttpConnection conn, String[] allowMethods) {
        HttpServerResponse response = HttpServerResponse.create(conn);
        // An empty method array leaves the Allow-Methods header off. For example, POST and OPTIONS
        // join to "POST, OPTIONS".
        if (allowMethods.length > 0) {
            response.setHeader("Access-Control-Allow-Methods", TextUtils.join(", ", allowMethods));
        }
        return response;
    }

    /**
     * Receiver message announcing an accepted channel with its websocket URL; returns null if a
     * JSON put fails.
     */
    public static String newChannelMessage(int requestId, int channel, String url) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", "NEWCHANNEL");
            data.put("requestId", requestId);
            data.put("channel", channel);
            data.put("URL", url);
            return data.toString();
        } catch (JSONException e) {
            Log.e("SignalingServiceUtil", "Failed to create NEWCHANNEL");
            return null;
        }
    }

    /**
     * Passes a sender's request on to the receiver; senderId is included only when present.
     */
    public static String channelRequestMessage(int requestId, int channel, JSONObject senderId) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", "CHANNELREQUEST");
            data.put("requestId", requestId);
            data.put("channel", channel);
            if (senderId != null) {
                data.put("senderId", senderId);
            }
            return data.toString();
        } catch (JSONException e) {
            Log.e("SignalingServiceUtil", "Failed to create CHANNELREQEUST");
            return null;
        }
    }

    /**
     * SIGNAL yields /session? plus a new id, for example /session?12345. Any other type returns
     * the fixed event path and leaves the counter unchanged.
     */
    public static String createSessionUrl(ChannelType channelType) {
        switch (channelType) {
            case SIGNAL:
                sessionCounter = nextSessionId();
                return "/session?" + Long.toString(sessionCounter);
            default:
                Log.w("SignalingServiceUtil", "Requested event url.");
                return "/eventurl";
        }
    }

    /**
     * Sender-facing JSON holding the websocket URL and ping interval; returns null if a put fails.
     */
    public static String channelResponseMessage(String path, int pingInterval) {
        JSONObject data = new JSONObject();
        try {
            data.put("URL", path);
            data.put("pingInterval", pingInterval);
            return data.toString();
        } catch (JSONException e) {
            Log.e("SignalingServiceUtil", "Failed to create channel response");
            return null;
        }
    }

    public static String buildWsUrl(String host, String path) {
        return "ws://" + host + path;
    }

    /**
     * The URL and each protocol are HTML-encoded. An empty URL omits its element and an empty list
     * omits the protocols block. Lines end in CRLF with fixed indentation.
     */
    public static String buildServiceDataXml(String connectionUrl, List protocols) {
        StringBuilder builder = new StringBuilder();
        builder.append("  <servicedata xmlns=\"urn:chrome.google.com:cast\">\r\n");
        if (!TextUtils.isEmpty(connectionUrl)) {
            builder.append("    <connectionSvcURL>").append(TextUtils.htmlEncode(connectionUrl)).append("</connectionSvcURL>\r\n");
        }
        if (!protocols.isEmpty()) {
            builder.append("    <protocols>\r\n");
            for (String protocol : (List<String>) protocols) {
                builder.append("      <protocol>").append(TextUtils.htmlEncode(protocol)).append("</protocol>\r\n");
            }
            builder.append("    </protocols>\r\n");
        }
        builder.append("  </servicedata>\r\n");
        return builder.toString();
    }

    /**
     * Required field; a missing type throws JSONException.
     */
    public static String getType(JSONObject data) throws JSONException {
        return data.getString("type");
    }

    public static JSONObject parseJson(String messageText) throws JSONException {
        return new JSONObject(messageText);
    }

    /**
     * The channel field is required; an unknown number maps to NONE.
     */
    public static ChannelType getChannelType(JSONObject data) throws JSONException {
        return ChannelType.fromValue(data.getInt("channel"));
    }

    public static String buildConnectionUrl(String host, String connectionName) {
        return "http://" + host + "/connection" + "/" + connectionName;
    }

    /**
     * Optional field; returns null when it is absent or not an object.
     */
    public static JSONObject getSenderId(JSONObject data) {
        return data.optJSONObject("senderId");
    }

    /**
     * requestId, eventChannel and action are required integers. A missing one throws
     * JSONException, which callers log and treat as failure.
     */
    public static Integer getRequestId(JSONObject data) throws JSONException {
        return Integer.valueOf(data.getInt("requestId"));
    }

    public static Integer getEventChannel(JSONObject data) throws JSONException {
        return Integer.valueOf(data.getInt("eventChannel"));
    }

    public static Integer getAction(JSONObject data) throws JSONException {
        return Integer.valueOf(data.getInt("action"));
    }

    /**
     * Optional fields with defaults: signalChannel true, version 1, appContext empty and
     * pingInterval 5.
     */
    public static Boolean getSignalChannel(JSONObject data) {
        return Boolean.valueOf(data.optBoolean("signalChannel", true));
    }

    public static String getName(JSONObject data) throws JSONException {
        return data.getString("name");
    }

    public static int getVersion(JSONObject data) {
        return data.optInt("version", 1);
    }

    public static String getAppContext(JSONObject data) {
        return data.optString("appContext", "");
    }

    public static int getPingInterval(JSONObject data) {
        return data.optInt("pingInterval", 5);
    }

    /**
     * Each element is read as a string; an absent array gives an empty list.
     */
    public static List getProtocols(JSONObject data) throws JSONException {
        JSONArray jsonProtocols = data.optJSONArray("protocols");
        if (jsonProtocols == null) {
            return new ArrayList();
        }
        List protocols = new ArrayList();
        for (int i = 0; i < jsonProtocols.length(); i++) {
            protocols.add(jsonProtocols.getString(i));
        }
        return protocols;
    }
}
