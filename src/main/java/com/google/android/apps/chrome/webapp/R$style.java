package com.google.android.apps.chrome.webapp;

/**
 * Style resource identifiers. Unlike the other tables, the values do not follow name order:
 * WebappMainTheme has the lowest and FullscreenNotificationBubble the highest.
 */
public final class R$style
{

    public static final int DataReductionPromoScreenDialog = 2131165187;
    public static final int DialogWhenLarge = 2131165190;
    public static final int FirstRunTabletTheme = 2131165189;
    public static final int FirstRunTheme = 2131165188;
    public static final int FullscreenNotificationBubble = 2131165193;
    public static final int MainTheme = 2131165186;
    public static final int PreferenceHeaderSwitchText = 2131165192;
    public static final int ToolbarButton = 2131165185;
    public static final int WebappMainTheme = 2131165184;
    public static final int info_bubble = 2131165191;

}
