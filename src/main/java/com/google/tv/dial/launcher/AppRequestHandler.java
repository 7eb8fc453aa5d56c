/*
 * Serves the HTTP requests under the DIAL apps path. Each request is parsed into a DialRequest and
 * then handled by its type: POST starts an app, DELETE stops it, and GET reports its state as XML.
 * Starting and looking up apps go through the service's app registry, which also holds the shared
 * current app id. A start that launches records that id, so a later start of a different app
 * removes the previous one. acceptRequest decides from the Origin header and the RequestFilter
 * checks whether a request is accepted.
 */
package com.google.tv.dial.launcher;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.util.Strings;
import com.google.tv.cast.receiver.RequestFilter;
import com.google.tv.httpserver.ContentType;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;
import com.google.tv.httpserver.RequestHandler;

import java.io.IOException;

final class AppRequestHandler implements RequestHandler {
    /**
     * Gives access to the service's app registry, app directory, context and canLaunch check.
     */
    private DialService service;
    
    AppRequestHandler(DialService service) {
        this.service = service;
    }
    /**
     * Handle incoming http requests for DIAL applications.
     * @param connection The connection to use to respond.
     * @param request The request to handle.
     */
    @Override
    public final void handleRequest(HttpConnection connection,
            HttpServerRequest request) throws IOException {
        // The path after "/apps/" is split into an app name and an optional run id, and the HTTP
        // method picks the type. A POST that carries a run id becomes unknown and ends in the
        // default 400.
        DialRequest dialRequest = new DialRequest(request);
        switch (dialRequest.getRequestType()) {
            case DIAL_REQUEST_START:
                String appName = dialRequest.getAppName();
                String postData = request.getBody();

                Intent intent = service.appRegistry
                        .createLaunchIntent(appName, postData);
                
                // createLaunchIntent returned nothing for this name and body, so the app cannot be
                // started at all and the request gets 400 rather than 404.
                if (intent == null) {
                    Log.e("DialLaunchService", "No launch intent:" + appName);
                    DialService.respondWithStatus(DialService.createResponse(connection, request),
                            HttpStatus.HTTP_SC_BAD_REQEUST);
                    break;
                }

                // This is read before the registration step below, so it records whether the app
                // already had a state entry when this request arrived.
                boolean wasInstalled = (service.appRegistry.getApplication(appName) != null);
                ApplicationState applicationState =
                        service.appRegistry.getApplication(appName);

                // A state entry is created only when none exists and canLaunch confirms that
                // something can handle the intent, so unknown apps never get registered.
                if (applicationState == null && service.canLaunch(intent, appName)) {
                    // If the intent can be handled and the application hasn't
                    // been launched, register the app with the registry
                    // before the app is started.
                    applicationState = service.appRegistry.registerApplication(appName);
                }

                // A null state here means the app was not registered and could not be launched,
                // which gives 404.
                if (applicationState == null) {
                    Log.e("DialLaunchService", "No appstate found:" + appName);
                    DialService.respondWithStatus(DialService.createResponse(connection, request),
                            HttpStatus.HTTP_SC_NOT_FOUND);
                } else {
                    // A launch happens only for a newly registered app, or when a body is present
                    // and the registry does not ignore the body for running apps. For example, a
                    // repeat POST with an empty body to a registered app skips the launch but
                    // still returns 201 with the existing run URL.
                    if (!wasInstalled || (!TextUtils.isEmpty(postData)
                            && !service.appRegistry.isIgnorePostIfRunning(appName))) {
                        // Set the new application ID and stop the old application. 
                        int currentAppId = service.appRegistry.getCurrentAppId();
                        // -1 means no app is current. The previous app is removed only when its id
                        // differs from the one being started.
                        if (currentAppId != -1 && currentAppId != applicationState
                                .getId()) {
                            service.appRegistry.removeApplication(currentAppId);
                        }

                        Log.d("DialLaunchService", "DIAL app start:" + appName);
                        // The launched activity gets its run id through this extra.
                        intent.putExtra("org.dialmultiscreen.intent.extra.APP_ID",
                                applicationState.getId());
                        service.context.startActivity(intent);
                        // The current id is updated only after startActivity returns, so a launch
                        // that throws leaves it unchanged.
                        service.appRegistry.setCurrentAppId(applicationState.getId());
                    }
                    DialService.createResponse(connection, request)
                            .setStatus(HttpStatus.HTTP_SC_CREATED)
                            .setMimeType(ContentType.TEXT)
                            .setHeader("Location", dialRequest
                                    .getRunUrl(Integer.toString(applicationState.getId())))
                            .send();
                }
                break;
            case DIAL_REQUEST_STOP:
                // appName and applicationState are the variables declared in the START case,
                // reused because all cases share one switch scope.
                appName = dialRequest.getAppName();
                if (TextUtils.isEmpty(appName)) {
                    DialService.respondWithStatus(DialService.createResponse(connection, request),
                            HttpStatus.HTTP_SC_BAD_REQEUST);
                } else {
                    
                    // The app is looked up by name only; any run id in the path is not compared
                    // with the state's id.
                    applicationState = service.appRegistry.getApplication(appName);
                    if (applicationState == null) {
                        // No apps with the specified name running.
                        DialService.respondWithStatus(DialService.createResponse(connection, request),
                                HttpStatus.HTTP_SC_NOT_FOUND);
                    } else {
                        Log.d("DialLaunchService", "DIAL App stop:" + appName);
                        applicationState.sendStopMessage();
                        // The success reply is built with HttpServerResponse.create, so it carries
                        // no CORS headers even when the request has an Origin.
                        HttpServerResponse.create(connection)
                                .setStatus(HttpStatus.HTTP_SC_OK)
                                .setMimeType(ContentType.TEXT)
                                .send();
                    }
                }
                break;
            case DIAL_REQUEST_GET:
                String runId = null;
                String launchUrl = null;
                appName = dialRequest.getAppName();
                // A bare "/apps/" request redirects with 302 to the current app's URL, or returns
                // 204 when no app is current.
                if (TextUtils.isEmpty(appName)) {
                    String currentApp = service.appRegistry.getCurrentAppName();
                    if (TextUtils.isEmpty(currentApp)) {
                        DialService.respondWithStatus(DialService.createResponse(connection, request),
                                HttpStatus.HTTP_SC_NO_CONTENT);
                    } else {
                        DialService.createResponse(connection, request)
                                .setHeader("Location",  dialRequest.getAppsUrl(currentApp))
                                .setStatus(HttpStatus.HTTP_SC_FOUND)
                                .send();
                    }
                } else {
                    applicationState = service.appRegistry.getApplication(appName);
                    String state;
                    if (applicationState == null) {
                        state = "stopped";
                        
                        // A stopped app is reported only when it could be launched and no run id
                        // was given. Otherwise the request gets 404.
                        if (!service.canLaunch(service.appRegistry
                                .createLaunchIntent(appName, null), appName) || !TextUtils.isEmpty(
                                dialRequest.getRunId())) {
                            // Not installed apps have no run url and don't exist
                            // once stopped.
                            DialService.respondWithStatus(DialService.createResponse(connection, request),
                                    HttpStatus.HTTP_SC_NOT_FOUND);
                            // This leaves the switch, so no XML is written.
                            break;
                        }
                    } else {
                        state = "running";
                        // The run link appears only for running apps; its href is the bare id, so
                        // it resolves relative to the app URL.
                        runId = String.format("  <link rel=\"run\" href=\"%d\"/>\r\n",
                                applicationState.getId());
                        launchUrl = applicationState.getLaunchUrl();
                    }
                    // Extra DIAL info from the app directory's config is appended as it is, after
                    // the run link and launch URL.
                    AppConfig packageInfo = service.appDirectory.getConfig(appName);
                    String additionalData = "";
                    if (packageInfo != null) {
                        additionalData = packageInfo.getDialInfo();
                    }
                    // allowStop defaults to true. Only a running app's config can set it to false.
                    boolean allowStop = true;
                    if (applicationState != null) {
                        AppConfig config = applicationState.getConfig();
                        if (config != null) {
                            allowStop = config.isAllowStop();
                        }
                    }
                    
                    String xmlTemplate =
                            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
                            + "<service xmlns=\"urn:dial-multiscreen-org:schemas:dial\">\r\n"
                            + "  <name>%s</name>\r\n"
                            + "  <state>%s</state>\r\n"
                            + "  <options allowStop=\"%s\"/>\r\n"
                            + "%s%s%s"
                            + "</service>";
                    // Only the app name is HTML-encoded. For a stopped app with no config, the
                    // result holds the name, "stopped" and allowStop="true", and nullToEmpty
                    // leaves the three trailing slots empty.
                    String xml = String.format(xmlTemplate, TextUtils.htmlEncode(appName),
                            state, allowStop, Strings.nullToEmpty(runId), Strings
                                    .nullToEmpty(launchUrl), Strings.nullToEmpty(additionalData));
                    DialService.createResponse(connection, request)
                            .setMimeType(ContentType.XML)
                            .setStatus(HttpStatus.HTTP_SC_OK)
                            .writeText(xml)
                            .send();
                }
                break;
            default:
                // This case covers DIAL_REQUEST_UNKNOWN, which means any method other than GET,
                // POST or DELETE, or a POST with a run id.
                DialService.respondWithStatus(DialService.createResponse(connection, request),
                        HttpStatus.HTTP_SC_BAD_REQEUST);
                Log.w("DialLaunchService", "Unknown request");
                break;
        }
    }

    /**
     * Check whether to accept an incoming request.
     * @param connection The connection which has request data.
     * @param request The request to accept or decline.
     * @return true if the request should be accepted, false if it should be
     *              rejected.
     */
    @Override
    public final boolean acceptRequest(HttpConnection connection,
                    HttpServerRequest request) {
        // Requests from non-browser clients are always accepted. Browser
        // requests are accepted only as GET/HEAD without an Origin header or
        // when they come from an allowed Chrome extension.

        String origin = request.getHeader("Origin");
        // Any one condition is enough. A browser POST or DELETE therefore passes only through the
        // Chrome extension check, since isGetOrHead rejects it.
        return (!RequestFilter.isBrowserRequest(request)
             || (TextUtils.isEmpty(origin) && RequestFilter.isGetOrHead(request))
             || RequestFilter.isAllowedChromeExtension(request));
    }
}
