/*
 * Stand-in for the print-job server that the snapshot client (CloudPrintClient) talks to, a
 * maker's service that can't be had: a small working replacement that runs on 127.0.0.1. It
 * keeps printers and jobs in memory and answers the client's requests under /cloudprint/:
 * printer, list, register, update, delete, fetch, control, deletejob, and download (the file of a
 * job, at the job's fileUrl). Each request needs "X-CloudPrint-Proxy: ChromeMobile" (else 400)
 * and "Authorization: GoogleLogin auth=<token>" with an authorized token (else 403). A run adds
 * jobs with addJob and authorizes the tokens that the host's accounts give.
 */
package printjobserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintJobServer {
    private static final String PATH = "/cloudprint/";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer mServer;
    /**
     * Only tokens passed to authorize get past the Authorization check, and any authorized token
     * can reach every printer and job. The hosted service instead checks each token against the
     * account it was issued for and shows that account only its own printers and jobs.
     */
    private final Set<String> mTokens = new HashSet<>();
    /**
     * Printers, jobs and job files live only in this object's memory, so stop or a new instance
     * loses them all. The hosted service keeps them between sessions.
     */
    private final Map<String, JSONObject> mPrinters = new LinkedHashMap<>();
    private final Map<String, JSONObject> mJobs = new LinkedHashMap<>();
    private final Map<String, byte[]> mFiles = new LinkedHashMap<>();
    private int mNextId = 1;

    /** Starts the server on 127.0.0.1 at the port, or at a free one for 0. */
    public PrintJobServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext(PATH, this::handle);
        mServer.start();
    }

    /** Scheme, host and port: the setting that points the client here. */
    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    public synchronized void authorize(String token) {
        mTokens.add(token);
    }

    public synchronized void revoke(String token) {
        mTokens.remove(token);
    }

    /**
     * Queues a job for the printer.
     * @param jobData The job data of a page sent to the device (JSON with "type", "url",
     *                "snapID"), or null for a printed document.
     * @return The job's id.
     */
    public synchronized String addJob(String printerId, String title, String contentType,
            byte[] content, String jobData) {
        String id = "job" + mNextId++;
        JSONArray tags = new JSONArray();
        if (jobData != null) tags.put("__c2dm__job_data=" + jobData);
        mJobs.put(id, object("id", id, "printerid", printerId, "createTime",
                System.currentTimeMillis(), "title", title, "contentType", contentType,
                "fileUrl", getUrl() + PATH + "download?id=" + id, "status", "QUEUED",
                "tags", tags));
        mFiles.put(id, content);
        return id;
    }

    /** The job's status (QUEUED, DONE, ERROR, ...), or null once it is deleted. */
    public synchronized String getJobStatus(String jobId) {
        JSONObject job = mJobs.get(jobId);
        return job == null ? null : job.optString("status");
    }

    /** The registered printers. */
    public synchronized List<JSONObject> getPrinters() {
        return new ArrayList<>(mPrinters.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        String contentType = "application/json";
        int status = 200;
        try {
            Map<String, List<String>> params = new LinkedHashMap<>();
            addParams(params, exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] request = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                addParts(params, new String(request, StandardCharsets.UTF_8),
                        type.substring(type.indexOf("boundary=") + 9));
            }
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            synchronized (this) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (!"ChromeMobile".equals(
                        exchange.getRequestHeaders().getFirst("X-CloudPrint-Proxy"))) {
                    status = 400;
                    body = "X-CloudPrint-Proxy header required".getBytes(StandardCharsets.UTF_8);
                } else if (auth == null || !auth.startsWith("GoogleLogin auth=")
                        || !mTokens.contains(auth.substring(17))) {
                    status = 403;
                    body = "Unauthorized".getBytes(StandardCharsets.UTF_8);
                } else if ("download".equals(name)) {
                    JSONObject job = mJobs.get(first(params, "id"));
                    if (job == null) {
                        status = 404;
                        body = new byte[0];
                    } else {
                        contentType = job.getString("contentType");
                        body = mFiles.get(job.getString("id"));
                    }
                } else {
                    body = answer(name, params).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (JSONException | RuntimeException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String name, Map<String, List<String>> params) throws JSONException {
        String printerId = first(params, "printerid");
        JSONObject printer = printerId == null ? null : mPrinters.get(printerId);
        String jobId = first(params, "jobid");
        JSONObject job = jobId == null ? null : mJobs.get(jobId);
        switch (name) {
            case "printer":
                return success("printers", printer == null
                        ? new JSONArray() : new JSONArray().put(printer));
            case "list":
                JSONArray printers = new JSONArray();
                for (JSONObject each : mPrinters.values()) {
                    if (each.getString("proxy").equals(first(params, "proxy"))) printers.put(each);
                }
                return success("printers", printers);
            case "register":
                if (first(params, "proxy") == null || first(params, "printer") == null) {
                    return failure("Printer name and proxy required");
                }
                printer = object("id", "printer" + mNextId++, "tags", new JSONArray());
                update(printer, params);
                mPrinters.put(printer.getString("id"), printer);
                return success("printers", new JSONArray().put(printer));
            case "update":
                if (printer == null) return failure("Printer not found");
                update(printer, params);
                return success(null, null);
            case "delete":
                if (printer == null) return failure("Printer not found");
                mPrinters.remove(printerId);
                mJobs.values().removeIf(each -> each.optString("printerid").equals(printerId));
                return success(null, null);
            case "fetch":
                if (printer == null) return failure("Printer not found");
                JSONArray jobs = new JSONArray();
                for (JSONObject each : mJobs.values()) {
                    if (each.getString("printerid").equals(printerId)
                            && "QUEUED".equals(each.getString("status"))) {
                        jobs.put(each);
                    }
                }
                return success("jobs", jobs);
            case "control":
                if (job == null) return failure("Job not found");
                job.put("status", first(params, "status"));
                return success(null, null);
            case "deletejob":
                if (job == null) return failure("Job not found");
                mJobs.remove(jobId);
                mFiles.remove(jobId);
                return success(null, null);
            default:
                return failure("Unknown interface " + name);
        }
    }

    /**
     * Sets the printer's fields that the request gives, drops its tags that a remove_tag pattern
     * matches, then adds each tag.
     */
    private static void update(JSONObject printer, Map<String, List<String>> params)
            throws JSONException {
        String[][] fields = {{"proxy", "proxy"}, {"printer", "name"},
                {"description", "description"}, {"status", "status"}, {"type", "type"},
                {"capabilities", "capabilities"}, {"default", "defaults"},
                {"capsHash", "capsHash"}};
        for (String[] field : fields) {
            if (params.containsKey(field[0])) printer.put(field[1], first(params, field[0]));
        }
        JSONArray tags = printer.getJSONArray("tags");
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            for (String value : param.getValue()) {
                if ("remove_tag".equals(param.getKey())) {
                    for (int i = tags.length() - 1; i >= 0; i--) {
                        if (tags.getString(i).matches(value)) tags.remove(i);
                    }
                } else if ("tag".equals(param.getKey())) {
                    tags.put(value);
                }
            }
        }
    }

    private static JSONObject success(String key, Object value) throws JSONException {
        JSONObject result = object("success", true);
        return key == null ? result : result.put(key, value);
    }

    private static JSONObject failure(String message) throws JSONException {
        return object("success", false, "message", message);
    }

    private static JSONObject object(Object... keysAndValues) {
        try {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return object;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String first(Map<String, List<String>> params, String key) {
        List<String> values = params.get(key);
        return values == null ? null : values.get(0);
    }

    private static void addParams(Map<String, List<String>> params, String query) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals < 0) continue;
            add(params, URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
    }

    /** The text parts of a multipart/form-data body, in their order. */
    private static void addParts(Map<String, List<String>> params, String body, String boundary) {
        // Each part sits between "--boundary" lines: headers, a blank line, then the value.
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, headersEnd));
            if (!name.find()) continue;
            String value = part.substring(headersEnd + 4);
            add(params, name.group(1), value.endsWith("\r\n")
                    ? value.substring(0, value.length() - 2) : value);
        }
    }

    private static void add(Map<String, List<String>> params, String key, String value) {
        params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
