package com.google.tv.httpserver;

import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectableChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Handles server networking over NIO socket.
 */
public final class NioServerLoop {
    private volatile Selector selector;
    private volatile ServerSocketChannel serverChannel;
    private ByteBuffer readBuffer;
    private SimpleHttpServer server;
    private volatile boolean disconnectAll;

    // A set of channels whose corresponding socket should be disconnected.
    // See the 'enqueueChannel' method for more details.
    private final Set pendingChannels;


    /**
     * Constructs the loop for the given server.
     */
    public NioServerLoop(SimpleHttpServer server) {
        readBuffer = ByteBuffer.allocate(16 * 1024);
        disconnectAll = false;
        pendingChannels = new HashSet();
        this.server = server;
    }

    /**
     * Disconnect all connections except the server's channel.
     */
    private void disconnectAllExcept(SelectableChannel except) {
        Log.i(TAG, "Disconnect all pending sockets:" + (selector.keys().size() - 1));
        for (SelectionKey key : selector.keys()) {
            if (key.channel() == except || !key.channel().isOpen())
                continue;

            closeKey(key);
        }
    }

    private void closeKey(SelectionKey key) {
        Log.i(TAG, "Selection key is closing." + key);
        key.cancel();
        closeChannel((SocketChannel) key.channel());
    }

    private void closeChannel(SocketChannel channel) {
        try {
            server.unregisterChannel(channel);
            channel.close();
        } catch (IOException ex) {
            Log.e(TAG, "Failed to close channel:" + ex);
        }
    }

    /**
     * Retrieve all channels pending for disconnecting.
     * Each closed channel will be removed.
     */
    private void closePendingChannels() {
        List channels = new ArrayList();

        // Retrieve all pending channels queued.
        channels.addAll(pendingChannels);

        // Clears the queue.
        pendingChannels.clear();

        for (Object obj : channels) {
            closeChannel((SocketChannel) obj);
        }
    }

    /**
     * Stops the server.
     * @throws IOException
     */
    public void stop() throws IOException {
        // Force turning off on the selector loop thread.
        disconnectAll = true;
        if (serverChannel != null) {
            serverChannel.close();
            serverChannel = null;
        }
    }

    /**
     * Starts the server and runs the selector loop until the server is stopped.
     * @param port The server port.
     * @throws IOException
     */
    public void start(int port) throws IOException {
        selector = SelectorProvider.provider().openSelector();

        try {
            InetSocketAddress address = new InetSocketAddress(port);
            serverChannel = ServerSocketChannel.open();
            serverChannel.configureBlocking(false);
            serverChannel.socket().bind(address);
            serverChannel.register(selector, SelectionKey.OP_ACCEPT);
        } catch (IOException ex) {
            if (serverChannel != null) {
                serverChannel.close();
                serverChannel = null;
            }
            selector.close();
            throw ex;
        }

        SocketChannel sc;
        // stop() closes and clears the server channel, which ends the loop.
        while (serverChannel != null) {
            // Select a set of channels ready for I/O.
            selector.select(100);

            if (disconnectAll) {
                disconnectAllExcept(serverChannel);

                // Clear the disconnect all flag.
                disconnectAll = false;
            }

            // Iterate all ready channel and process them.
            for (Iterator it = selector.selectedKeys().iterator(); it.hasNext(); ) {
                SelectionKey key = (SelectionKey) it.next();
                it.remove();

                if (!key.isValid()) {
                    Log.w(TAG, "Invalid selection key:" + key.toString());
                    continue;
                }

                try {
                    if (key.isAcceptable()) {
                        ServerSocketChannel ssocket = (ServerSocketChannel) key.channel();
                        sc = null;
                        try {
                            sc = ssocket.accept();
                            if (sc != null) {
                                sc.configureBlocking(false);

                                // Disables Nagle's Algorithm.
                                sc.socket().setTcpNoDelay(true);

                                // Register it with the selector for reading.
                                sc.register(selector, SelectionKey.OP_READ);
                                server.registerChannel(sc);
                            }
                        } catch (Exception ex) {
                            Log.e(TAG, "Failed to accept connection.", ex);
                            if (sc != null) {
                                try {
                                    sc.close();
                                } catch (IOException closeEx) {
                                    Log.e(TAG, "Failed to close channel:" + closeEx);
                                }
                            }
                        }
                    } else if (key.isReadable()) {
                        sc = (SocketChannel) key.channel();
                        readBuffer.clear();
                        int ret = sc.read(readBuffer);
                        if (ret == -1) {
                            // The connection is closed.
                            closeKey(key);
                            continue;
                        }
                        readBuffer.flip();
                        server.onDataReceived(sc, readBuffer);
                    } else {
                        Log.w(TAG, "Unintended behavior.");
                        key.cancel();
                    }
                } catch (IOException ex) {
                    Log.e(TAG, "IOExcpetion happens", ex);
                    closeKey(key);
                } catch (Exception ex) {
                    Log.e(TAG, "Non IOException happens.", ex);
                    closeKey(key);
                }
            }

            // Close the channels queued for disconnection.
            closePendingChannels();
        }
        disconnectAllExcept(null);
        selector.close();
    }

    /**
     * Enqueues the channel for disconnection.
     * @param c The pending channel.
     */
    public void enqueueChannel(SocketChannel c) {
        pendingChannels.add(c);
    }

    /**
     * Sets the pending flag to disconnect all.
     */
    public void disconnectAll() {
        disconnectAll = true;
    }

    private static final String TAG = "ServerIoHandler";
}
