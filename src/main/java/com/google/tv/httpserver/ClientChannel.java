/*
 * Wraps an accepted socket channel so all writes to the client go through one place; write pushes
 * a whole buffer out while the channel is connected.
 */
package com.google.tv.httpserver;

import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * Wrapper for a client SocketChannel.
 */
public final class ClientChannel {
    private final SocketChannel channel;

    private ClientChannel(SocketChannel c) {
        channel = c;
    }

    public static ClientChannel wrap(SocketChannel c) {
        return new ClientChannel(c);
    }

    final SocketChannel getChannel() {
        return channel;
    }

    public void write(ByteBuffer buffer) throws IOException {
        if (channel.isConnected()) {
            // A non-blocking channel may send only part of the buffer per call, so writing repeats
            // until position reaches limit.
            while (buffer.position() < buffer.limit()) {
                channel.write(buffer);
            }
        } else {
            Log.w("ServerChannel", "Connection already closed. Failed to send message to client.");
        }
    }


}
