package com.google.android.apps.chrome;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** The platform's TabHost.TabSpec, beside {@link PlatformTabHost}. */
@Implements(TabHost.TabSpec.class)
public class PlatformTabSpec {
}
