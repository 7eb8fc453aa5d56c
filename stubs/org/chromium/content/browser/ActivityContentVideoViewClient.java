// Stand-in for the browser engine's full-screen video client over an activity (org.chromium, not
// rebuilt here): the stand-in engine plays no video.
package org.chromium.content.browser;

import android.app.Activity;

public class ActivityContentVideoViewClient implements ContentVideoViewClient {
    public ActivityContentVideoViewClient(Activity activity) {
    }
}
