package com.google.tv.httpserver;

import java.nio.channels.SocketChannel;

/**
 * Notified when a client channel is accepted.
 */
public interface ChannelAcceptListener {
    public void onChannelAccepted(SocketChannel c);
}
