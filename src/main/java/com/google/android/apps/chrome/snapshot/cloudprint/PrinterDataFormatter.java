/*
 * Converts between PrinterData and two external forms. parse reads a printer JSON object, and
 * toMultipartEntity lists the printer's fields as d entries wrapped in an a. Both directions share
 * a tag convention in which each tag is key=value text. getTagParam writes tags in that form and
 * parseTags reads them back, so the key strings in both places must stay matched. Each version or
 * registration tag is preceded by a remove_tag entry whose pattern matches earlier values of that
 * key.
 */
package com.google.android.apps.chrome.snapshot.cloudprint;

import android.content.Context;
import android.util.Log;

import com.google.android.a.a.a;
import com.google.android.a.a.b;
import com.google.android.a.a.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterDataFormatter {
    private static final String TAG = PrinterDataFormatter.class.getSimpleName();

    /**
     * The remove_tag entry is always added, even without a registration id. The tag itself is
     * added only when the id is non-null.
     */
    private static void addC2dmInformation(List<b> stringArrayList, PrinterData printerData) {
        stringArrayList.add(new d("remove_tag", "__c2dm__reg_id=.*"));
        if (printerData.hasC2dmRegistrationIdTag()) {
            stringArrayList.add(getTagParam("__c2dm__reg_id", printerData.getC2dmRegistrationIdTag()));
        }
    }

    /**
     * Both version tags are written even when a value is null; string concatenation then produces
     * text such as __version__protocol=null.
     */
    private static void addVersionInformation(Context context,
            List<b> stringArrayList,
            PrinterData printerData) {
        stringArrayList.add(new d("remove_tag", "__version__application=.*"));
        stringArrayList.add(getTagParam("__version__application",
                printerData.getApplicationVersionTag()));

        stringArrayList.add(new d("remove_tag", "__version__protocol=.*"));
        stringArrayList.add(getTagParam("__version__protocol",
                printerData.getProtocolVersionTag()));
    }

    private static String getDescriptionOrEmpty(JSONObject printer) {
        String description =
                printer.optString(
                        "description");
        return description == null ? "" : description;
    }

    private static String getIdOrEmpty(JSONObject printer) {
        String id = printer.optString("id");
        return id == null ? "" : id;
    }

    private static String getNameOrEmpty(JSONObject printer) {
        String name = printer.optString("name");
        return name == null ? "" : name;
    }

    private static String getProxyOrEmpty(JSONObject printer) {
        String proxy = printer.optString("proxy");
        return proxy == null ? "" : proxy;
    }

    private static String getStatusOrEmpty(JSONObject printer) {
        String status = printer.optString("status");
        return status == null ? "" : status;
    }

    /**
     * The printerid entry appears only when hasPrinterId is true. Eight field entries follow in a
     * fixed order, then the version group and the registration group. A null field value is passed
     * to d as null.
     */
    private static List<b> getStringParts(Context context,
            boolean hasPrinterId,
            PrinterData printerData) {
        List<b> stringArrayList = new ArrayList<b>();

        if (hasPrinterId) {
            stringArrayList.add(new d("printerid", printerData.getId()));
        }
        stringArrayList.add(new d("proxy", printerData.getProxy()));
        stringArrayList.add(new d("printer", printerData.getName()));
        stringArrayList.add(new d("description",
                printerData.getDescription()));
        stringArrayList.add(new d("status", printerData.getStatus()));
        stringArrayList.add(new d("capabilities",
                printerData.getCapabilities()));
        stringArrayList.add(new d("default",
                printerData.getDefaultValues()));
        stringArrayList.add(new d("capsHash",
                printerData.getCapabilitiesHash()));
        stringArrayList.add(new d("type", printerData.getType()));

        addVersionInformation(context, stringArrayList, printerData);
        addC2dmInformation(stringArrayList, printerData);
        return stringArrayList;
    }

    /**
     * For key __version__protocol and value 3, this builds d("tag", "__version__protocol=3"),
     * which parseSplitTag later reads back as those two parts.
     */
    private static d getTagParam(String key, String value) {
        return new d("tag", key + "=" + value);
    }

    private static String getTypeOrEmpty(JSONObject printer) {
        String type = printer.optString("type");
        return type == null ? "" : type;
    }

    /**
     * Starts from the device's fixed capability fields and applies version and registration values
     * from the tags. It then sets id, proxy, type, name, description and status from top-level
     * JSON fields. A field absent from the JSON becomes an empty string, so hasId() is still true
     * afterward.
     */
    public static PrinterData parse(JSONObject printer) throws JSONException {
        return parseTags(PrinterDataFactory.createDefaultNonChangingPrinterData(), printer)
                .withId(getIdOrEmpty(printer))
                .withProxy(getProxyOrEmpty(printer))
                .withType(getTypeOrEmpty(printer))
                .withName(getNameOrEmpty(printer))
                .withDescription(getDescriptionOrEmpty(printer))
                .withStatus(getStatusOrEmpty(printer));
    }

    /**
     * split holds exactly two parts. A tag whose key is not one of the three known keys leaves
     * printerData unchanged.
     */
    private static PrinterData parseSplitTag(PrinterData printerData, String[] split) {
        if ("__version__application".equals(split[0])) {
            return printerData.withApplicationVersionTag(split[1]);
        } else if ("__version__protocol".equals(split[0])) {
            return printerData.withProtocolVersionTag(split[1]);
        } else if ("__c2dm__reg_id".equals(split[0])) {
            return printerData.withC2dmRegistrationIdTag(split[1]);
        }
        return printerData;
    }

    private static PrinterData parseTags(PrinterData printerData, JSONObject printer)
            throws JSONException {
        // A missing or empty tags array is only logged, and the tag-derived fields keep their
        // starting values.
        JSONArray tags = printer.optJSONArray("tags");
        if (tags == null || tags.length() == 0) {
            Log.w(TAG, "Could not find any tags for printer");
        } else {
            for (int i = 0; i < tags.length(); ++i) {
                String s = tags.getString(i);
                // Only tags that split into exactly two parts are used. A value containing another
                // equals sign gives three or more parts and is skipped. A tag of the form key=
                // gives one part, because split drops trailing empty strings.
                String[] split = s.split("=");
                if (split.length == 2) {
                    printerData = parseSplitTag(printerData, split);
                }
            }
        }
        return printerData;
    }

    /**
     * Returns null when the capabilities hash is unset. Otherwise it wraps the entries from
     * getStringParts in an array, keeping their order.
     */
    public static a toMultipartEntity(Context context,
            boolean hasPrinterId,
            PrinterData printerData) {
        if (printerData.getCapabilitiesHash() == null) {
            return null;
        } else {
            List<b> stringParts = getStringParts(context, hasPrinterId, printerData);
            return new a(stringParts.toArray(new b[stringParts.size()]));
        }
    }
}
