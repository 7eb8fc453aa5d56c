/*
 * Checks the /system/control WebSocket against the device's audio state under Robolectric. Each
 * text command with a cmd_id gets a RESPONSE carrying the same id and request_type, and a
 * volume-change broadcast pushes a NOTIFICATION with cmd_id 0. The command helper sends one frame
 * and parses the very next one, so replies are read strictly in order. Only the first started
 * service is destroyed afterwards.
 */
package com.google.tv.cast.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.google.android.apps.chrome.AppHost;
import com.google.tv.Loopback;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SystemControlTest {
    /**
     * Blocks until the next frame arrives and takes it as the reply, so nothing else may arrive
     * between a command and its answer.
     */
    private static JSONObject command(Loopback control, String command) throws Exception {
        control.text(command);
        return new JSONObject(control.receive());
    }

    private List<ServiceController<? extends Service>> services;

    @After
    public void stop() {
        // Only the service at index 0 is destroyed, and services is set only inside the test.
        services.get(0).destroy();
    }

    @Test
    public void commandsAnswerFromTheDeviceAudioState() throws Exception {
        services = AppHost.startServices();
        Service service = services.get(0).get();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // Volume 6 must be read back as level 0.4, which is consistent with a music-stream maximum
        // of 15.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
        Loopback control = new Loopback();
        control.upgrade("/system/control");
        assertTrue(control.response().startsWith("HTTP/1.1 101 "));

        JSONObject reply = command(control, "{\"cmd_id\":1,\"type\":\"GET_VOLUME\"}");
        assertEquals(1, reply.getInt("cmd_id"));
        assertEquals("RESPONSE", reply.getString("type"));
        assertEquals("GET_VOLUME", reply.getString("request_type"));
        assertEquals(0.4, reply.getDouble("level"), 1e-9);
        assertTrue(command(control, "{\"cmd_id\":2,\"type\":\"SET_VOLUME\",\"level\":0.5}")
                .getBoolean("success"));
        // A level of 0.5 times 15 gives 7.5, and the stream holds 7, so the level is turned into a
        // whole step downward.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        assertTrue(command(control, "{\"cmd_id\":3,\"type\":\"SET_MUTED\",\"muted\":true}")
                .getBoolean("success"));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertTrue(command(control, "{\"cmd_id\":4,\"type\":\"GET_MUTED\"}").getBoolean("muted"));
        // Setting the volume unmutes.
        command(control, "{\"cmd_id\":5,\"type\":\"SET_VOLUME\",\"level\":0.2}");
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        // The broadcast action string is what triggers the push; idling the looper delivers it
        // before the test reads the socket.
        service.sendBroadcast(new Intent("android.media.MASTER_VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject notification = new JSONObject(control.receive());
        assertEquals(0, notification.getInt("cmd_id"));
        assertEquals("NOTIFICATION", notification.getString("type"));
        assertEquals("VOLUME_CHANGED", notification.getString("request_type"));

        // A command without a cmd_id makes the server close the socket instead of answering.
        control.text("{\"type\":\"GET_VOLUME\"}");
        assertTrue(control.closedByServer());
    }
}
