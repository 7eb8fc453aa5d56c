// Stand-in for the browser engine's full-screen video client (org.chromium, not rebuilt here): the
// stand-in engine plays no video, so it asks nothing of it.
package org.chromium.content.browser;

public interface ContentVideoViewClient {
}
