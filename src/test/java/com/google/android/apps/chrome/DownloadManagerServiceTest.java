/*
 * Checks how the download service records finished downloads. A successful, non-empty download is
 * added to the system download manager, here Robolectric's shadow, and is announced on
 * notification type 14 with its URL, path and success flag. Failed or zero-length downloads add
 * nothing. An entry the manager refuses shows a toast instead of a broadcast.
 */
package com.google.android.apps.chrome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerServiceTest {
    @Test
    public void finishedDownloadsAreRecordedAndBroadcast() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf(
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Each broadcast is reduced to "url path success", so one toString compares the whole
        // list.
        final List<String> broadcasts = new ArrayList<String>();
        ChromeNotificationCenter.ChromeNotificationHandler handler =
                new ChromeNotificationCenter.ChromeNotificationHandler() {
                    @Override
                    public void handleMessage(Message msg) {
                        broadcasts.add(msg.getData().getString("url") + " "
                                + msg.getData().getString("path") + " "
                                + msg.getData().getBoolean("success"));
                    }
                };
        // Type 14 is the notification that this test expects the service to send for a recorded
        // download.
        ChromeNotificationCenter.registerForNotification(14, handler);
        DownloadManagerService service = DownloadManagerService.getDownloadManagerService();

        // The empty MIME type is recorded as application/unknown, as checked below; size 10 with
        // success true makes this the one download that is kept.
        service.onDownloadCompleted(context, "http://host/f.bin", "", "/sdcard/f.bin", "f.bin",
                10, true);
        // Failed or empty downloads are only logged.
        service.onDownloadCompleted(context, "http://host/g", "text/plain", "/g", "g", 10, false);
        // Size 0 with success true still adds nothing, so zero length counts as empty.
        service.onDownloadCompleted(context, "http://host/h", "text/plain", "/h", "h", 0, true);
        // The broadcast is queued, so the main looper must run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Of the three calls, only the first reached the download manager.
        assertEquals(1, downloads.getCompletedDownloadsCount());
        assertEquals("application/unknown", downloads.getCompletedDownload(0).getMimeType());
        assertEquals("[http://host/f.bin /sdcard/f.bin true]", broadcasts.toString());

        // An entry the download manager rejects (no description) shows a toast instead.
        service.onDownloadCompleted(context, "http://host/i", "text/plain", "/i", "", 10, true);
        // Idling again gives any broadcast from the refused entry the chance to arrive before the
        // count below.
        shadowOf(Looper.getMainLooper()).idle();
        ChromeNotificationCenter.unregisterForNotification(14, handler);
        // The count is still 1: the refused entry sent no broadcast, and the toast with the app's
        // own message stood in for it.
        assertEquals(1, broadcasts.size());
        assertTrue(ShadowToast.showedToast(
                context.getString(R.string.cannot_add_downloaded_item_to_manager)));
    }
}
