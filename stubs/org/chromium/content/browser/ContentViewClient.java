// Stand-in for the browser engine's client of a ContentView (org.chromium, not rebuilt here): the
// app overrides the page events it handles; the engine's own handling does nothing.
package org.chromium.content.browser;

public class ContentViewClient {
    public ContentVideoViewClient getContentVideoViewClient() {
        return null;
    }

    /** A video player of the page asks for a surface outside the page. */
    public void onExternalVideoSurfaceRequested(int playerId) {
    }

    /** The page moved or resized a player's video, in pixels of the view. */
    public void onGeometryChanged(int playerId, float x, float y, float width, float height) {
    }

    /** The page's renderer crashed. */
    public void onTabCrash() {
    }
}
