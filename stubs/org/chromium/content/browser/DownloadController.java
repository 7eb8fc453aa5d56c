// Stand-in for the browser engine's download controller (org.chromium, not rebuilt here): keeps
// the place of the service that the engine tells of finished downloads; the stand-in downloads
// nothing, so it never calls one.
package org.chromium.content.browser;

import android.content.Context;

public class DownloadController {
    public interface DownloadNotificationService {
        void onDownloadCompleted(Context context, String url, String mimeType, String path,
                String pathDisplayName, long contentLength, boolean successful);
    }

    public static void setDownloadNotificationService(DownloadNotificationService service) {
    }
}
