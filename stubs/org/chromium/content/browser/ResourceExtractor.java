// Stand-in for the browser engine's resource extractor (org.chromium, not rebuilt here): the
// stand-in engine ships no resource packs, so there is nothing to extract.
package org.chromium.content.browser;

import android.content.Context;

public class ResourceExtractor {
    private static final ResourceExtractor sInstance = new ResourceExtractor();

    public static ResourceExtractor get(Context context) {
        return sInstance;
    }

    public void startExtractingResources() {
    }
}
