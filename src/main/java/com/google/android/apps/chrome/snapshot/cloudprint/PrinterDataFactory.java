/*
 * Builds the PrinterData this device reports about itself. createDefaultNonChangingPrinterData
 * fills the fixed capability fields. createDefaultPrinterData then chains on the device-dependent
 * values: the printer id from SnapshotSettings, a proxy derived from a unique id, and the build
 * model as name. It adds fixed type, status and protocol values, the package version name, and the
 * caller's registration id.
 */
package com.google.android.apps.chrome.snapshot.cloudprint;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.apps.chrome.snapshot.SnapshotSettings;

import org.chromium.base.BuildInfo;
import org.chromium.chrome.browser.identity.UniqueIdentificationGeneratorFactory;
import org.chromium.chrome.browser.util.HashUtil;

class PrinterDataFactory {
    private static final String TAG = PrinterDataFactory.class.getSimpleName();

    /**
     * The same text serves as both capabilities and default values, and its hash becomes the
     * capabilities hash, so editing it changes all three.
     */
    private static final String PRINTER_CAPABILITIES =
            "*PPD-Adobe: \"4.3\"*OpenUI *LanguageLevel/Language Level: PickOne*DefaultLanguageLevel: 2*LanguageLevel 2/Two 2:*CloseUI *LanguageLevel*OpenUI *ColorDevice/Color Device: PickOne*DefaultColorDevice: True*ColorDevice True/True:*CloseUI *ColorDevice*OpenUI *ColorSpace/Color Space: PickOne*DefaultColorSpace: CMYK*ColorSpace CMYK/CMYK:*CloseUI *ColorSpace*OpenUI *TTRasterizer/TT Rasterizer: PickOne*DefaultTTRasterizer: Type42*TTRasterizer Type42/Type42:*CloseUI *TTRasterizer*OpenUI *FileSystem/File System: PickOne*DefaultFileSystem: False*FileSystem False/False:*CloseUI *FileSystem*OpenUI *Throughput/Throughput: PickOne*DefaultThroughput: 10*Throughput 10/10:*CloseUI *Throughput";

    /**
     * Also used by PrinterDataFormatter.parse, so printers parsed from JSON carry these capability
     * fields rather than any taken from the input.
     */
    static PrinterData createDefaultNonChangingPrinterData() {
        String capabilities = getDefaultCapabilities();
        return PrinterData.create()
                .withCapabilities(capabilities)
                .withDefaultValues(capabilities)
                .withCapabilitiesHash(getUnsaltedMd5Hash(capabilities));
    }

    /**
     * Each with call acts on the copy returned by the previous one. A null registrationId leaves
     * the registration tag unset, and the proxy is null when no unique id could be produced.
     */
    static PrinterData createDefaultPrinterData(Context context, String registrationId) {
        return createDefaultNonChangingPrinterData()
                .withId(getDefaultId(context))
                .withProxy(getDefaultProxy())
                .withType(getDefaultType())
                .withName(getDefaultName())
                .withDescription(getDefaultDescription())
                .withStatus(getDefaultStatus())
                .withApplicationVersionTag(getDefaultApplicationVersionTag(context))
                .withProtocolVersionTag(getDefaultProtocolVersionTag())
                .withC2dmRegistrationIdTag(registrationId);
    }

    private static String getDefaultApplicationVersionTag(Context context) {
        return BuildInfo.getPackageVersionName(context);
    }

    private static String getDefaultCapabilities() {
        return PRINTER_CAPABILITIES;
    }

    private static String getDefaultDescription() {
        return "";
    }

    private static String getDefaultId(Context context) {
        return SnapshotSettings.getPrinterId(context);
    }

    private static String getDefaultName() {
        return Build.MODEL;
    }

    private static String getDefaultProtocolVersionTag() {
        // Yields the text "3".
        return String.valueOf(3L);
    }

    /**
     * Prefixes the unique id with a fixed string. An empty id is logged and gives null, which
     * createDefaultPrinterData stores as an unset proxy.
     */
    static String getDefaultProxy() {
        String identity = UniqueIdentificationGeneratorFactory.getInstance("GSERVICES_ANDROID_ID")
                        .getUniqueId(null);
        if (identity.isEmpty()) {
            Log.e(TAG, "Unable to generate proxy ID based on Gservices ID.");
            return null;
        } else {
            return "ChromeMobile_" + identity;
        }
    }

    public static String getDefaultStatus() {
        return "0";
    }

    private static String getDefaultType() {
        return "ANDROID_CHROME_SNAPSHOT";
    }

    /**
     * Hashes the data through HashUtil.getMd5Hash, with only the data in its Params.
     */
    private static String getUnsaltedMd5Hash(String data) {
        return HashUtil.getMd5Hash(new HashUtil.Params(data));
    }
}
