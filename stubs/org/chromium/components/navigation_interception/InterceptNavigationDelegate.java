// Stand-in for the browser engine's navigation interception (org.chromium, not rebuilt here):
// asked before each navigation whether the app handles it instead.
package org.chromium.components.navigation_interception;

public interface InterceptNavigationDelegate {
    boolean shouldIgnoreNavigation(NavigationParams navigationParams);
}
