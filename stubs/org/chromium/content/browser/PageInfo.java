// Stand-in for the browser engine's PageInfo (org.chromium, not rebuilt here): what a shown page
// offers for snapshots.
package org.chromium.content.browser;

import android.graphics.Bitmap;

public interface PageInfo {
    Bitmap getBitmap();

    boolean isReadyForSnapshot();

    int getBackgroundColor();
}
