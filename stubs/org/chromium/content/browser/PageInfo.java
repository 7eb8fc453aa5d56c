// Stand-in for the browser engine's PageInfo (org.chromium, not rebuilt here): what a shown page
// offers for snapshots.
package org.chromium.content.browser;

import android.graphics.Bitmap;
import android.view.View;

public interface PageInfo {
    Bitmap getBitmap();

    boolean isReadyForSnapshot();

    int getBackgroundColor();

    Bitmap getBitmap(int width, int height);

    String getTitle();

    String getUrl();

    View getView();
}
