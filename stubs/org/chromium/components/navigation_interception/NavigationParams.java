// Stand-in for the browser engine's navigation parameters (org.chromium, not rebuilt here).
package org.chromium.components.navigation_interception;

public class NavigationParams {
    public final String url;
    public final int pageTransitionType;
    public final boolean isRedirect;

    public NavigationParams(String url, int pageTransitionType, boolean isRedirect) {
        this.url = url;
        this.pageTransitionType = pageTransitionType;
        this.isRedirect = isRedirect;
    }
}
