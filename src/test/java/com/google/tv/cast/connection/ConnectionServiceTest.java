/*
 * Drives the connection endpoints over local sockets against the services that
 * AppHost.startServices brings up under Robolectric. Before each test, a receiver socket is
 * upgraded on /connection and registers an app that speaks the ramp protocol. The requestChannel
 * helper then posts a sender's channel request, reads the CHANNELREQUEST the receiver gets, and
 * answers it with an action code. The tests cover the accepted path, refused and orphaned
 * requests, the older key-digest handshake, and the /session rendezvous that pairs two sockets by
 * id.
 */
package com.google.tv.cast.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.google.android.apps.chrome.AppHost;
import com.google.tv.Loopback;
import com.google.tv.httpserver.ServerUtil;

import java.io.DataInputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ConnectionServiceTest {
    /**
     * Body of every sender POST; requestChannel expects the sender id s1 to come back inside the
     * receiver's CHANNELREQUEST.
     */
    private static final String CHANNEL = "{\"channel\":0,\"senderId\":{\"id\":\"s1\"}}";
    private List<ServiceController<? extends Service>> services;
    private Loopback receiver;

    @Before
    public void start() throws Exception {
        // Kept so that stop can destroy each service started here.
        services = AppHost.startServices();
        receiver = new Loopback();
        // The receiver must be upgraded before it can register, because REGISTER travels as a text
        // frame over this socket.
        receiver.upgrade("/connection");
        assertTrue(receiver.response().startsWith("HTTP/1.1 101 "));
        // Drains queued main-looper tasks before the registration frame is sent.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.text("{\"type\":\"REGISTER\",\"name\":\"ChromeCast\",\"version\":2,"
                + "\"protocols\":[\"ramp\"]}");
        // The registration reaches the service's handler as a message.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // Polls up to 500 times at 10 ms each, about five seconds, and stops as soon as the
            // main looper is no longer idle, meaning the REGISTER message has been queued.
            Thread.sleep(10);
        }
    }

    @After
    public void stop() throws Exception {
        for (ServiceController<? extends Service> service : services) {
            // Destroys every service in the order AppHost.startServices returned them, before the
            // receiver socket is closed.
            service.destroy();
        }
        receiver.close();
    }

    /** Sends a sender's channel request and answers it from the receiver with the action. */
    private Loopback requestChannel(int action) throws Exception {
        // Each sender gets its own socket, returned unread so the caller can take the HTTP reply
        // after the receiver has answered.
        Loopback sender = new Loopback();
        sender.send("POST", "/connection/ChromeCast", "", CHANNEL);
        // Blocks until the receiver gets its next frame, which must be the forwarded request
        // carrying a requestId.
        JSONObject request = new JSONObject(receiver.receive());
        assertEquals("CHANNELREQUEST", request.getString("type"));
        assertEquals("s1", request.getJSONObject("senderId").getString("id"));
        // Echoing the requestId ties the answer to the waiting sender; the tests expect action 0
        // to accept and action 1 to give the sender a 401.
        receiver.text("{\"type\":\"CHANNELRESPONSE\",\"requestId\":" + request.getInt("requestId")
                + ",\"action\":" + action + "}");
        return sender;
    }

    @Test
    public void receiverAcceptsASendersChannel() throws Exception {
        Loopback dial = new Loopback();
        // Launches the app over DIAL first so that the later status GET has a running app to
        // report on.
        dial.http("POST", "/apps/ChromeCast", "", "v=1");
        Loopback sender = requestChannel(0);
        // After accepting, the receiver is told of the new channel with a URL on the /session
        // rendezvous.
        JSONObject channel = new JSONObject(receiver.receive());
        assertEquals("NEWCHANNEL", channel.getString("type"));
        assertTrue(channel.getString("URL").startsWith("ws://127.0.0.1:8008/session?"));
        String response = sender.response();
        assertTrue(response, response.startsWith("HTTP/1.1 200 OK\r\n"));
        // Takes everything after the header block; the leading CRLFs left in it are skipped as
        // whitespace by the JSON parser.
        JSONObject session = new JSONObject(response.substring(response.indexOf("\r\n\r\n")));
        // Both ends get the same session URL, which is where they meet.
        assertEquals(channel.getString("URL"), session.getString("URL"));
        assertEquals(5, session.getInt("pingInterval"));

        // The registration shows in the app's DIAL status.
        shadowOf(Looper.getMainLooper()).idle();
        response = dial.http("GET", "/apps/ChromeCast", "", "");
        // The connection URL uses the device's network address, unlike the loopback address in the
        // session URL.
        assertTrue(response, response.contains("<connectionSvcURL>http://"
                + ServerUtil.getLocalIpAddress() + ":8008/connection/ChromeCast</connectionSvcURL>"));
        assertTrue(response.contains("<protocol>ramp</protocol>"));
        dial.close();
        sender.close();
    }

    @Test
    public void aLegacyClientGetsOneHandshakeWithItsKeysDigest() throws Exception {
        // No version header, and a key body with bytes that are not UTF-8.
        byte[] key = {0x00, (byte) 0x86, (byte) 0xE0, 87, (byte) 0xad, 0x3B, (byte) 0xB0, 0x28};
        // A raw socket lets the test send headers with no version and an 8-byte body right after
        // them.
        Socket socket = new Socket("127.0.0.1", 8008);
        // Five-second read timeout, so a server that never answers fails the test instead of
        // hanging it.
        socket.setSoTimeout(5000);
        socket.getOutputStream().write(("GET /connection HTTP/1.1\r\nHost: 127.0.0.1:8008\r\n"
                + "Upgrade: WebSocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Key1: 4 @1  46546xW%0l 1 5\r\n"
                + "Sec-WebSocket-Key2: 12998 5 Y3 1  .P00\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        socket.getOutputStream().write(key);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        StringBuilder head = new StringBuilder();
        // Reads the response head one byte at a time up to the blank line, so no digest byte is
        // consumed with it.
        while (head.indexOf("\r\n\r\n") < 0) {
            head.append((char) in.readUnsignedByte());
        }
        assertTrue(head.toString(), head.toString().startsWith("HTTP/1.1 101 "));
        byte[] digest = new byte[16];
        // The 16 bytes that follow the head must be the digest.
        in.readFully(digest);
        // Each key's digits divided by its spaces, then the key body.
        byte[] expected = MessageDigest.getInstance("MD5").digest(ByteBuffer.allocate(16)
                .putInt(829309203).putInt(259970620).put(key).array());
        // Worked through: Key1's digits 4146546015 divided by its 5 spaces give 829309203, and
        // Key2's 1299853100 divided by 5 give 259970620; these two big-endian ints plus the 8-byte
        // body make the 16 bytes that MD5 hashes.
        assertTrue(Arrays.equals(expected, digest));
        socket.close();
    }

    @Test
    public void refusedOrOrphanedChannelRequestsFail() throws Exception {
        // Action 1 refuses the channel, and the sender sees 401.
        assertTrue(requestChannel(1).response().startsWith("HTTP/1.1 401 "));
        Loopback pending = new Loopback();
        pending.send("POST", "/connection/ChromeCast", "", CHANNEL);
        // Consumes this request's CHANNELREQUEST, so the next frame the test sends is the close.
        receiver.receive();
        // Opcode 8 is a WebSocket close; closing the receiver while a request is still pending
        // must end that request with a 500.
        receiver.frame(8, "");
        assertTrue(pending.response().startsWith("HTTP/1.1 500 "));

        Loopback other = new Loopback();
        // Only the registered app name is served; any other name gives 404.
        assertTrue(other.http("POST", "/connection/Other", "", CHANNEL).startsWith("HTTP/1.1 404 "));
        String response = other.http("OPTIONS", "/connection/ChromeCast", "", "");
        assertTrue(response.startsWith("HTTP/1.1 200 "));
        // The OPTIONS preflight lists only POST and OPTIONS, so a GET on the same path gets 405.
        assertTrue(response.contains("Access-Control-Allow-Methods: POST, OPTIONS\r\n"));
        assertTrue(other.http("GET", "/connection/ChromeCast", "", "").startsWith("HTTP/1.1 405 "));
        other.close();
    }

    @Test
    public void rendezvousPairsTwoEndsAndRelaysText() throws Exception {
        Loopback first = new Loopback();
        // Both ends use id 42, which is how the server pairs these two sockets.
        first.upgrade("/session?42");
        Loopback second = new Loopback();
        second.upgrade("/session?42");
        assertTrue(first.response().startsWith("HTTP/1.1 101 "));
        assertTrue(second.response().startsWith("HTTP/1.1 101 "));
        first.text("hello");
        assertEquals("hello", second.receive());
        second.text("hi");
        assertEquals("hi", first.receive());
        // Closing one end must make the server close its partner too.
        first.frame(8, "");
        assertTrue(second.closedByServer());

        Loopback invalid = new Loopback();
        // Id 0 is not accepted, and the server closes the socket.
        invalid.upgrade("/session?0");
        assertTrue(invalid.closedByServer());
    }
}
