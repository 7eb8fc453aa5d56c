package com.google.android.apps.chrome;

/**
 * IDs of menu resources for MenuInflater.inflate. The values must agree with the packaged
 * resources.
 */
public final class R$menu {
    public static final int contextmenu = 2131755008;
    public static final int mainmenu = 2131755009;
    public static final int settingsmenu = 2131755010;
    public static final int textselectionmenu = 2131755011;
}
