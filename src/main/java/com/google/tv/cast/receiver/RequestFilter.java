package com.google.tv.cast.receiver;

import android.text.TextUtils;

import com.google.tv.httpserver.HttpServerRequest;

/**
 * Evaluates requests to determine whether they should be allowed.
 */
public final class RequestFilter {

  private static final String[] browserAgents = {"Mozilla", "Opera"};

  /**
   * Test if the request is from an allowed Chrome extension.
   */
  public static boolean isAllowedChromeExtension(HttpServerRequest request) {
    // A missing or empty Origin is rejected.
    String origin = request.getHeader("Origin");
    boolean hasOrigin = !TextUtils.isEmpty(origin);
    if (!hasOrigin) {
      return false;
    }
    if (origin.startsWith("chrome-extension://")) {
      String id = origin.substring(19);
      return ExtensionWhitelist.isAllowedExtensionId(id);
    }
    return false;
  }

  /**
   * Test if the request is an HTTP GET or HEAD request.
   */
  public static boolean isGetOrHead(HttpServerRequest request) {
    String method = request.getMethod();
    return "GET".equals(method) || "HEAD".equals(method);
  }

  /**
   * Test if the request has an Origin header.
   */
  public static boolean hasOriginHeader(HttpServerRequest request) {
    String origin = request.getHeader("Origin");
    return !TextUtils.isEmpty(origin);
  }

  /**
   * Test if the request is a browser request.
   */
  public static boolean isBrowserRequest(HttpServerRequest request) {
    // Case-sensitive prefix match: "Mozilla/5.0 ..." passes, "mozilla" does not.
    String agent = request.getHeader("User-Agent");
    if (TextUtils.isEmpty(agent)) {
      return false;
    }
    for (String s : browserAgents) {
      if (agent.startsWith(s)) {
        return true;
      }
    }
    return false;
  }
}
