package com.google.tv.dial.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.tv.cast.connection.SignalingUtil;
import com.google.tv.cast.receiver.CastReceiverWebServer;
import com.google.tv.cast.receiver.RequestFilter;
import com.google.tv.httpserver.ContentType;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Common service object for the DIAL launch service and the discovery service.
 */
public final class DialService {
    /**
     * HTTP methods advertised in CORS headers for cross-origin responses: the GET, POST and DELETE
     * used by app requests, plus OPTIONS for preflight.
     */
    private static final String[] allowedMethods =
            new String[] { "GET", "POST", "DELETE", "OPTIONS" };

    // The context used to access the application.
    final Context context;

    // A registrar used to look up the unique name of this device.
    private final ServiceRegistrar registrar;

    // A friendly name which is reported in the device description.
    AtomicReference<String> friendlyName = new AtomicReference<String>();

    // The unique name of the device, cached after the first successful lookup.
    private String deviceId;

    // An interface to the application registry.  The Application registry is
    // responsible for looking up and launching applications by request.
    final AppManager appRegistry;

    // An interface to the App directory.  The App directory is responsible for
    // filtering and generating intents to launch all DIAL apps
    final AppConfigManager appDirectory;

    /**
     * Create a new DIAL launch service.
     * @param context used to access various application and operating system
     *                services.
     * @param registrar used to look up the unique device name.
     * @param defaultName friendly name to give to DIAL.
     * @param appManager an interface to the app manager.
     * @param appConfigManager an interface to the app directory.
     */
    public DialService(Context context, ServiceRegistrar registrar,
                String defaultName, AppManager appManager,
                AppConfigManager appConfigManager) {
        this.context = context;
        this.registrar = registrar;
        friendlyName.set(defaultName);
        appRegistry = appManager;
        appDirectory = appConfigManager;
    }

    /**
     * Retrieves a unique name for this device.
     *
     * @return the unique ID for this device.
     */
    final String getDeviceId() {
        // The id is cached only after a lookup succeeds. If the registrar returns null, null is
        // returned and the lookup runs again on the next call.
        if (deviceId == null) {
            try {
                deviceId = registrar.getUniqueDeviceName();
            } catch (DialException e) {
                // Return an empty name; the lookup is retried on the next call.
                return "";
            }
        }
        return deviceId;
    }

    /**
     * Send an empty text response with the given status.
     * @param response The HttpResponse object to set the headers in and send.
     * @param status The status to respond with.
     * @throws IOException Raised if the response cannot be completed.
     */
    static void respondWithStatus(HttpServerResponse response,
            HttpStatus status) throws IOException {
        response.setStatus(status).setMimeType(ContentType.TEXT).send();
    }

    /**
     * Check whether there is an application available to launch with
     * the specified launchIntent.
     * @param launchIntent A launch intent prepared by the AppManager.
     * @return true if an application exists to launch, or false otherwise.
     */
    boolean canLaunch(Intent launchIntent, String appName) {
        if (launchIntent == null) {
            return false;
        }
        // Channel apps skip the package manager check, so they count as launchable even when no
        // activity resolves the intent.
        if (appDirectory.isUseChannel(appName)) {
            // For channel requests we will just dispatch the intent regardless.
            return true;
        } else {
            // The app is launchable only if at least one activity resolves the intent.
            final PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(launchIntent, 0);
            return !resolveInfos.isEmpty();
        }
    }

    /**
     * Create a response which is CORS protected, if needed.
     * @param connection The connection to use to set CORS headers.
     * @param request    The request to set with CORS headers, if applicable.
     * @return The CORS response for connection if the request contains a origin
     *         header, or a simple HttpServerResponse if not.
     */
    static HttpServerResponse createResponse(HttpConnection connection,
            HttpServerRequest request) {
        // Only requests that carry an Origin header get CORS headers; all others get a plain
        // response.
        if (RequestFilter.hasOriginHeader(request)) {
            return SignalingUtil.buildCorsHeaders(connection, allowedMethods);
        } else {
            return HttpServerResponse.create(connection);
        }
    }

    /**
     * Register the routes for this DIAL Service.
     * @param handler The CastReceiverWebServer to add routes to.
     */
    public final void registerRoutes(CastReceiverWebServer handler) {
        // The "/apps/" prefix must match the prefix DialRequest strips from the path and the
        // Application-URL sent in the device description.
        handler.addRequestHandler("/ssdp/device-desc.xml", new DeviceDescHandler(this));
        handler.addRequestHandler("/apps/", new AppRequestHandler(this));
    }

    /**
     * Update the friendly name reported in the device description.
     */
    public final void setFriendlyName(String newFriendlyName) {
        friendlyName.set(newFriendlyName);
    }
}
