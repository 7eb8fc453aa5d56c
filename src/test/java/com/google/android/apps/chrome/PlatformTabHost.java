package com.google.android.apps.chrome;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost keeps a list of tabs apart from its views and looks for its
 * TabWidget in the activity only; the platform's TabHost runs in its place
 * (robolectric.properties installs it).
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {
}
