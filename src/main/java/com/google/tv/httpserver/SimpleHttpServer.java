package com.google.tv.httpserver;

import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.HashMap;

/**
 * Handles server networking.
 */
public class SimpleHttpServer {
    private final SparseArray connectionsById;
    private final HashMap connectionsByChannel;
    private final NioServerLoop loop;
    private final ConnectionHandler handler;
    private ChannelAcceptListener acceptListener;

    /**
     * Constructs a server.
     */
    public SimpleHttpServer(ConnectionHandler handler) {
        connectionsById = new SparseArray();
        connectionsByChannel = new HashMap();
        loop = new NioServerLoop(this);
        this.handler = handler;
    }

    /**
     * Stops the server.
     * @throws IOException
     */
    public void stop() throws IOException {
        loop.stop();
    }

    /*
     * Starts the server.
     * @param port The server port.
     * @throws IOException
     */
    public void start(int port) throws IOException {
        loop.start(port);
    }

    /**
     * Sets the channel accept listener.
     * @param l The channel accept listener.
     */
    public void setAcceptListener(ChannelAcceptListener l) {
        acceptListener = l;
    }

    /**
     * Registers channel for the connection.
     * @param sc The socket that needs to be registered.
     */
    public void registerChannel(SocketChannel sc) {
        HttpConnection connection = createConnection(sc);
        connectionsById.put(connection.getConnectionId(), connection);
        connectionsByChannel.put(sc, connection);

        if (acceptListener != null) {
            acceptListener.onChannelAccepted(sc);
        }
    }

    /**
     * Callback method when the data is received on a socket.
     * @param sc the corresponding socket which the data is received on.
     * @param payload data received on the socket channel.
     * @throws IOException
     */
    public void onDataReceived(SocketChannel sc, ByteBuffer payload) throws IOException{
        HttpConnection connection = getConnectionByChannel(sc);
        if (connection == null) {
            Log.e(TAG, "Fail to find connection for:" + sc.toString());
            return;
        }
        connection.processReceivedData(payload, handler);
    }

    /**
     * Disconnects all the connections.
     */
    public void disconnectAll() {
        loop.disconnectAll();
    }

    /**
     * Closes the connection with the given connection id.
     * @param id The pending connection id.
     */
    public void closeConnection(int id) {
        HttpConnection connection = getConnectionById(id);
        if (connection == null) {
            Log.w(TAG, "No connection exist:" + id);
            return;
        }

        // Schedule the close of channel.
        loop.enqueueChannel(connection.getChannel().getChannel());
    }

    /**
     * Removes the channel after the socket is disconnected.
     * @param sc the socket channel.
     * @throws IOException
     */
    public void unregisterChannel(SocketChannel sc) throws IOException {
        HttpConnection connection = getConnectionByChannel(sc);
        if (connection == null) {
            Log.w(TAG, "Channel close request to already closed channel.");
            return;
        }

        if (connection.isUpgraded()) {
            handler.closeWebSocket(connection);
        }
        connectionsById.remove(connection.getConnectionId());
        connectionsByChannel.remove(sc);
    }

    /**
     * Gets the connection by id.
     * @param id The connection id.
     * @return a HttpConnection instance corresponding to the id.
     */
    public HttpConnection getConnectionById(int id) {
        return (HttpConnection) connectionsById.get(id);
    }

    /**
     * Creates a connection for the channel, and used by subclass.
     * @param channel the socket channel received by the server.
     */
    protected HttpConnection createConnection(SocketChannel channel) {
        return new HttpConnection(ClientChannel.wrap(channel), this);
    }

    /**
     * Gets channel's corresponding connection.
     * @param channel The corresponding socket channel.
     * @return a HttpConnection instance corresponding to the socket channel.
     */
    public HttpConnection getConnectionByChannel(SocketChannel channel) {
        return (HttpConnection) connectionsByChannel.get(channel);
    }

    private static final String TAG = "SimpleHttpServer";
}
