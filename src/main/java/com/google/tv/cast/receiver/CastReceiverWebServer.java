package com.google.tv.cast.receiver;

import android.util.Log;

import com.google.tv.httpserver.ChannelAcceptListener;
import com.google.tv.httpserver.ConnectionHandler;
import com.google.tv.httpserver.RequestHandler;
import com.google.tv.httpserver.ServerEventListener;
import com.google.tv.httpserver.ServerUtil;
import com.google.tv.httpserver.SimpleHttpServer;

import java.io.IOException;

/**
 * This class runs the web server that handles the receiver APIs.
 */
public final class CastReceiverWebServer extends Thread {

  private static final String TAG = "CastReceiverWebServer";

  private SimpleHttpServer server;
  private ConnectionHandler router;

  private int port;

  /**
   * Stop all connections to the server.
   */
  public final void disconnectAll() {
    // initServer must run before this and the add methods, since they use server and router.
    server.disconnectAll();
  }

  /**
   * Initialize the server. The port is always 8008.
   */
  public final void initServer(int port) {
    // The port argument is not used.
    this.port = 8008;

    router = new ConnectionHandler();
    server = new SimpleHttpServer(router);
  }

  /**
   * Add a listener that is called when the server accepts a new connection.
   */
  public final void addListener(ChannelAcceptListener listener) {
    server.setAcceptListener(listener);
  }

  /**
   * Add a simple handler for a path.
   */
  public final void addRequestHandler(String path, RequestHandler handler) {
    router.registerRequestHandler(path, handler);
  }

  /**
   * Add a server event listener for a path.
   */
  public final void addPathHandler(String path, ServerEventListener listener) {
    router.registerWebSocketHandler(path, listener);
  }

  /**
   * Stop the server and wait for its thread to end. The stop is repeated while the thread still
   * runs, since a stop that comes before the loop has opened its socket has nothing to close.
   */
  public final void shutdown() throws IOException, InterruptedException {
    while (isAlive()) {
      server.stop();
      join(200);
    }
  }

  /**
   * Start the server.
   */
  @Override
  public final void run() {
    try {
      Log.i(TAG, "Start server:" + ServerUtil.getLocalIpAddress() + ":" + port);
      // The finally block stops the server whether start returns or throws, so run always ends
      // with the server stopped.
      server.start(port);
    } catch (Exception e) {
      // Catching Exception keeps the thread from ending with an uncaught exception. The failure is
      // only logged.
      Log.e(TAG, "Failed to start server.", e);
    } finally {
      try {
        server.stop();
      } catch (IOException e) {
        Log.e(TAG, "Failed to destory server.", e);
      }
    }
  }
}
