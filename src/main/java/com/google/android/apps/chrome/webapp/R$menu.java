package com.google.android.apps.chrome.webapp;

public final class R$menu
{

    /**
     * Menu resource identifiers, numbered consecutively in name order from contextmenu.
     */
    public static final int contextmenu = 2131755008;
    public static final int mainmenu = 2131755009;
    public static final int settingsmenu = 2131755010;
    public static final int textselectionmenu = 2131755011;

}
