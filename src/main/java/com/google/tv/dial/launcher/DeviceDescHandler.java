package com.google.tv.dial.launcher;

import android.os.Build;
import android.text.TextUtils;

import com.google.tv.cast.receiver.RequestFilter;
import com.google.tv.httpserver.ContentType;
import com.google.tv.httpserver.HttpConnection;
import com.google.tv.httpserver.HttpServerRequest;
import com.google.tv.httpserver.HttpServerResponse;
import com.google.tv.httpserver.HttpStatus;
import com.google.tv.httpserver.RequestHandler;

import java.io.IOException;

/**
 * Serves the UPnP device description that DIAL clients fetch. Its Application-URL header tells
 * clients where the app endpoints are.
 */
final class DeviceDescHandler implements RequestHandler {
    private DialService service;

    DeviceDescHandler(DialService service) {
        this.service = service;
    }

    /**
     * Handle incoming http requests for the device description.
     * @param connection The connection to use to respond.
     * @param request The request to handle.
     */
    @Override
    public final void handleRequest(HttpConnection connection,
            HttpServerRequest request) throws IOException {
        String host = request.getHeader("Host");
        String applicationUrl = String.format("http://%s%s", host,
                "/apps/");

        // Create the template device desc.
        String deviceDescTemplate =
                "<?xml version=\"1.0\"?>\r\n"
            + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\r\n"
            + "<specVersion>\r\n"
            + "  <major>1</major><minor>0</minor>\r\n"
            + "</specVersion>\r\n"
            + "<URLBase>%s</URLBase>\r\n"
            + "<device>\r\n"
            + "  <deviceType>urn:dial-multiscreen-org:device:dial:1</deviceType>\r\n"
            + "    <friendlyName>%s</friendlyName>\r\n"
            + "    <manufacturer>%s</manufacturer>\r\n"
            + "    <modelName>%s</modelName>\r\n"
            + "    <UDN>uuid:%s</UDN>\r\n"
            + "    <serviceList>\r\n"
            + "      <service>\r\n"
            + "        <serviceType>urn:dial-multiscreen-org:service:dial:1</serviceType>\r\n"
            + "        <serviceId>urn:dial-multiscreen-org:serviceId:dial</serviceId>\r\n"
            + "        <controlURL>/ssdp/notfound</controlURL>\r\n"
            + "        <eventSubURL>/ssdp/notfound</eventSubURL>\r\n"
            + "        <SCPDURL>/ssdp/notfound</SCPDURL>\r\n"
            + "      </service>\r\n"
            + "    </serviceList>\r\n"
            + "</device>\r\n"
            + "</root>";

        // Arguments must follow the placeholder order: URLBase, friendlyName, manufacturer,
        // modelName, UDN. Only host and friendly name are entity-encoded; the other values are
        // inserted as they are.
        String deviceDesc = String.format(deviceDescTemplate, xmlText(host),
            xmlText(service.friendlyName.get()),
            Build.MANUFACTURER, Build.MODEL, service.getDeviceId());
        HttpServerResponse.create(connection)
                          .setMimeType(ContentType.XML)
                          .setStatus(HttpStatus.HTTP_SC_OK)
                          .setHeader("Application-URL", applicationUrl)
                          .writeText(deviceDesc)
                          .send();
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
        return (!RequestFilter.isBrowserRequest(request)
             || (TextUtils.isEmpty(origin) && RequestFilter.isGetOrHead(request))
             || RequestFilter.isAllowedChromeExtension(request));
    }

    /**
     * Escapes markup characters for use as XML element text. A null value is passed through as
     * null.
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

}
